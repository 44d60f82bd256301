/*
 * Once the ad is hidden, counts one more stop in preferences and stops mocking, passing the stored
 * noRoot flag through to the activity.
 */
package app.joystick.listeners;

import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.ui.helpers.ResultCallback;
import prefs.PrefsHelper;

/**
 * After the stop interstitial: one more stop is counted and the mock stops.
 */
public final class AdCloseCallback implements ResultCallback {
    public final MockLocationActivity activity;
    public final int count;
    public final boolean noRoot;
    public final int mode;

    public AdCloseCallback(MockLocationActivity activity, int count, boolean noRoot, int mode) {
        this.activity = activity;
        this.count = count;
        this.noRoot = noRoot;
        this.mode = mode;
    }

    @Override
    public void onAdVisibilityChanged(boolean visible) {
        // A call reporting the ad as visible is ignored; only the hide ends the flow.
        if (visible) return;
        // Stores count + 1, so a count of 3 is saved as 4; mode is not read here.
        PrefsHelper.putInt(activity, count + 1, "stop counting");
        activity.stopMocking(noRoot);
    }
}
