package scarads;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ads.gma.ScarRewardedListener;

/** Rewarded load result of a SCAR ad (kind 1): keeps the loaded ad on its loader. */
public final class AppContext extends RewardedAdLoadCallback {
    public final Object listener;
    public final int kind;

    public AppContext(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        ((ScarRewardedListener) listener).gmaInterstitialAd.ad = ad;
    }
}
