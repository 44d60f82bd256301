// Stand-in for Google Mobile Ads (BaseAdView)
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * loadAd ignores the request and fetches nothing; it posts to the main thread and reports
 * MobileAds.loadError, or else calls onAdLoaded and then onAdImpression.
 */
public abstract class BaseAdView extends ViewGroup {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener paidListener;

    protected BaseAdView(Context context) {
        super(context);
    }

    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public AdSize getAdSize() { return adSize; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public AdListener getAdListener() { return adListener; }
    public ResponseInfo getResponseInfo() { return new ResponseInfo(); }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { this.paidListener = listener; }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (listener == null) return;
            if (MobileAds.loadError != null) {
                listener.onAdFailedToLoad(MobileAds.loadError);
            } else {
                listener.onAdLoaded();
                listener.onAdImpression();
            }
        });
    }

    public void pause() {}
    public void resume() {}
    public void destroy() { adListener = null; }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float d = getResources().getDisplayMetrics().density;
        int w = adSize == null ? 0 : (int) (adSize.getWidth() * d);
        int h = adSize == null ? 0 : (int) (adSize.getHeight() * d);
        setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {}
}
