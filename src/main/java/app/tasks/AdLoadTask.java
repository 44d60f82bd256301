/*
 * Runnable that starts one Google Mobile Ads load, reading its untyped fields by kind. Kind 4
 * treats owner as the interstitial manager and request as a ResultConfig. Kind 5 treats them as
 * the app-open manager and an AdRequest2. In both cases it first registers, under the request's
 * slot, a RewardedAdLoadCallback that wraps the caller's weak reference and callback. Only then
 * does it hand the SDK a load call with a listener bound to the same manager, request and context.
 * Any other kind does nothing.
 */
package app.tasks;

import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.ref.WeakReference;

import ads.RewardedAdLoadCallback;
import ads.appopen.AppOpenLoadCallback;
import ads.appopen.AppOpenManager;
import ads.callbacks.InterstitialAdManager;
import ads.callbacks.InterstitialLoadListener;
import app.ads2.AdRequest2;
import app.ads9.AdLoadCallback2;
import location.ui.helpers.ResultConfig;
import slots.AdSlot;

/** Starts one SDK load: kind 4 an interstitial, kind 5 an app-open ad. */
public final class AdLoadTask implements Runnable {
    public final Object owner;
    public final Object request;
    public final Object ref;
    public final Object callback;
    public final Object context;
    public final int kind;

    public AdLoadTask(Object owner, Object request, Object ref, Object callback, Object context, int kind) {
        this.owner = owner;
        this.request = request;
        this.ref = ref;
        this.callback = callback;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Every cast below throws ClassCastException if the fields were built for a different
        // kind.
        switch (kind) {
            case 4: {
                InterstitialAdManager manager = (InterstitialAdManager) owner;
                ResultConfig config = (ResultConfig) request;
                AdSlot slot = (AdSlot) config.slot;
                // Registers the callback under this slot before the SDK load below is called.
                manager.putLoadCallback(slot, new RewardedAdLoadCallback(manager, config, (WeakReference) ref, (AdLoadCallback2) callback));
                // The unit id is read from the slot with argument 1. The request is a plain
                // AdManagerAdRequest with no added targeting.
                InterstitialAd.load((Context) context, slot.getUnitId(1), new AdManagerAdRequest.Builder().build(),
                        new InterstitialLoadListener(manager, config, (Context) context));
                return;
            }
            case 5: {
                AppOpenManager manager = (AppOpenManager) owner;
                AdRequest2 config = (AdRequest2) request;
                AdSlot slot = (AdSlot) config.slot;
                manager.putLoadCallback(slot, new RewardedAdLoadCallback(manager, config, (WeakReference) ref, (AdLoadCallback2) callback));
                AppOpenAd.load((Context) context, slot.getUnitId(1), new AdManagerAdRequest.Builder().build(),
                        new AppOpenLoadCallback(manager, config, (Context) context));
                return;
            }
            default:
        }
    }
}
