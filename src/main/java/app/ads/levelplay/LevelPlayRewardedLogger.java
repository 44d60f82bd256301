package app.ads.levelplay;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener;

import y7.l;

public abstract class LevelPlayRewardedLogger {
    public static void onAdLoaded(LevelPlayRewardedAdListener listener, LevelPlayAdInfo adInfo) {
        l.e(adInfo, "adInfo");
    }

    public static void onAdShown(LevelPlayRewardedAdListener listener, LevelPlayAdInfo adInfo) {
        l.e(adInfo, "adInfo");
    }

    public static void onAdLoadFailed(LevelPlayRewardedAdListener listener, LevelPlayAdError error, LevelPlayAdInfo adInfo) {
        l.e(error, "error");
        l.e(adInfo, "adInfo");
    }

    public static void onAdClosed(LevelPlayRewardedAdListener listener, LevelPlayAdInfo adInfo) {
        l.e(adInfo, "adInfo");
    }
}
