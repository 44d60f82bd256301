/*
 * Sends single clicks on HowToUseActivity views to the activity's onViewClicked, which picks the
 * action from the clicked view.
 */
package app.joystick.listeners;

import android.view.View;

import location.changer.fake.gps.spoof.emulator.activity.HowToUseActivity;
import widget.SingleClickListener;

public final class HowToUseClickListener extends SingleClickListener {

    public final int mode;

    public final HowToUseActivity activity;

    @Override
    public final void onSingleClick(View view) {
        // Both branches make the same call, so the stored mode has no effect on behavior.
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
     * Both modes delegate to HowToUseActivity.onViewClicked(view).
     */
    public HowToUseClickListener(HowToUseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
