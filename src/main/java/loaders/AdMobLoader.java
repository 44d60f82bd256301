/*
 * Singleton that adapts an interstitial ad manager to the activity ad callback. It reports whether
 * the configured slot has a value, checks whether a slot is loaded, requests a load and shows an
 * ad.
 */
package loaders;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import ads.callbacks.InterstitialAdManager;
import app.ads5.UnityInterstitialRequest;
import app.ads7.AdsInitializer;
import app.ads9.AdEventListener;
import app.location.ActivityAdCallback;
import app.location.ResourceFetcher;
import slots.AdSlot;

public final class AdMobLoader implements ActivityAdCallback {
    private static final AdMobLoader INSTANCE = new AdMobLoader();

    public static AdMobLoader getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        AdSlot slot = AdsInitializer.INSTANCE.getAdConfig().slot;
        // Enabled only when the config has a slot and that slot's value at key 1 is non-empty.
        return slot != null && !TextUtils.isEmpty(slot.getValue(1));
    }

    public boolean isSlotReady(AdSlot slot) {
        return InterstitialAdManager.getInstance().isLoaded(slot);
    }

    public void load(Context context, ResourceFetcher request) {
        // The request's slot field is cast to AdSlot, so it must hold one.
        InterstitialAdManager.getInstance().requestAd(context, (AdSlot) request.slot);
    }

    @Override
    public void show(Activity activity, AdEventListener listener) {
        // Each show builds a fresh request from the slot currently in the config and passes
        // visibility changes on to the listener.
        UnityInterstitialRequest request = new UnityInterstitialRequest(AdsInitializer.INSTANCE.getAdConfig().slot);
        InterstitialAdManager.getInstance().showByType(activity, request, listener::onAdVisibilityChanged);
    }
}
