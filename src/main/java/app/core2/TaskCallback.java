/*
 * Callback with no-argument notifications for success and for failure.
 */
package app.core2;

public interface TaskCallback {
    void onSuccess();

    void onFailure();
}
