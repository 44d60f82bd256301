package app.gating;

import android.app.Activity;

/** An ad may show over an activity that is still alive. */
public final class ShowGate {
    public static boolean allows(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
