/*
 * Shows a Unity ad in answer to a location-dialog request and reports the outcome to a
 * ResultCallback. It builds an AdPair from the controller logger's slot and maxRetries plus the
 * request string, and calls requestPrimary first. If the activity is gone, the slot is null, or
 * another ad is already showing (the static isShowing), the callback gets onResultReady(null) and
 * then onAdVisibilityChanged(false). If a handle exists and canShow passes, it reports onAdLoaded2
 * with the placement id and calls UnityAds.show with a show listener. Otherwise it starts a
 * background requestAd and reports the same empty result.
 */
package app.ads3;

import android.app.Activity;
import android.util.ArrayMap;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.ads6.AdProvider;
import app.ads6.AdUnitInfo;
import app.ads6.AdShowListener;
import app.ads7.AdsController;
import app.ads9.BaseAdConfig;
import app.ads9.BaseAdHelper;
import app.messaging.AdPair;
import app.messaging.LocationDialogListener;
import app.messaging.RequestWithFlags;
import app.messaging.ResultCallback;
import slots.AdSlot;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

public abstract class AdShowHandler extends AdManagerBase implements LocationDialogListener {

    /**
     * Maps each slot to a ResultCallback and is read under its own monitor by getEntry; it gets no
     * value in this class.
     */
    public ArrayMap entries;

    public final ResultCallback getEntry(AdSlot adSlot) {
        synchronized (entries) {
            return (ResultCallback) entries.get(adSlot);
        }
    }

    @Override
    public final BaseAdConfig createLoader(AdSlot adSlot, boolean forceReload) {
        // Every load started by the base class gets the flags true and false, whatever forceReload
        // is.
        return new RequestWithFlags(adSlot, true, false);
    }

    @Override
    public final void showLocationDialog(BaseActivity activity, String request, ResultCallback listener) {
        BaseAdHelper helper = AdsController.INSTANCE;
        // The slot and priority come from the controller's logger, not from the request argument;
        // the request string only becomes the pair's tag.
        AdSlot adSlot = helper.getLogger().slot;
        int priority = helper.getLogger().maxRetries;
        AdPair adPair = new AdPair(adSlot, request, priority);
        // This cast means every concrete subclass must also be an AdProvider, or this call throws
        // ClassCastException.
        AdProvider adProvider = (AdProvider) this;
        helper.isReady();
        Reference reference = new WeakReference<>(activity);
        if (reference.get() != null && (AdSlot) adPair.slot != null) {
            adProvider.requestPrimary(helper.getAppContext(), (AdSlot) adPair.slot, (String) adPair.tag);
            // Only one ad shows at a time across all managers: while isShowing is set, the caller
            // is answered at once with no result.
            if (isShowing) {
                // XOR-decoded text, result unused
                byte[] encoded = {};
                byte[] key = {};
                int pos = 0;
                int keyPos = 0;
                while (pos < encoded.length) {
                    if (keyPos >= 8) {
                        keyPos = 0;
                    }
                    encoded[pos] ^= key[keyPos];
                    pos++;
                    keyPos++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(encoded, charset);
                listener.onResultReady(null);
                listener.onAdVisibilityChanged(false);
            } else if ((adProvider.getListener((AdSlot) adPair.slot) != null ? (AdUnitInfo) adProvider.getListener((AdSlot) adPair.slot) : null) != null && adProvider.canShow((AdSlot) adPair.slot)) {
                // XOR-decoded text, result unused
                byte[] encoded = {};
                byte[] key = {};
                int pos = 0;
                int keyPos = 0;
                while (pos < encoded.length) {
                    if (keyPos >= 8) {
                        keyPos = 0;
                    }
                    encoded[pos] ^= key[keyPos];
                    pos++;
                    keyPos++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(encoded, charset);
                // XOR-decoded text, result unused
                byte[] nextEncoded = {};
                byte[] nextKey = {};
                int nextPos = 0;
                int nextKeyPos = 0;
                while (nextPos < nextEncoded.length) {
                    if (nextKeyPos >= 8) {
                        nextKeyPos = 0;
                    }
                    nextEncoded[nextPos] ^= nextKey[nextKeyPos];
                    nextPos++;
                    nextKeyPos++;
                }
                Charset nextCharset = StandardCharsets.UTF_8;
                new String(nextEncoded, nextCharset);
                // A new weak reference is checked again just before showing, so a collected
                // activity still ends with the empty result instead of a show call.
                WeakReference weakReference2 = new WeakReference<>(activity);
                if (weakReference2.get() != null && (AdSlot) adPair.slot != null) {
                    // The callback learns the placement id before the SDK show is requested; the
                    // show listener reports the events that follow.
                    listener.onAdLoaded2(new AdUnitInfo(((AdSlot) adPair.slot).getPlacementId(4)));
                    AdShowListener showListener = new AdShowListener(adProvider, weakReference2, adPair, listener);
                    UnityAds.show((Activity) weakReference2.get(), ((AdSlot) adPair.slot).getPlacementId(4), new UnityAdsShowOptions(), showListener);
                } else {
                    // XOR-decoded text, result unused
                    byte[] otherEncoded = {};
                    byte[] otherKey = {};
                    int otherPos = 0;
                    int otherKeyPos = 0;
                    while (otherPos < otherEncoded.length) {
                        if (otherKeyPos >= 8) {
                            otherKeyPos = 0;
                        }
                        otherEncoded[otherPos] ^= otherKey[otherKeyPos];
                        otherPos++;
                        otherKeyPos++;
                    }
                    Charset otherCharset = StandardCharsets.UTF_8;
                    new String(otherEncoded, otherCharset);
                    listener.onResultReady(null);
                    listener.onAdVisibilityChanged(false);
                }
            } else {
                // XOR-decoded text, result unused
                byte[] encoded = {};
                byte[] key = {};
                int pos = 0;
                int keyPos = 0;
                while (pos < encoded.length) {
                    if (keyPos >= 8) {
                        keyPos = 0;
                    }
                    encoded[pos] ^= key[keyPos];
                    pos++;
                    keyPos++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(encoded, charset);
                // No ad is ready, so a load is started in the background for a later request, and
                // the caller gets the empty result now.
                adProvider.requestAd(((Activity) reference.get()).getApplicationContext(), (AdSlot) adPair.slot);
                listener.onResultReady(null);
                listener.onAdVisibilityChanged(false);
            }
        } else {
            // XOR-decoded text, result unused
            byte[] encoded = {};
            byte[] key = {};
            int pos = 0;
            int keyPos = 0;
            while (pos < encoded.length) {
                if (keyPos >= 8) {
                    keyPos = 0;
                }
                encoded[pos] ^= key[keyPos];
                pos++;
                keyPos++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(encoded, charset);
            // Reached when the activity has been collected or the logger supplied no slot.
            listener.onResultReady(null);
            listener.onAdVisibilityChanged(false);
        }
    }
}
