/*
 * Reacts to a network result for a deferred ad load; it acts only when resultCode is 0. In the
 * foreground it hands the request back to requestAdWithTracking, which reschedules it. In the
 * background it may fetch the remote config, removes its own listener, and shows the ad at once.
 */
package app.ads9;

import android.content.Context;

import java.lang.ref.WeakReference;

import app.callbacks.CompletionListener;
import app.core2.RemoteConfigLoader;
import app.lifecycle.util.LifecycleObserverAdapter;
import codec.AdLog;
import slots.AdSlot;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class LoadResultHandler implements CompletionListener {
    public final WeakReference contextRef;
    public final AdController controller;
    public final Object tag;
    public final LifecycleObserverAdapter callback;
    public final AdStateFlags request;

    public LoadResultHandler(
            LifecycleObserverAdapter callback,
            Object tag,
            WeakReference contextRef,
            AdController controller,
            AdStateFlags request) {
        this.controller = controller;
        this.contextRef = contextRef;
        this.request = request;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public void onCompleted(int resultCode) {
        AdLog.apply(new byte[]{}, new byte[]{});
        DelegatingAdHost adHost = DelegatingAdHost.EMPTY;
        if (!adHost.isReady()) return;
        Context context = (Context) this.contextRef.get();
        if (context == null) {
            AdLog.apply(new byte[]{}, new byte[]{});
            return;
        }
        if (resultCode == 0) {
            if (MyApplication.isForegroundState()) {
                controller.requestAdWithTracking(context, callback, tag, request);
            } else {
                AdLog.apply(new byte[]{}, new byte[]{});
                // Throws when the host has no application, so the background branch needs one.
                adHost.getApplication().getClass();
                // A remote config fetch is started only when readyState is 2.
                if (RemoteConfigLoader.readyState == 2) {
                    RemoteConfigLoader.fetchRemoteConfig();
                }
                // Rechecked because the state may have changed during the config fetch; removing
                // the listener first stops a later network event from showing the ad again.
                if (adHost.getApplication() != null && !MyApplication.isForegroundState()) {
                    controller.unregisterReceiver2(tag);
                    controller.onRequestStart((AdSlot) request.slot);
                    controller
                            .showAd(
                                    context.getApplicationContext(),
                                    request,
                                    callback);
                }
            }
        }

    }

}
