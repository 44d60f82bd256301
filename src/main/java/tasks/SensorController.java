/*
 * Declares one no-argument disable() method with no result.
 */
package tasks;

public interface SensorController {
    void disable();
}
