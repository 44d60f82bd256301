/*
 * Static hooks for rewarded-ad events (loaded, shown, load failed, closed). Each one only enforces
 * non-null arguments through Kotlin's Intrinsics check and does nothing else; the listener
 * argument is never checked or used.
 */
package app.ads.levelplay;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener;

import kotlin.jvm.internal.Intrinsics;

public abstract class LevelPlayRewardedLogger {
    public static void onAdLoaded(LevelPlayRewardedAdListener listener, LevelPlayAdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
    }

    public static void onAdShown(LevelPlayRewardedAdListener listener, LevelPlayAdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
    }

    /**
     * Both error and adInfo must be non-null; error is checked first, so a null error throws
     * before adInfo is looked at.
     */
    public static void onAdLoadFailed(LevelPlayRewardedAdListener listener, LevelPlayAdError error, LevelPlayAdInfo adInfo) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
    }

    public static void onAdClosed(LevelPlayRewardedAdListener listener, LevelPlayAdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
    }
}
