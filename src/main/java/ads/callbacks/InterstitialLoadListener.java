/*
 * Receives the load result for one interstitial request made by InterstitialAdManager. It routes
 * the result to the load callback registered for the request's slot, and on success also to the
 * manager's pendingCallback. Each outcome removes the slot's callback from the manager once it has
 * been called. On failure the manager's handleLoadFailure runs last. On success the ad is wrapped
 * in a new holder, and a paid-event listener is attached unless the config's visible flag is set.
 */
package ads.callbacks;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.nio.charset.StandardCharsets;

import app.ads9.AdLoadCallback2;
import app.ads9.StringKeys;

import location.ui.helpers.ResultConfig;

import slots.AdSlot;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final Context context;
    public final ResultConfig adConfig;
    public final AdSlot adRef;
    public final InterstitialAdManager owner;

    /**
     * The context is kept and used only for its application context when the paid listener is
     * attached after a successful load.
     */
    public InterstitialLoadListener(InterstitialAdManager interstitialAdManager, ResultConfig resultConfig, Context context) {
        this.owner = interstitialAdManager;
        this.adConfig = resultConfig;
        this.context = context;
        // adRef is read once at construction, so reassigning resultConfig.slot later does not
        // change which slot this listener reports to.
        this.adRef = (AdSlot) resultConfig.slot;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        InterstitialAdManager interstitialAdManager = this.owner;
        String string = interstitialAdManager.tag;
        // XOR-decodes a message whose result is not used further
        byte[] bytes = new byte[]{-64, 105, 65, 49, -94, 86, 30, 76, -3, 110, 84, 56, -111, 65, 74, 74, -25, 70, 81, 18, -79, 76, 6, 64, -19, 83, 90, 24, -65, 68, 14, 31, -87};
        byte[] keyBytes = new byte[]{-119, 7, 53, 84, -48, 37, 106, 37};
        for (int i = 0, j = 0; i < bytes.length; ++i, ++j) {
            if (j >= keyBytes.length) {
                j = 0;
            }
            bytes[i] ^= keyBytes[j];
        }
        new String(bytes, StandardCharsets.UTF_8);
        loadAdError.getMessage();
        AdSlot ref = this.adRef;
        // The slot's callback is looked up again for the call. Nothing is forwarded when no
        // callback is registered for this slot.
        if (interstitialAdManager.getLoadCallback(ref) != null) {
            interstitialAdManager.getLoadCallback(ref).onAdFailedToLoad(loadAdError);
        }
        // Removal happens whether or not a callback was found, so a later load for the same slot
        // has to register a new one.
        interstitialAdManager.removeLoadCallback(ref);
        loadAdError.getCode();
        // Runs after the failed request's callback has been removed, so that callback is no longer
        // registered when the manager handles the failure.
        interstitialAdManager.handleLoadFailure();
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // A fresh holder is made for each loaded ad. The same instance goes to the slot callback,
        // the pendingCallback and attachPaidListener.
        InterstitialAdHolder interstitialAdHolder = new InterstitialAdHolder();
        interstitialAdHolder.interstitialAd = interstitialAd;
        InterstitialAdManager interstitialAdManager = this.owner;
        AdSlot ref = this.adRef;
        if (interstitialAdManager.getLoadCallback(ref) != null) {
            interstitialAdManager.getLoadCallback(ref).onAdLoaded(interstitialAdHolder);
        }
        interstitialAdManager.removeLoadCallback(ref);
        // pendingCallback is used up by this load: it receives the holder and is then set to null,
        // so a later load does not notify it again.
        AdLoadCallback2 callback = interstitialAdManager.pendingCallback;
        if (callback != null) {
            callback.onLoaded(interstitialAdHolder);
        }
        interstitialAdManager.pendingCallback = null;
        // With preloadOnly the ad only goes to the callbacks above. Otherwise its paid-event
        // listener is attached, with the application context rather than the stored context.
        if (this.adConfig.visible) {
            // XOR-decodes a message whose result is not used further
            byte[] bytes = new byte[]{-51, -42, 52, -106, -36, 28, -15, 87, -92, -44, 47, -110, -54, 46, -44, 19, -24, -41, 33, -105, -19, 0, -34, 85, -19, -33, 110, -102, -35, 42, -34, 71, -31, -54, 1, -105, -122, 70};
            byte[] keyBytes = new byte[]{-124, -72, 64, -13, -82, 111, -80, 51};
            for (int i = 0, j = 0; i < bytes.length; ++i, ++j) {
                if (j >= keyBytes.length) {
                    j = 0;
                }
                bytes[i] ^= keyBytes[j];
            }
            new String(bytes, StandardCharsets.UTF_8);
        } else {
            // Tags the paid-event listener with the interstitial key.
            interstitialAdManager.attachPaidListener(this.context.getApplicationContext(), interstitialAdHolder, StringKeys.INTERSTITIAL);
        }
    }
}
