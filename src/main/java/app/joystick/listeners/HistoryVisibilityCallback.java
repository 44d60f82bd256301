/*
 * Rx Consumer that JoystickActivity uses for two outcomes, picked by mode. Mode 0 takes a
 * Throwable and clears hasSavedLocation. Any other mode takes a List and sets savedListView
 * visibility from it.
 */
package app.joystick.listeners;

import android.view.View;

import java.util.List;

import io.reactivex.functions.Consumer;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;

public final class HistoryVisibilityCallback implements Consumer {

    public final JoystickActivity activity;

    public final int mode;
    public HistoryVisibilityCallback(JoystickActivity activity, int which) {
        this.mode = which;
        this.activity = activity;
    }
    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0:
                // The error is never inspected; any failure only marks that no saved location is
                // known, and only while the activity is still live.
                Throwable th = (Throwable) obj;
                if (!activity.isGone()) {
                    activity.hasSavedLocation = false;
                }
                return;
            default:
                // A value that is not a List throws ClassCastException before the isGone check.
                List<?> list = (List<?>) obj;
                if (!activity.isGone()) {
                    // A null or empty list hides the saved list. Both branches then run
                    // updateLayout, and only when isGone() is false.
                    if (list == null || list.size() == 0) {
                        activity.binding.savedListView.setVisibility(View.GONE);
                    } else {
                        activity.binding.savedListView.setVisibility(View.VISIBLE);
                    }
                    JoystickActivity.updateLayout(activity);
                    return;
                }
                return;
        }
    }
}
