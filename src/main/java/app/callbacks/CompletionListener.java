/*
 * Callback that is told an integer result code when an operation completes.
 */
package app.callbacks;

public interface CompletionListener {
    void onCompleted(int resultCode);
}
