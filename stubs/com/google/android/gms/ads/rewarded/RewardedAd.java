// Stand-in for Google Mobile Ads (RewardedAd)
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Grants amount 1 on every show with no viewing needed, unlike the SDK, whose rewards are earned.
 */
public class RewardedAd extends FullScreenAd {
    private OnUserEarnedRewardListener rewardListener;

    RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        complete(callback, new RewardedAd(adUnitId));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        rewardListener = listener;
        show(activity);
    }

    @Override
    protected void onShown() {
        if (rewardListener != null) rewardListener.onUserEarnedReward(new RewardItem() {
            public int getAmount() { return 1; }
            public String getType() { return ""; }
        });
    }
}
