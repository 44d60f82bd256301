package app.ads.callbacks;

import com.ironsource.n2_2;
import com.unity3d.mediation.LevelPlayAdInfo;

public abstract class AdInfoValidator {
   /**
    * Only adInfo reaches Intrinsics.checkNotNullParameter. The owner is never read.
    */
   public static void validateAdInfo(n2_2 owner, LevelPlayAdInfo adInfo) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adInfo, "adInfo");
   }
}
