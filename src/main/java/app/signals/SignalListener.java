/*
 * Receives the collected signals string, or an error message if collection failed.
 */
package app.signals;

public interface SignalListener {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
