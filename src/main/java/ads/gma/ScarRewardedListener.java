/*
 * Ties a rewarded ad handler to its ScarFullScreenAd and holds that ad's callbacks.
 * rewardedCallback goes to RewardedAd.load and showCallback (code 18) goes to RewardedAd.show. A
 * FullScreenCallback is built with code 3.
 */
package ads.gma;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import adcallbacks.Action;

import scarads.FullScreenCallback;
import scarads.AppContext;

public final class ScarRewardedListener extends scarads.ListenerBase {
	public final AppContext rewardedCallback = new AppContext(this, 1);
	public final Action showCallback = new Action(this, 18);
	public final FullScreenCallback failureCallback = new FullScreenCallback(this, 3);
	public final ScarRewardedAdHandler scarAdHandler;
	public final ScarFullScreenAd gmaInterstitialAd;

	public ScarRewardedListener(ScarRewardedAdHandler scarRewardedAdHandler, ScarFullScreenAd scarFullScreenAd) {
		this.scarAdHandler = scarRewardedAdHandler;
		this.gmaInterstitialAd = scarFullScreenAd;
	}
}
