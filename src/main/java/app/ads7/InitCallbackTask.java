/*
 * Main-thread runnable that completes an ad initialisation by delivering a DelegatingAdHost built
 * with null to the stored ListenerHolder. UnityInitListener posts it with action 0 after success
 * and 1 after failure, and loadAds posts action 1 for non-main processes. Both switch branches run
 * the same steps, so the callback receives the same kind of host either way.
 */
package app.ads7;

import app.ads9.DelegatingAdHost;
import listeners.ListenerHolder;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class InitCallbackTask implements Runnable {
    public final int action;
    public final ListenerHolder holder;
    public final MyApplication application;

    public InitCallbackTask(ListenerHolder listenerHolder, MyApplication myApplication, int i) {
        this.action = i;
        this.holder = listenerHolder;
        this.application = myApplication;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                MyApplication myApplication = this.application;
                myApplication.isMainProcess();
                this.holder.deliver(new DelegatingAdHost(null));
                return;
            default:
                MyApplication myApplication2 = this.application;
                myApplication2.isMainProcess();
                this.holder.deliver(new DelegatingAdHost(null));
                return;
        }
    }
}
