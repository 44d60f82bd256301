package app.ads.callbacks;

import com.ironsource.od;
import com.unity3d.mediation.LevelPlayAdInfo;

public abstract class AdInfoCallbacks {
   /**
    * Only adInfo reaches Intrinsics.checkNotNullParameter. The event is never read.
    */
   public static void validateAdInfoCallback(od event, LevelPlayAdInfo adInfo) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adInfo, "adInfo");
   }

   /**
    * Does nothing, so every event passed here is ignored.
    */
   public static void onAdInfoEvent(od event) {
   }

}
