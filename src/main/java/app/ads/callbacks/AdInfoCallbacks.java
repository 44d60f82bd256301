package app.ads.callbacks;

import com.ironsource.od;
import com.unity3d.mediation.LevelPlayAdInfo;

public abstract class AdInfoCallbacks {
   /**
    * Only adInfo reaches y7.l.e. The event is never read.
    */
   public static void validateAdInfoCallback(od event, LevelPlayAdInfo adInfo) {
      y7.l.e(adInfo, "adInfo");
   }

   /**
    * Does nothing, so every event passed here is ignored.
    */
   public static void onAdInfoEvent(od event) {
   }

}
