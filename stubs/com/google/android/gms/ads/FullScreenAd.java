// Stand-in for Google Mobile Ads (FullScreenAd)
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Shared show/load behaviour of the full-screen formats. */
public abstract class FullScreenAd {
    /**
     * Loads never fetch and succeed unless MobileAds.loadError is set; show draws nothing, posting
     * showed, impression, onShown, then dismissed to the main thread.
     */
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    protected static <T> void complete(AdLoadCallback<T> callback, T ad) {
        post(() -> {
            if (MobileAds.loadError != null) callback.onAdFailedToLoad(MobileAds.loadError);
            else callback.onAdLoaded(ad);
        });
    }

    public String getAdUnitId() { return adUnitId; }
    public ResponseInfo getResponseInfo() { return new ResponseInfo(); }
    public void setImmersiveMode(boolean immersive) {}
    public FullScreenContentCallback getFullScreenContentCallback() { return callback; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { this.paidListener = listener; }

    public void show(Activity activity) {
        post(() -> {
            FullScreenContentCallback c = callback;
            if (c == null) return;
            c.onAdShowedFullScreenContent();
            c.onAdImpression();
            onShown();
            post(c::onAdDismissedFullScreenContent);
        });
    }

    protected void onShown() {}
}
