/*
 * Loads and shows one full-screen Google Mobile Ads ad, either interstitial or rewarded, as chosen
 * by adType. loadAd passes the unit ID and the matching listener's callback to the SDK's static
 * load method. showAd shows the ad stored in this.ad. If no ad is held, it builds an AdError from
 * the metadata and hands it to errorHandler instead.
 */
package ads.gma;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import adcommon.AdError;

public final class ScarFullScreenAd extends scarads.BaseAdLoader implements scar.metadata.AdRequestInfo {
	/**
	 * 0 selects interstitial and any other value selects rewarded. listenerBase must match this
	 * choice: a ScarInterstitialListener for 0, otherwise a ScarRewardedListener.
	 */
	public final int adType;

	public ScarFullScreenAd(Context context, scar.metadata.AdFormatRequest adFormatRequest, app.session.SessionHolder sessionHolder, scar.common.AdBridge adBridge, int adType) {
		// The superclass always receives type 1, whatever adType is.
		super(context, adFormatRequest, sessionHolder, adBridge, 1);
		this.adType = adType;
	}

	@Override
	public final void showAd(Activity activity) {
		switch (this.adType) {
			case 0:
				Object interstitialAd = this.ad;
				if (interstitialAd != null) {
					((InterstitialAd) interstitialAd).show(activity);
					return;
				} else {
					AdError interstitialError = AdError.of(this.metadata);
					this.errorHandler.handleError(interstitialError);
					return;
				}
			default:
				Object rewardedAd = this.ad;
				if (rewardedAd != null) {
					((RewardedAd) rewardedAd).show(activity, ((ScarRewardedListener) this.listenerBase).showCallback);
					return;
				} else {
					AdError rewardedError = AdError.of(this.metadata);
					this.errorHandler.handleError(rewardedError);
					return;
				}
		}
	}

	@Override
	public final void loadAd(AdRequest adRequest) {
		switch (this.adType) {
			case 0:
				String interstitialUnitId = this.metadata.adUnitId;
				InterstitialAd.load(this.context, interstitialUnitId, adRequest, ((ScarInterstitialListener) this.listenerBase).interstitialCallback);
				return;
			default:
				String rewardedUnitId = this.metadata.adUnitId;
				RewardedAd.load(this.context, rewardedUnitId, adRequest, ((ScarRewardedListener) this.listenerBase).rewardedCallback);
				return;
		}
	}
}
