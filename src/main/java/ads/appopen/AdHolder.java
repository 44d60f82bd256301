/*
 * Runs one of three jobs on an AppOpenManager, chosen by mode, using the shared ad config from
 * AdsInitializer.INSTANCE. Mode 0 restarts an app-open load whenever the config's load tracker
 * reports a non-zero status for key 1. Mode 1 acts as the reload timer: while the manager's
 * loading flag is set, it either reloads (status 2) with a growing delay or re-posts the manager's
 * timeoutTask. Any other mode wraps itself in a ConsumerTask, which waits 800 ms while the manager
 * is still fetching. The retry counter, last load time and the loading and fetching flags are
 * manager fields that these jobs read and update.
 */
package ads.appopen;

import app.ads7.AdsInitializer;
import app.dispatch2.ConsumerTask;
import executors.AppExecutors;

import java.nio.charset.StandardCharsets;

public final class AdHolder implements Runnable {
   public final AppOpenManager owner;

   public final int mode;

   public AdHolder(AppOpenManager owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void run() {
      AppOpenManager manager = this.owner;
      switch (this.mode) {
         case 0:
            if (AdsInitializer.INSTANCE.getConsentConfig().loadTracker.getStatus(1) != 0) {
               manager.cancelTask(AdsInitializer.INSTANCE.getConsentConfig().loadTracker);
               manager.unregisterReceiver2(AdsInitializer.INSTANCE.getConsentConfig().loadTracker);
               manager.loadAd(AdsInitializer.INSTANCE.application, AdsInitializer.INSTANCE.getConsentConfig().loadTracker, false, null);
            }

            return;
         case 1:
            boolean disabled;
            // Only a positive startedCount reaches the reload logic in the else branch; a count of
            // zero or less takes the first branch.
            if (AdsInitializer.INSTANCE.application.startedCount > 0) {
               disabled = false;
            } else {
               disabled = true;
            }

            if (disabled) {
               String tag = manager.tag;
               byte[] encoded = new byte[]{123, -4, 75, 13, 74, 34, 90, 101, 94, -84, 84, 44, 105, 51, 91, 84, 123, -4, 75, 120, 26, 42, 117, 71, 78, -27, 77, 43, 78, 62, 119, 75, 79, -30, 79, 98, 6, 122, 20, 20};
               byte[] key = new byte[]{58, -116, 59, 66, 58, 71, 52, 36};
               int keyIndex = 0;

               for (int i = 0; i < encoded.length; ++i) {
                  if (keyIndex >= 8) {
                     keyIndex = 0;
                  }

                  encoded[i] = (byte) (encoded[i] ^ key[keyIndex]);
                  ++keyIndex;
               }

               new String(encoded, StandardCharsets.UTF_8);
            } else {
               try {
                  // All three checks must pass: the loading flag is set, the tracker exists and
                  // its status for key 1 is non-zero. Otherwise nothing is scheduled and the timer
                  // chain ends. Any exception here is printed and swallowed.
                  if (manager.loading.get() && AdsInitializer.INSTANCE.getConsentConfig().loadTracker != null && AdsInitializer.INSTANCE.getConsentConfig().loadTracker.getStatus(1) != 0) {
                     if (AdsInitializer.INSTANCE.getConsentConfig().loadTracker.getStatus(1) == 2) {
                        byte[] encoded = new byte[]{-71, 62, -32, -20, 1, -93, 110, -35, -100, 110, -36, -20, 48, -126, 69, -40, -89, 8, -47, -22, 61};
                        byte[] key = new byte[]{-8, 78, -112, -93, 113, -58, 0, -100};
                        int keyIndex = 0;

                        for (int i = 0; i < encoded.length; ++i) {
                           if (keyIndex >= 8) {
                              keyIndex = 0;
                           }

                           encoded[i] = (byte) (encoded[i] ^ key[keyIndex]);
                           ++keyIndex;
                        }

                        new String(encoded, StandardCharsets.UTF_8);
                        // each retry waits 30 s longer than the previous one
                        if (System.currentTimeMillis() - (manager.retryAttempt * 30000L + manager.lastLoadTime) >= 0L) {
                           manager.cancelTask(AdsInitializer.INSTANCE.getConsentConfig().loadTracker);
                           manager.unregisterReceiver2(AdsInitializer.INSTANCE.getConsentConfig().loadTracker);
                           // Bumping retryAttempt and stamping lastLoadTime before loadAd sets the
                           // next wait. For example, a wait of 60 s becomes 90 s after this load.
                           manager.retryAttempt += 1;
                           manager.lastLoadTime = System.currentTimeMillis();
                           manager.loadAd(AdsInitializer.INSTANCE.application, AdsInitializer.INSTANCE.getConsentConfig().loadTracker, false, null);
                        }
                     } else {
                        // reschedules for what is left of the reload interval
                        long remaining = AdsInitializer.INSTANCE.getConsentConfig().reloadInterval - (System.currentTimeMillis() - AdsInitializer.INSTANCE.getConsentConfig().loadTracker.getTimestamp(1));
                        // The full interval is used when remaining is zero or negative, or when it
                        // is larger than the interval, which happens if the timestamp lies in the
                        // future. Example: with an interval of 60000 ms, 20000 ms elapsed gives a
                        // delay of 40000. With 70000 ms elapsed, remaining is -10000, so the delay
                        // is 60000.
                        long delay = remaining > AdsInitializer.INSTANCE.getConsentConfig().reloadInterval || remaining <= 0L ? AdsInitializer.INSTANCE.getConsentConfig().reloadInterval : remaining;

                        AppExecutors.getInstance().postDelayed(manager.timeoutTask, delay);
                     }
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }

            return;
         default:
            // The ConsumerTask gets this holder and code 27. When fetching is set, it runs once
            // after 800 ms without checking the flag again.
            ConsumerTask task = new ConsumerTask(this, 27);
            if (manager.fetching.get()) {
               AppExecutors.getInstance().postDelayed(task, 800L);
            } else {
               task.run();
            }
      }

   }
}
