/*
 * Calls checkBridge on the held AdManager when a broadcast arrives whose reason extra is
 * "homekey". Every activity lifecycle callback here is empty, so registering this class for those
 * callbacks does nothing.
 */
package floatwindow;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.ads8.AdManager;

/** Tells the float window when the user goes back to the home screen. */
public final class LifecycleReceiver extends BroadcastReceiver implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so it is shared by all instances; no code in this class changes it.
     */
    public static int instanceCount;
    public AdManager callback;
    public Handler handler;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the literal means a missing reason extra (null) does not throw;
        // callback must be set before a home-key broadcast arrives.
        if ("homekey".equals(intent.getStringExtra("reason"))) {
            callback.checkBridge();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
