package app.ads.callbacks;

import com.ironsource.hb;
import com.ironsource.o9;
import com.ironsource.sdk.utils.IronSourceStorageUtils;

public abstract class StorageCleaner {
   /**
    * Checks only that the path from j() exists, not what it holds.
    */
   public static boolean isFilePresent(hb file) {
      return file.j().exists();
   }

   public static void writeFile(hb file) {
      file.k().a(file);
      // Any file already at j() is deleted first, so the write below starts from no file.
      if (file.j().exists()) {
         IronSourceStorageUtils.deleteFile(file.j());
      }

      // Failures are not rethrown. The exception goes to o9.d() and then to file.i() as a failed Result, so
      // callers learn of it only through that callback.
      try {
         file.k().a(file.j(), file.c().value(), 5, 5);
      } catch (Exception e) {
         o9.d().a(e);
         kotlin.jvm.functions.Function1 callback = file.i();
         Object failure = kotlin.ResultKt.createFailure(e);
         callback.invoke(failure);
      }
   }
}
