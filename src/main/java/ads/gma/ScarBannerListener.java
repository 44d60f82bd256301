/*
 * Pairs a banner ad handler with its GmaBannerAd. It also holds a BannerEventHandler, built with
 * code 1, which GmaBannerAd installs as the AdView's listener.
 */
package ads.gma;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

public final class ScarBannerListener extends scarads.ListenerBase {
	public final scarads.BannerEventHandler listener = new scarads.BannerEventHandler(this, 1);
	public final ScarBannerAdHandler scarAdHandler;
	public final GmaBannerAd gmaBannerAd;

	public ScarBannerListener(ScarBannerAdHandler scarAdHandler, GmaBannerAd gmaBannerAd) {
		this.scarAdHandler = scarAdHandler;
		this.gmaBannerAd = gmaBannerAd;
	}
}
