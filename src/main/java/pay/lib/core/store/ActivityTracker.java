/*
 * Tracks the foreground activity through application lifecycle callbacks. Resume stores the
 * activity in a static field and pause clears it, so the field is null between a pause and the
 * next resume. The other callbacks do nothing.
 */
package pay.lib.core.store;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Keeps the resumed activity, the one a purchase flow can start from. */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static Activity current;

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clears the field only when the pausing activity is still the stored one, so a late pause
        // does not wipe an activity that resumed after it.
        if (current == activity) {
            current = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
