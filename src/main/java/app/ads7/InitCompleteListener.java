/*
 * Receives the Mobile Ads completion signal and forwards it to the main thread as an
 * InitCallbackTask carrying the callback and the owner's application. The status object is never
 * inspected, so every completion is handled the same way.
 */
package app.ads7;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import listeners.ListenerHolder;
import threading.TaskRunner;

public final class InitCompleteListener implements OnInitializationCompleteListener {
    public final AdsInitializer owner;
    public final ListenerHolder                   callback;

    public InitCompleteListener(AdsInitializer adsInitializer, ListenerHolder listenerHolder) {
        this.owner = adsInitializer;
        this.callback = listenerHolder;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        AdsInitializer adsInitializer = this.owner;
        adsInitializer.getClass();
        TaskRunner.getInstance().runOnMain(new InitCallbackTask(this.callback, adsInitializer.application, 0));
    }
}
