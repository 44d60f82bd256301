/*
 * Callback that starts the stored intent from MainActivity when the ad flow reports a change in
 * visibility.
 */
package mainui;

import android.content.Intent;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.ui.helpers.ResultCallback;

/**
 * Opens the screen once the interstitial flow has ended (mode 0 history, 1 favorites).
 */
public final class ActivityLauncher implements ResultCallback {
    public final MainActivity activity;
    public final Intent intent;
    public final int mode;

    public ActivityLauncher(MainActivity activity, Intent intent, int mode) {
        this.activity = activity;
        this.intent = intent;
        this.mode = mode;
    }

    @Override
    public void onAdVisibilityChanged(boolean visible) {
        // Starts the intent whatever the visible flag says, so a shown ad and a skipped ad both
        // lead to the screen. The intent alone chooses that screen.
        activity.startActivity(intent);
    }
}
