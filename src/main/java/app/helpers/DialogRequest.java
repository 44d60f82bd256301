/*
 * When run, it asks AppUtils to show the Reward_JoystickRewards ad behind a loading dialog. It
 * passes itself to RewardAdListener, which can then read kind, activity and autoStart.
 */
package app.helpers;

import app.callbacks2.AdLoadCallback2;
import app.joystick.listeners.RewardAdListener;
import app.util2.AppUtils;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;

/** Unlocks the joystick through the rewarded ad. */
public final class DialogRequest implements Runnable {
    public final int kind;
    public final JoystickActivity activity;
    public final boolean autoStart;

    public DialogRequest(int kind, JoystickActivity activity, boolean autoStart) {
        this.kind = kind;
        this.activity = activity;
        this.autoStart = autoStart;
    }

    @Override
    public void run() {
        // selfActivity serves as the context for the ad call and for the loading dialog.
        AppUtils.showAdWithDialog(activity.selfActivity, "Reward_JoystickRewards",
                new AdLoadCallback2(activity.selfActivity, activity.getString(R.string.loading_ad)),
                new RewardAdListener(this));
    }
}
