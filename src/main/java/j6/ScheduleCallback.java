/*
 * Receives the outcome of a schedule step as an Exception argument.
 */
package j6;

public interface ScheduleCallback {
    void onSchedule(Exception error);
}
