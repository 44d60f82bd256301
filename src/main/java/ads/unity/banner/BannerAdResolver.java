/*
 * Picks, per mode, which ad wrapper to hand out for a slot: mode 0 reads a Unity banner through a
 * UnityBannerManager, and every other mode reads an AdViewWrapper through a BannerAdManager. Both
 * branches first test whether the cached view is ready, meaning it has a size, a non-empty id and
 * a request that is not stale or expired. They then fetch the observer stored under the slot's
 * tag. If that observer exists and either the manager's state is not 3 or the view is not ready,
 * state becomes 7 and the observer's delegate is returned; otherwise null is returned. The
 * constructor's observer argument is not stored.
 */
package ads.unity.banner;

import android.text.TextUtils;

import com.google.android.gms.ads.BaseAdView;
import com.unity3d.services.banners.BannerView;

import slots.AdSlot;
import app.billing.NativeAdWrapper;
import app.lifecycle.util.LifecycleObserverAdapter;
import app.ads8.AdHolder;
import app.ads9.AdController;
import ads.banner.AdViewWrapper;
import ads.banner.BannerAdManager;
import codec.AdLog;

public final class BannerAdResolver {

    public final AdController adapter;
    public final AdHolder request;
    public final String placementId;
    /**
     * Selects the branch in resolveAd. The adapter must match it (UnityBannerManager for 0,
     * BannerAdManager otherwise), or the cast throws ClassCastException.
     */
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
                UnityBannerAd ad = (UnityBannerAd) manager.findCached(slot, placementId);
                BannerView bannerView;
                if (ad != null) {
                    bannerView = ad.bannerView;
                } else {
                    bannerView = null;
                }
                // False for a missing ad, a view with no size, an empty placement id or a stale
                // request; a null view short-circuits before any view method is called.
                boolean ready = bannerView != null && bannerView.getSize() != null
                        && !TextUtils.isEmpty(bannerView.getPlacementId()) && !manager.isStale(request);
                manager.createConfig();
                LifecycleObserverAdapter observer = (LifecycleObserverAdapter) manager.getViewByKey(manager.getViewTag((AdSlot) request.slot));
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
                AdViewWrapper wrapper = (AdViewWrapper) manager.resolveAd(slot, placementId);
                BaseAdView adView;
                if (wrapper != null) {
                    adView = wrapper.adView;
                } else {
                    adView = null;
                }
                boolean ready = adView != null && adView.getAdSize() != null
                        && !TextUtils.isEmpty(adView.getAdUnitId()) && !manager.isExpired(request);
                AdLog.log(new byte[]{}, new byte[]{});
                manager.createConfig();
                LifecycleObserverAdapter observer = (LifecycleObserverAdapter) manager.getConfig(manager.getEntryTag((AdSlot) request.slot));
                // Same rule as the Unity branch: with state 3 and a ready view, null is returned
                // and state stays 3, while with state 5 the delegate is returned and state becomes
                // 7.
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
