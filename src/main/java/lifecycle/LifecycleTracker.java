/*
 * Marker contract that adds nothing to the host's listener registration.
 */
package lifecycle;

public interface LifecycleTracker extends LifecycleHost {
}
