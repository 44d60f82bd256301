/*
 * A visibility callback for the mock-location screen. When the ad reports that it is no longer
 * visible, the callback asks for the notification permission and passes an ActivityActionRunnable
 * built with 2 as the action to run next.
 */
package tasks;

import app.joystick.listeners.ActivityActionRunnable;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.ui.helpers.ResultCallback;

/**
 * After the start interstitial the mock starts (behind the notification permission).
 */
public final class AdShowCallback implements ResultCallback {
    public final MockLocationActivity activity;
    public final int kind;

    public AdShowCallback(MockLocationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdVisibilityChanged(boolean visible) {
        // A visible event does nothing; only the hide event moves on. Each hide event asks for the
        // permission again.
        if (!visible) activity.requestPostNotificationPermission(new ActivityActionRunnable(activity, 2));
    }
}
