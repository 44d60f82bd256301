/*
 * Runnable that carries an application, an activity and a callback so that AdsController.loadAds
 * can run on another thread.
 */
package app.ads7;

import android.app.Activity;

import listeners.ListenerHolder;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class ProxyInitTask implements Runnable {
    public final  int          mode;
    public final AdsController owner;
    public final MyApplication      application;
    public final Activity           activity;
    public final ListenerHolder     callback;

    public ProxyInitTask(AdsController adsController, MyApplication myApplication, Activity activity, ListenerHolder listenerHolder, int i) {
        this.mode = i;
        this.owner = adsController;
        this.application = myApplication;
        this.activity = activity;
        this.callback = listenerHolder;
    }

    @Override
    public final void run() {
        // The mode value does not change behaviour; any int leads to the same loadAds call with
        // the stored arguments.
        switch (this.mode) {
            case 0:
                ListenerHolder listenerHolder = this.callback;
                this.owner.loadAds(this.application, this.activity, listenerHolder);
                return;
            default:
                ListenerHolder listenerHolder2 = this.callback;
                this.owner.loadAds(this.application, this.activity, listenerHolder2);
                return;
        }
    }
}
