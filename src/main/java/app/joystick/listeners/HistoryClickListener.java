/*
 * Routes single clicks on HistoryActivity views to the activity's onViewClicked; the clicked view,
 * not this listener, decides the action.
 */
package app.joystick.listeners;

import android.view.View;

import location.changer.fake.gps.spoof.emulator.activity.HistoryActivity;
import widget.SingleClickListener;

public final class HistoryClickListener extends SingleClickListener {
    public final int mode;
    public final HistoryActivity activity;

    @Override
    public final void onSingleClick(View view) {

        // All three branches make the same call, so mode 0, 1 or any other value behaves the same
        // and only tells instances apart.
        switch (mode) {
            case 0:
                activity.onViewClicked(view);
                return;
            case 1:
                activity.onViewClicked(view);
                return;
            default:
                activity.onViewClicked(view);
                return;
        }
    }

    /*
     * All modes delegate to HistoryActivity.onViewClicked(view).
     */
    public HistoryClickListener(HistoryActivity historyActivity, int mode) {
        this.mode = mode;
        this.activity = historyActivity;
    }
}
