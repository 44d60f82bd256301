package app.ads.callbacks;

import com.ironsource.n2_2;
import com.unity3d.mediation.LevelPlayAdInfo;

public abstract class AdInfoValidator {
   /**
    * Only adInfo reaches y7.l.e. The owner is never read.
    */
   public static void validateAdInfo(n2_2 owner, LevelPlayAdInfo adInfo) {
      y7.l.e(adInfo, "adInfo");
   }
}
