/*
 * Closes the loading dialog and then shows an app-open ad, as two steps of one Runnable class. A
 * mode-0 instance dismisses the dialog held in AdOptions. It then builds a mode-1 instance with
 * the same manager, activity reference, options and listeners, and either runs it at once or posts
 * it 800 ms later if the manager is still fetching. The mode-1 instance shows the ad through
 * AppOpenManager.showAd, or reports failure to the AdEventListener when it cannot.
 */
package ads.appopen;

import app.ads9.AdEventListener;
import app.ads6.AdOptions;
import app.ads5.AdEventForwarder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.lang.ref.WeakReference;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import executors.AppExecutors;

public final class BaseAdController implements Runnable {
   public final WeakReference activityRef;
   public final AdOptions holder;
   public final AppOpenManager owner;
   public final AdEventForwarder callback;
   public final AdEventListener listener;

   // 0: close the loading dialog, 1: show the ad
   public final int mode;

   /**
    * The two constructors differ only in argument order. Passing owner, options, then activity
    * reference selects mode 0; passing owner, activity reference, then options selects mode 1.
    */
   public BaseAdController(AppOpenManager owner, AdOptions holder, WeakReference activityRef, AdEventForwarder callback, AdEventListener listener) {
      this.mode = 0;
      this.owner = owner;
      this.holder = holder;
      this.activityRef = activityRef;
      this.callback = callback;
      this.listener = listener;
   }

   public BaseAdController(AppOpenManager owner, WeakReference activityRef, AdOptions holder, AdEventForwarder callback, AdEventListener listener) {
      this.mode = 1;
      this.owner = owner;
      this.activityRef = activityRef;
      this.holder = holder;
      this.callback = callback;
      this.listener = listener;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            AdOptions options = this.holder;
            AppOpenManager manager = this.owner;

            try {
               Dialog dialog = options.dialog;
               Context context = dialog.getContext();
               if (dialog.isShowing()) {
                  // A null or restricted context skips dismissal; instead the dialog is made
                  // cancellable so the user can close it.
                  if (context != null && !context.isRestricted()) {
                     dialog.dismiss();
                  } else {
                     dialog.setCancelable(true);
                     dialog.setCanceledOnTouchOutside(true);
                  }
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            BaseAdController showTask = new BaseAdController(manager, this.activityRef, options, this.callback, this.listener);
            // waits while a fetch is still running
            if (manager.fetching.get()) {
               AppExecutors.getInstance().postDelayed(showTask, 800L);
            } else {
               showTask.run();
            }

            return;
         case 1:
            AppOpenManager controller = this.owner;
            // The activity is held weakly and may already have been collected. The ad is shown
            // only when the activity still exists and isForegroundState returns false. Otherwise
            // the listener, if present, gets onAdFailed with null and then a visibility change to
            // false.
            if (this.activityRef.get() != null && !MyApplication.isForegroundState()) {
               controller.showAd((Activity) this.activityRef.get(), this.holder, this.callback);
            } else {
               AdEventListener eventListener = this.listener;
               if (eventListener != null) {
                  eventListener.onAdFailed(null);
                  eventListener.onAdVisibilityChanged(false);
               }
            }
      }

   }
}
