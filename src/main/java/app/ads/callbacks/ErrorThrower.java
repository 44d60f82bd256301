/*
 * Throws an or wrapping an IronSourceError when success is false; lazyError must be non-null even
 * on success, but it is invoked only on failure.
 */
package app.ads.callbacks;

import com.ironsource.lv;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.or;

public abstract class ErrorThrower {
   public static void throwIfFailed(lv source, boolean success, kotlin.jvm.functions.Function0 lazyError) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyError, "lazyError");
      if (!success) {
         IronSourceError error = (IronSourceError) lazyError.invoke();
         throw new or(error);
      }
   }
}
