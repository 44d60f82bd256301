/*
 * Reacts to a dialog closing in one of three ways chosen by mode, and casts target to the type
 * that mode expects. Mode 0 expects a JoystickActivity, mode 1 a SubscriptionActivity, and any
 * other value a DialogViewHolder. A mode paired with the wrong target type throws
 * ClassCastException when the dialog is dismissed.
 */
package app.joystick.listeners;

import android.content.DialogInterface;

import java.util.Timer;

import app.analytics.Analytics;
import app.callbacks2.DialogViewHolder;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final int mode;
    public final Object target;

    public DismissListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0:
                // An unselected start button means the joystick was not started while the dialog
                // was open, so the close is logged as a start failure; a selected button logs
                // nothing.
                if (!((JoystickActivity) target).binding.btnStart.isSelected()) {
                    Analytics.logEvent("joystick_page_btn_click", "start_fail_with_permission");
                    return;
                }
                return;
            case 1:
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) target;
                if (!subscriptionActivity.isGone()) {
                    // The subscription screen closes with the dialog, but only when isGone() is
                    // false.
                    subscriptionActivity.finish();
                }
                return;
            default:
                // Stops the holder's countdown timer if one was created; a null timer leaves
                // nothing to cancel.
                Timer timer = ((DialogViewHolder) target).timer;
                if (timer != null) {
                    timer.cancel();
                    return;
                }
                return;
        }

    }

}
