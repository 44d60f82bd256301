/*
 * Holds what one SCAR banner needs. loadAd puts a GMA AdView into the Unity BannerView, sizes it,
 * sets its unit id and listener, and starts the load. The caller must fill bannerView, adView,
 * width, height and adListener before loadAd; without a banner view or an ad view it returns and
 * nothing loads.
 */
package scar.requests;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.services.banners.BannerView;

import scar.common.AdBridge;
import scar.metadata.AdFormatRequest;
import scar.signals.RewardedContext;

/** A banner SCAR request of the signals family. */
public final class BannerAdRequest {
    public final Context context;
    public final AdFormatRequest metadata;
    public final RewardedContext signals;
    public final AdBridge bridge;
    public final int kind;
    public BannerView bannerView;
    public int width;
    public int height;
    public AdView adView;
    public Object adListener;

    public BannerAdRequest(Context context, AdFormatRequest metadata, RewardedContext signals, AdBridge bridge, int kind) {
        this.context = context;
        this.metadata = metadata;
        this.signals = signals;
        this.bridge = bridge;
        this.kind = kind;
    }

    public void loadAd(AdRequest request) {
        if (bannerView == null || adView == null) return;
        // Call at most once per adView: adding a view that already has a parent throws
        // IllegalStateException.
        bannerView.addView(adView);
        // AdSize reads width and height as density-independent pixels, e.g. 320 by 50.
        adView.setAdSize(new AdSize(width, height));
        adView.setAdUnitId(metadata.adUnitId);
        // A listener of any other type is not set, so the load runs without event callbacks.
        if (adListener instanceof AdListener) adView.setAdListener((AdListener) adListener);
        adView.loadAd(request);
    }
}
