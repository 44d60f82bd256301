/*
 * kind chooses one action on target: 15 finishes a PermissionRequester, 27 loads an app-open ad
 * for the current activity, and any other kind schedules DataLoader contexts.
 */
package app.dispatch2;

import android.app.Activity;
import ads.appopen.AdHolder;
import ads.appopen.AppOpenManager;
import request.PermissionRequester;
import scheduling.DataLoader;

public final class ConsumerTask implements Runnable {
  public final Object target;
  public final int kind;

  public ConsumerTask(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 15:
        ((PermissionRequester) target).finish();
        return;
      case 27:
        AppOpenManager manager = ((AdHolder) target).owner;
        // Skips the load when there is no reference, or when the weakly held activity has been
        // cleared.
        if (manager.currentActivityRef != null && manager.currentActivityRef.get() != null) {
          manager.loadAd((Activity) manager.currentActivityRef.get(), (String) null, null);
        }
        return;
      default:
        ((DataLoader) target).ensureContextsScheduled();
    }
  }
}
