package ads.unity.banner;

import android.text.TextUtils;

import com.google.android.gms.ads.BaseAdView;
import com.unity3d.services.banners.BannerView;

import adslot.AdSlot;
import app.billing.NativeAdWrapper;
import app.lifecycle.util.LifecycleObserverAdapter;
import app.ads8.AdHolder;
import app.ads9.AdController;
import ads.banner.AdViewWrapper;
import ads.banner.BannerAdManager;
import logging.AdLog;

public final class BannerAdResolver {

    public final AdController adapter;
    public final AdHolder request;
    public final String placementId;
    public final int mode;

    public BannerAdResolver(
            AdController adapter,
            LifecycleObserverAdapter observer,
            AdHolder request,
            String placementId,
            int mode
    ) {
        this.mode = mode;
        this.adapter = adapter;
        this.request = request;
        this.placementId = placementId;
    }

    public final NativeAdWrapper resolveAd() {
        NativeAdWrapper result = null;
        AdController controller = this.adapter;
        String placementId = this.placementId;
        AdHolder request = this.request;
        switch (this.mode) {
            case 0: {
                AdSlot slot = (AdSlot) request.slot;
                UnityBannerManager manager = (UnityBannerManager) controller;
                UnityBannerAd ad = (UnityBannerAd) manager.getCachedAd(slot, placementId);
                BannerView bannerView;
                if (ad != null) {
                    bannerView = ad.bannerView;
                } else {
                    bannerView = null;
                }
                boolean ready = bannerView != null && bannerView.getSize() != null
                        && !TextUtils.isEmpty(bannerView.getPlacementId()) && !manager.isExpired(request);
                manager.getConfig();
                LifecycleObserverAdapter observer = (LifecycleObserverAdapter) manager.findObserver(manager.getSlotKey((AdSlot) request.slot));
                // A ready cached banner is kept; otherwise the observer's ad is handed out.
                if (observer != null && (manager.state != 3 || !ready)) {
                    manager.state = 7;
                    result = observer.delegate;
                }
                return result;
            }
            default: {
                AdSlot slot = (AdSlot) request.slot;
                BannerAdManager manager = (BannerAdManager) controller;
                AdViewWrapper wrapper = (AdViewWrapper) manager.findCachedAd(slot, placementId);
                BaseAdView adView;
                if (wrapper != null) {
                    adView = wrapper.adViewWrapper;
                } else {
                    adView = null;
                }
                boolean ready = adView != null && adView.getAdSize() != null
                        && !TextUtils.isEmpty(adView.getAdUnitId()) && !manager.isStale(request);
                AdLog.log(new byte[]{}, new byte[]{});
                manager.getConfig();
                LifecycleObserverAdapter observer = (LifecycleObserverAdapter) manager.lookupObserver(manager.getSlotKey((AdSlot) request.slot));
                if (observer != null && (manager.state != 3 || !ready)) {
                    manager.state = 7;
                    result = observer.delegate;
                } else {
                    AdLog.log(new byte[]{}, new byte[]{});
                }
                return result;
            }
        }
    }
}
