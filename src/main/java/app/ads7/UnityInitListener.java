/*
 * Unity Ads initialisation listener, created by AdsController.loadAds, that reports the outcome to
 * the waiting ListenerHolder on the main thread. Success and failure take the same path: the
 * callback receives a DelegatingAdHost built with null. InitCallbackTask carries action 0 for
 * success and 1 for failure when a post is needed.
 */
package app.ads7;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import threading.TaskRunner;
import app.ads9.DelegatingAdHost;
import listeners.ListenerHolder;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class UnityInitListener implements IUnityAdsInitializationListener {
    public final MyApplication application;
    public final ListenerHolder callback;

    public UnityInitListener(MyApplication myApplication, ListenerHolder listenerHolder) {
        this.application = myApplication;
        this.callback = listenerHolder;
    }

    @Override
    public final void onInitializationComplete() {
        ListenerHolder adListener = this.callback;
        // Delivery always happens on the main thread: inline when already there, otherwise posted
        // through TaskRunner.
        if (TaskRunner.getInstance().isMainThread()) {
            MyApplication myApplication = this.application;
            myApplication.isMainProcess();
            adListener.deliver(new DelegatingAdHost(null));
            return;
        }
        TaskRunner.getInstance().runOnMain(new InitCallbackTask(adListener, this.application, 0));
    }

    @Override
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError errorState, String message) {
        ListenerHolder adListener = this.callback;
        if (TaskRunner.getInstance().isMainThread()) {
            MyApplication myApplication = this.application;
            myApplication.isMainProcess();
            adListener.deliver(new DelegatingAdHost(null));
            return;
        }
        TaskRunner.getInstance().runOnMain(new InitCallbackTask(adListener, this.application, 1));
    }

}
