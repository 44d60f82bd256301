/*
 * Loads a rewarded ad for an AdSlot with RewardedAd.load and routes the result to a per-slot load
 * callback kept by RewardedAdPresenter. showAd checks its inputs, sets status 0 on key 1,
 * registers a callback that holds the application context weakly, and then starts the load. The
 * anonymous callback passes success or failure to whatever callback is registered for the slot at
 * that moment and then removes it. A single shared instance is exposed.
 */
package rewarded;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.lang.ref.WeakReference;

import ads.RewardedAdPresenter;
import app.ads7.AdsInitializer;
import app.ads9.AdLoadCallback2;
import app.ads9.AdStateFlags;
import app.ads9.UrlFilter;
import app.messaging.RequestWithFlags;
import slots.AdSlot;

/** The rewarded format (5) of the Google Mobile Ads set-up: loads through RewardedAd on key 1. */
public final class RewardedAdStore extends RewardedAdPresenter {
    public static final RewardedAdStore instance = new RewardedAdStore();

    @Override
    public final AdStateFlags createRequest(AdSlot slot) {
        return new RequestWithFlags(slot, true, false);
    }

    @Override
    public final int getFormat() {
        return 5;
    }

    @Override
    public final UrlFilter createConfig() {
        return AdsInitializer.INSTANCE.getLogger();
    }

    @Override
    public final void showAd(Context context, AdStateFlags flags, AdLoadCallback2 listener) {
        // The cast assumes flags came from createRequest; any other AdStateFlags type throws
        // ClassCastException.
        RequestWithFlags request = (RequestWithFlags) flags;
        AdSlot slot = (AdSlot) request.slot;
        // An empty or missing unit id on key 1 makes the slot unusable, so the listener gets
        // onError(null) and no load starts.
        if (context == null || slot == null || TextUtils.isEmpty(slot.getUnitId(1))) {
            if (listener != null) listener.onError(null);
            return;
        }
        // Status 0 replaces an earlier error status of 2 on key 1, which needsReload would
        // otherwise report.
        slot.setStatus(1, 0);
        // The callback is registered before the load starts, so it is already in place when the
        // result arrives. It holds the application context weakly rather than the caller's
        // context.
        putLoadCallback(slot, new ads.RewardedAdLoadCallback(this, request, new WeakReference<>(context.getApplicationContext()), listener));
        RewardedAd.load(context, slot.getUnitId(1), new AdManagerAdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                // The callback is looked up when the result arrives, so one registered again
                // during the load gets the result.
                if (getLoadCallback(slot) != null) getLoadCallback(slot).onAdLoaded(new LoadedAd(ad));
                removeLoadCallback(slot);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                if (getLoadCallback(slot) != null) getLoadCallback(slot).onAdFailedToLoad(error);
                // Removing the entry after delivery stops a later load for this slot from reaching
                // a stale callback.
                removeLoadCallback(slot);
                handleLoadFailure();
            }
        });
    }
}
