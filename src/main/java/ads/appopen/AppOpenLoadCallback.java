/*
 * Receives the Google Mobile Ads result for one app-open request and passes it to the
 * AppOpenManager's callbacks for that request's slot. On failure, the slot callback gets the
 * error, and then the manager's failure handler runs. On success, the ad is wrapped in an
 * AppOpenAdHolder and given first to the slot callback and then to the manager's one-shot
 * pendingCallback.
 */
package ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads9.AdLoadCallback2;
import app.ads9.StringKeys;
import app.ads2.AdRequest2;
import ads.AdDispatcher;
import slots.AdSlot;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
   public final AdRequest2 request;
   public final Context context;
   public final AppOpenManager controller;
   public final AdSlot key;

   public AppOpenLoadCallback(AppOpenManager controller, AdRequest2 request, Context context) {
      this.controller = controller;
      this.request = request;
      this.context = context;
      // The request's slot is cast to AdSlot, so a slot of any other type throws
      // ClassCastException here.
      this.key = (AdSlot) request.slot;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      AdDispatcher dispatcher = this.controller;
      AdSlot slot = this.key;
      if (dispatcher.getLoadCallback(slot) != null) {
         dispatcher.getLoadCallback(slot).onAdFailedToLoad(error);
      }

      // The slot's callback is removed whether or not one was registered, so a later result for
      // the same slot does not reach it.
      dispatcher.removeLoadCallback(slot);
      error.getCode();
      dispatcher.handleLoadFailure();
   }

   @Override
   public final void onAdLoaded(AppOpenAd ad) {
      AppOpenAdHolder adHolder = new AppOpenAdHolder(ad);
      AppOpenManager manager = this.controller;
      AdSlot slot = this.key;
      if (manager.getLoadCallback(slot) != null) {
         manager.getLoadCallback(slot).onAdLoaded(adHolder);
      }

      manager.removeLoadCallback(slot);
      AdLoadCallback2 pendingCallback = manager.pendingCallback;
      if (pendingCallback != null) {
         pendingCallback.onLoaded(adHolder);
      }

      // pendingCallback is cleared after use, so it is called for a single loaded ad only.
      manager.pendingCallback = null;
      // Ads requested for manual show only go to the callbacks. Others get their paid-event
      // listener attached, with the application context.
      if (!this.request.visible) {
         manager.attachPaidListener(this.context.getApplicationContext(), adHolder, StringKeys.AFTER_LOAD);
      }

   }
}
