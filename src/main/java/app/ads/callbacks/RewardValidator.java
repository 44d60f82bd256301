package app.ads.callbacks;

import com.ironsource.hl;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayReward;

public abstract class RewardValidator {
   /**
    * Hands reward and adInfo, each with its parameter name, to y7.l.e. The owner is never read.
    */
   public static void validateReward(hl owner, LevelPlayReward reward, LevelPlayAdInfo adInfo) {
      y7.l.e(reward, "reward");
      y7.l.e(adInfo, "adInfo");
   }
}
