package app.ads.callbacks;

import com.ironsource.hl;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayReward;

public abstract class RewardValidator {
   /**
    * Hands reward and adInfo, each with its parameter name, to Intrinsics.checkNotNullParameter. The owner is never read.
    */
   public static void validateReward(hl owner, LevelPlayReward reward, LevelPlayAdInfo adInfo) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reward, "reward");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adInfo, "adInfo");
   }
}
