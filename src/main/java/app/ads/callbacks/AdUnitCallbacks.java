package app.ads.callbacks;

import com.ironsource.m2_2;
import com.ironsource.t1_2;

public abstract class AdUnitCallbacks {
   /**
    * Only adUnitCallback reaches Intrinsics.checkNotNullParameter. The event is never read.
    */
   public static void validateAdUnitCallback(m2_2 event, t1_2 adUnitCallback) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adUnitCallback, "adUnitCallback");
   }

   /**
    * Does nothing, so every event passed here is ignored.
    */
   public static void onAdUnitEvent(m2_2 event) {
   }
}
