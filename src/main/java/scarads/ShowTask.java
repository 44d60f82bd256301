package scarads;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.gma.ScarInterstitialListener;

/** Interstitial load result of a SCAR ad (kind 1): keeps the loaded ad on its loader. */
public final class ShowTask extends InterstitialAdLoadCallback {
    public final Object listener;
    public final int kind;

    public ShowTask(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        ((ScarInterstitialListener) listener).gmaInterstitialAd.ad = ad;
    }
}
