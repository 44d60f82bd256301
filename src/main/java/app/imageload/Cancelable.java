/*
 * Contract for work that can be cancelled and queried for cancellation.
 */
package app.imageload;

public interface Cancelable {
    boolean isCancelled();
    void cancel();
}
