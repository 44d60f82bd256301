package app.ads.callbacks;

import com.ironsource.id;
import com.ironsource.j0_2;
import com.ironsource.x5_2;
import com.ironsource.xm;

public abstract class AdInstanceValidator {
   /**
    * Each method only hands its instance and parameter name to Intrinsics.checkNotNullParameter. The owner is never read.
    */
   public static void validateFullscreenAd(j0_2 owner, id fullscreenAdInstance) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fullscreenAdInstance, "fullscreenAdInstance");
   }

   public static void validateBannerAd(j0_2 owner, x5_2 bannerAdInstance) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bannerAdInstance, "bannerAdInstance");
   }

   public static void validateNativeAd(j0_2 owner, xm nativeAdInstance) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nativeAdInstance, "nativeAdInstance");
   }
}
