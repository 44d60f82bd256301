/*
 * Declares how rewarded, interstitial and banner ads are loaded for Unity Ads' SCAR handlers. Each
 * call takes the placement and unit ids in an AdFormatRequest and a handler of the matching
 * format.
 */
package scar.common;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

import scar.metadata.AdFormatRequest;

/** Loads GMA ads on behalf of Unity Ads (SCAR). */
public interface AdAdapter {
    void loadRewardedAd(Context context, AdFormatRequest request, ScarRewardedAdHandler handler);

    void loadInterstitialAd(Context context, AdFormatRequest request, ScarInterstitialAdHandler handler);

    /**
     * The banner call also takes the BannerView that hosts the ad and the width and height to size
     * it.
     */
    void loadBannerAd(Context context, BannerView bannerView, AdFormatRequest request, int width, int height, ScarBannerAdHandler handler);
}
