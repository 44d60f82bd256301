// Stand-in for Unity Ads (BannerView)
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;
import com.unity3d.ads.UnityAds;

public class BannerView extends RelativeLayout {
    private final String placementId;
    private final UnityBannerSize size;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public String getPlacementId() { return placementId; }
    public UnityBannerSize getSize() { return size; }
    public IListener getListener() { return listener; }
    public void setListener(IListener listener) { this.listener = listener; }

    /**
     * Unlike Unity Ads, which fetches an ad, this reports loaded and then shown on the main
     * thread, or fails with loadError's name when it is set.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            IListener l = listener;
            if (l == null) return;
            if (UnityAds.loadError != null) l.onBannerFailedToLoad(this, new BannerErrorInfo(UnityAds.loadError.name()));
            else {
                l.onBannerLoaded(this);
                l.onBannerShown(this);
            }
        });
    }

    public void destroy() { listener = null; }

    public interface IListener {
        void onBannerLoaded(BannerView view);
        void onBannerShown(BannerView view);
        void onBannerClick(BannerView view);
        void onBannerFailedToLoad(BannerView view, BannerErrorInfo errorInfo);
        void onBannerLeftApplication(BannerView view);
    }
}
