/*
 * Runnable for the main thread that reports a failed SDK start by handing the callback a
 * DelegatingAdHost that wraps null; both modes do the same.
 */
package app.ads7;

import app.ads9.DelegatingAdHost;
import listeners.ListenerHolder;

public final class FailureNotifier implements Runnable {
    public final  int        mode;
    public final ListenerHolder callback;

    public FailureNotifier(ListenerHolder listenerHolder, int i) {
        this.mode = i;
        this.callback = listenerHolder;
    }

    @Override
    public final void run() {
        // Mode 0 is queued after MobileAds.initialize throws, and mode 1 when the app is not in
        // its main process.
        switch (this.mode) {
            case 0:
                this.callback.onResult(new DelegatingAdHost(null));
                return;
            default:
                this.callback.onResult(new DelegatingAdHost(null));
                return;
        }
    }
}
