/*
 * Only the resume and pause events reach MobclickAgent. The other five lifecycle callbacks are
 * empty, so activity creation, start, stop, state saving and destruction are not reported.
 */
package app.diagnostics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

/**
 * Reports page resume and pause to Umeng analytics for every activity.
 */
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Stored per instance and not read by any callback shown here.
     */
    public int mode;

    @Override
    public void onActivityResumed(Activity activity) {
        // Pairs with the onPause call below. The two calls mark the start and end of each
        // activity's visible period.
        MobclickAgent.onResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        MobclickAgent.onPause(activity);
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
