/*
 * Routes single clicks on HelpActivity views to the activity's onViewClicked, which receives the
 * clicked view and chooses the action.
 */
package app.joystick.listeners;

import android.view.View;

import location.changer.fake.gps.spoof.emulator.activity.HelpActivity;
import widget.SingleClickListener;

public final class HelpClickListener extends SingleClickListener {

    public final int mode;

    public final HelpActivity activity;

    @Override
    public final void onSingleClick(View view) {
        // Any mode value, including values other than 0, ends in the same call, so mode only tells
        // instances apart.
        switch (mode) {
            case 0:
                activity.onViewClicked(view);
                break;
            default:
                activity.onViewClicked(view);
                break;
        }
    }

    /*
     * Both modes delegate to HelpActivity.onViewClicked(view).
     */
    public HelpClickListener(HelpActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
