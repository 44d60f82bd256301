/*
 * Shows a rewarded ad when the location dialog asks for one, using the loaded ads held by the
 * dispatcher's store. showLocationDialog builds a slot, title and retry-count pair from the shared
 * initializer's logger, asks the store for the primary ad, then shows a stored ad if the slot has
 * one loaded, and otherwise asks the store to load the slot. adMap maps slots to result callbacks
 * and is read under its own lock. The class casts itself to RewardedAdStore, so any concrete
 * subclass must also be one.
 */
package ads;

import app.ads9.BaseAdHelper;
import app.ads9.BaseAdConfig;
import app.imageload.ImageStageHandler;
import app.messaging.AdPair;
import app.messaging.LocationDialogListener;
import app.messaging.RequestWithFlags;
import app.messaging.ResultCallback;
import rewarded.LoadedAd;
import rewarded.RewardedAdStore;
import rewarded.ShowCallbackWrapper;
import slots.AdSlot;
import app.ads7.AdsInitializer;

import android.app.Activity;
import android.util.ArrayMap;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/**
 * Presents rewarded ads for the location dialog. Every path that cannot show an ad calls
 * onAdFailed(null) and then onAdVisibilityChanged(false) on the caller's callback, in that order.
 */
public abstract class RewardedAdPresenter extends AdDispatcher implements LocationDialogListener
{

    /**
     * Create a new request for the given slot. The flag argument is not used here.
     *
     * @param slot Ad slot identity
     * @param ignoreCache Not used
     * @return a new request for the slot
     */
    @Override
    public final BaseAdConfig newRequest(final AdSlot slot, final boolean ignoreCache)
    {
        // Both flags are fixed at true and false, so every request built here is the same for a
        // given slot.
        return new RequestWithFlags(slot, true, false);
    }

    /**
     * Keyed by AdSlot. It must be assigned before getLoadedAd runs, because synchronizing on null
     * throws NullPointerException, and writers must lock the same map for the lock to mean
     * anything, since ArrayMap is not thread-safe.
     */
    public ArrayMap adMap;

    /**
     * Retrieve the callback registered for the given slot.
     *
     * @param slot Ad slot identity
     * @return the registered callback or null
     */
    public final ResultCallback getLoadedAd(final AdSlot slot)
    {
        synchronized (this.adMap)
        {
            return (ResultCallback) this.adMap.get(slot);
        }
    }

    @Override
    public final void showLocationDialog(final BaseActivity activity, final String dialogTitle, final ResultCallback callback)
    {
        // The shared initializer's logger gives the default slot and maxRetries; maxRetries
        // becomes the pair's level.
        final BaseAdHelper manager = AdsInitializer.INSTANCE;
        final AdSlot defaultSlot = manager.getLogger().slot;
        final int level = manager.getLogger().maxRetries;
        final AdPair data = new AdPair(defaultSlot, dialogTitle, level);
        // Throws ClassCastException unless the runtime object is also a RewardedAdStore.
        final RewardedAdStore store = (RewardedAdStore) this;
        manager.isReady();

        // Sanity checks: activity must be alive and slot must be valid.
        final WeakReference<Activity> ref = new WeakReference<>(activity);
        // The activity is held strongly as a parameter, so ref.get() is null here only when
        // activity is null; a null slot means the logger had no default slot.
        if (ref.get() == null || data.slot == null)
        {
            byte[] bytes = {-97, -68, -45, 41, 30, -97, 43, -6, -116, -67, -124, 63, 10, -92, 45, -15, -93, -83, -63, 48,
                    24, -37, 50, -66, -116, -67, -19, 44, 31, -37, 115, -66, -93, -84, -56, 36};
            byte[] mask = {-51, -39, -92, 72, 108, -5, 78, -98};
            int pos = 0;
            int maskPos = 0;
            while (pos < 36)
            {
                if (maskPos >= 8)
                {
                    maskPos = 0;
                }
                bytes[pos] ^= mask[maskPos];
                pos++;
                maskPos++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(bytes, charset);
            callback.onAdFailed(null);
            callback.onAdVisibilityChanged(false);
            return;
        }

        // The primary request goes out before the adShowing check, so it is made even when the
        // method then fails because another ad is on screen.
        store.requestPrimary(manager.getAppContext(), (AdSlot) data.slot, (String) data.tag);

        // While an ad is showing, nothing else can proceed.
        if (AdDispatcher.adShowing)
        {
            byte[] bytes = {106, 62, -22, 4, -27, 2, 95, 108, 121, 63, -67, 35, -30, 10, 86, 123, 91, 41, -8, 0, -7,
                    70, 123, 108, 24, 50, -18, 69, -28, 14, 85, 127, 81, 53, -6, 69, -7, 9, 77};
            byte[] mask = {56, 91, -99, 101, -105, 102, 58, 8};
            int pos = 0;
            int maskPos = 0;
            while (pos < 39)
            {
                if (maskPos >= 8)
                {
                    maskPos = 0;
                }
                bytes[pos] ^= mask[maskPos];
                pos++;
                maskPos++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(bytes, charset);
            callback.onAdFailed(null);
            callback.onAdVisibilityChanged(false);
            return;
        }

        // Attempt to show from the internal ad store (RewardedAdStore).
        final LoadedAd loadedAd = store.getListener((AdSlot) data.slot) != null ? (LoadedAd) store.getListener((AdSlot) data.slot) : null;
        // getListener's result is cast to LoadedAd, so the store must keep LoadedAd objects for
        // these slots. A stored entry and isLoaded are both needed; if either is missing, the else
        // branch reloads the slot instead.
        if (loadedAd != null && store.isLoaded((AdSlot) data.slot))
        {
            byte[] bytes = {0, 63, 49, 111, 90, 82, -35, 100, 19, 62, 102, 93, 64, 89, -49, 32, 19, 30, 102, 125,
                    93, 85, -37, 101, 33, 41, 32, 123, 68, 90, -63};
            byte[] mask = {82, 90, 70, 14, 40, 54, -72, 0};
            int pos = 0;
            int maskPos = 0;
            while (pos < 31)
            {
                if (maskPos >= 8)
                {
                    maskPos = 0;
                }
                bytes[pos] ^= mask[maskPos];
                pos++;
                maskPos++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(bytes, charset);
            final RewardedAd ad = loadedAd.ad;
            if (ad != null)
            {
                // Immersive mode is switched off before the ad is shown.
                ad.setImmersiveMode(false);
            }

            // Repeats the opening test on a new weak reference; ref2 is the reference handed to
            // the show callback and used for show().
            final WeakReference<Activity> ref2 = new WeakReference<>(activity);
            if (ref2.get() == null || data.slot == null)
            {
                byte[] innerBytes = {25, 96, -41, 5, -25, 102, -5, -64, 10, 97, -128, 19, -13, 93, -3, -53, 37, 113,
                        -59, 28, -31, 34, -30, -124, 10, 97, -23, 0, -26, 34, -93, -124, 37, 112, -52, 8};
                byte[] innerMask = {75, 5, -96, 100, -107, 2, -98, -92};
                int innerPos = 0;
                int innerMaskPos = 0;
                while (innerPos < 36)
                {
                    if (innerMaskPos >= 8)
                    {
                        innerMaskPos = 0;
                    }
                    innerBytes[innerPos] ^= innerMask[innerMaskPos];
                    innerPos++;
                    innerMaskPos++;
                }
                Charset innerCharset = StandardCharsets.UTF_8;
                new String(innerBytes, innerCharset);
                callback.onAdFailed(null);
                callback.onAdVisibilityChanged(false);
                return;
            }

            // Hand the ad to the callback before showing it.
            callback.onAdLoaded2(new LoadedAd(ad));

            // Installed as the full-screen callback before show(), so dismiss and failure events
            // from this showing reach the wrapper with the store, pair, weak activity and caller's
            // callback.
            final ShowCallbackWrapper showCallback =
                    new ShowCallbackWrapper(store, data, ref2, callback, ad);
            ad.setFullScreenContentCallback(showCallback);

            // Passed as the second argument of RewardedAd.show, which the SDK uses as the listener
            // for the user earning the reward.
            final ImageStageHandler stageHandler = new ImageStageHandler(store, data);
            ad.show(ref2.get(), stageHandler);
        }
        else
        {
            // No ready ad: ask the store to reload the slot and report failure.
            byte[] bytes = {36, -59, 79, -51, -7, 127, 10, 32, 55, -60, 24, -54, -22, 114, 3, 100, 2, -49, 24, -33,
                    -29, 116, 24, 100, 76, -128, 84, -61, -22, 127, 46, 32, 63, -58, 118, -61, -1, 87, 0, 37,
                    18, -59, 92};
            byte[] mask = {118, -96, 56, -84, -117, 27, 111, 68};
            int pos = 0;
            int maskPos = 0;
            while (pos < 43)
            {
                if (maskPos >= 8)
                {
                    maskPos = 0;
                }
                bytes[pos] ^= mask[maskPos];
                pos++;
                maskPos++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(bytes, charset);
            // ref.get() is non-null here because the opening check returned otherwise; the reload
            // gets the application context, not the activity.
            store.requestAd(
                    ref.get().getApplicationContext(),
                    (AdSlot) data.slot
                                                                       );
            callback.onAdFailed(null);
            callback.onAdVisibilityChanged(false);
        }
    }
}
