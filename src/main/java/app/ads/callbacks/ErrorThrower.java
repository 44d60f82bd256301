package app.ads.callbacks;

import com.ironsource.lv;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.or;

public abstract class ErrorThrower {
   /**
    * The lazyError supplier runs only on failure. Its result must be an IronSourceError, or the
    * cast throws.
    */
   public static void throwIfFailed(lv source, boolean success, x7.a_2 lazyError) {
      y7.l.e(lazyError, "lazyError");
      if (!success) {
         IronSourceError error = (IronSourceError) lazyError.invoke();
         throw new or(error);
      }
   }
}
