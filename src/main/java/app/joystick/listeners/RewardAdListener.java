/*
 * Tracks the rewarded ad that unlocks the joystick for the DialogRequest owner. onResultReady
 * records the reward. onAdVisibilityChanged then either refreshes the mock state with the owner's
 * autoStart flag or shows the Reward_JoystickRewards ad again behind a loading dialog. Ad failure
 * only logs.
 */
package app.joystick.listeners;

import app.ads9.AdHandle;
import app.messaging.ResultCallback;
import app.messaging.ResultData;
import app.util2.AppUtils;
import app.events.EventDispatcher;
import app.callbacks2.AdLoadCallback2;
import ads.TaskAdapter;
import app.helpers.DialogRequest;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import app.analytics.Analytics;

public final class RewardAdListener implements ResultCallback, location.ui.helpers.ResultCallback {

    public final DialogRequest owner;
    /**
     * Starts false and is set true only by onResultReady; nothing here resets it.
     */
    public boolean rewarded;

    public RewardAdListener(DialogRequest owner) {
        this.owner = owner;
        this.rewarded = false;
    }

    @Override
    public final void onAdLoaded2(AdHandle adHandle) {
    }

    @Override
    public final void onAdFailed(TaskAdapter taskAdapter) {
        Analytics.logEvent("unlock_joystick", "fail_to_display");
    }

    @Override
    public final void onAdExpired() {
    }

    @Override
    public final void onResultReady(ResultData resultData) {
        Analytics.logEvent("unlock_joystick", "success");
        this.rewarded = true;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdVisibilityChanged(boolean isVisible) {
        // A reward or a visible ad both lead to refreshMockState, and only a hidden ad with no
        // reward retries. For example, isVisible false before onResultReady has run gives false or
        // false, so a new ad is requested.
        if (this.rewarded || isVisible) {
            JoystickActivity joystickActivity = owner.activity;
            boolean debug = JoystickActivity.DEBUG;
            joystickActivity.refreshMockState(this.owner.autoStart);
        } else {
            JoystickActivity joystickActivity2 = owner.activity;
            boolean debug = JoystickActivity.DEBUG;
            AppUtils.showAdWithDialog(joystickActivity2.selfActivity, "Reward_JoystickRewards",
                    new AdLoadCallback2(joystickActivity2.selfActivity, joystickActivity2.getString(R.string.loading_ad)),
                    new EventDispatcher(this, 5));
        }
    }

}
