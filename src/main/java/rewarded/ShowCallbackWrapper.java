/*
 * Forwards a rewarded ad's full-screen events to a RewardedFullScreenCallback built in the
 * constructor. On dismissal or a failure to show, it first unhooks itself from the ad and clears
 * the store's pendingCallback, then forwards, so the delegate runs after both are released. Click,
 * impression and shown events pass straight through.
 */
package rewarded;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.lang.ref.WeakReference;

import ads.RewardedFullScreenCallback;
import app.messaging.AdPair;
import app.messaging.ResultCallback;

/** Show events of one rewarded ad: detaches itself when the ad closes or fails, then tells the dispatcher. */
public final class ShowCallbackWrapper extends FullScreenContentCallback {
    public final RewardedAdStore store;
    public final RewardedAd ad;
    public final RewardedFullScreenCallback delegate;

    public ShowCallbackWrapper(RewardedAdStore store, AdPair pair, WeakReference ref, ResultCallback callback, RewardedAd ad) {
        this.store = store;
        this.ad = ad;
        // ref must still hold an Activity: a cleared reference throws NullPointerException and any
        // other type throws ClassCastException. Only the application context is passed on, in a
        // new weak reference.
        this.delegate = new RewardedFullScreenCallback(store, callback, pair, new WeakReference<>(((android.app.Activity) ref.get()).getApplicationContext()));
    }

    @Override
    public void onAdClicked() {
        delegate.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Unhooking from the ad keeps any later event from reaching this wrapper once the ad has
        // closed.
        ad.setFullScreenContentCallback(null);
        store.pendingCallback = null;
        delegate.onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        ad.setFullScreenContentCallback(null);
        store.pendingCallback = null;
        delegate.onAdFailedToShowFullScreenContent(error);
    }

    @Override
    public void onAdImpression() {
        delegate.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        delegate.onAdShowedFullScreenContent();
    }
}
