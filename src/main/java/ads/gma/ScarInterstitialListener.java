/*
 * Ties an interstitial ad handler to its ScarFullScreenAd and holds that ad's callbacks.
 * interstitialCallback (code 1) is passed to InterstitialAd.load, and a FullScreenCallback is
 * built with code 2.
 */
package ads.gma;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import scarads.ShowTask;
import scarads.FullScreenCallback;

public final class ScarInterstitialListener extends scarads.ListenerBase {
	public final ShowTask interstitialCallback = new ShowTask(this, 1);
	public final FullScreenCallback fullScreenCallback = new FullScreenCallback(this, 2);
	public final ScarInterstitialAdHandler scarAdHandler;
	public final ScarFullScreenAd gmaInterstitialAd;

	public ScarInterstitialListener(ScarInterstitialAdHandler scarAdHandler, ScarFullScreenAd gmaInterstitialAd) {
		this.scarAdHandler = scarAdHandler;
		this.gmaInterstitialAd = gmaInterstitialAd;
	}
}
