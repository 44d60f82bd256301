/*
 * Contract for adding and removing start listeners on a lifecycle source.
 */
package lifecycle;

public interface LifecycleHost {
    void addListener(LifecycleCallback listener);

    void removeListener(LifecycleCallback listener);
}
