/*
 * Loads a Google Mobile Ads banner into a Unity BannerView. loadAd attaches the AdView to the
 * container, sizes it from adWidth and adHeight, sets the unit ID and the banner listener, and
 * then requests the ad.
 */
package ads.gma;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.services.banners.BannerView;

public final class GmaBannerAd extends scarads.BaseAdLoader {
	public int adWidth;
	public int adHeight;
	public BannerView bannerView;
	public AdView adView;

	@Override
	public final void loadAd(AdRequest adRequest) {
		BannerView bannerView = this.bannerView;
		// Both views must be set before loadAd is called; if either is null, nothing is attached
		// or requested.
		if (bannerView == null) {
			return;
		}
		AdView adView = this.adView;
		if (adView == null) {
			return;
		}
		bannerView.addView(adView);
		adView.setAdSize(new AdSize(this.adWidth, this.adHeight));
		adView.setAdUnitId(this.metadata.adUnitId);
		// listenerBase must be a ScarBannerListener, or this cast throws ClassCastException.
		adView.setAdListener(((ScarBannerListener) this.listenerBase).listener);
		adView.loadAd(adRequest);
	}

	public GmaBannerAd(Context context, scar.metadata.AdFormatRequest adFormatRequest, Object obj, scar.common.AdBridge adBridge, int type) {
		super(context, adFormatRequest, obj, adBridge, type);
	}
}
