/*
 * Listener contract with a single start notification, registered through a lifecycle host.
 */
package lifecycle;

public interface LifecycleCallback {
    void onStart();
}
