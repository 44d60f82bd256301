/*
 * Tells every registered listener the current connectivity: 0 when a network is connected, 1
 * otherwise.
 */
package app.network;

import android.content.Context;

import app.callbacks.CompletionListener;

public final class NetworkChangeHandler {
    public void onChanged(Context context) {
        int result = NetworkMonitor.isAvailable(context) ? 0 : 1;
        for (Object listener : NetworkMonitor.listeners.values()) {
            ((CompletionListener) listener).onCompleted(result);
        }
    }
}
