/*
 * Single-click listener for SearchAddressActivity views. Whatever mode it carries, the click goes
 * to the activity's onViewClicked, which chooses the action from the clicked view.
 */
package app.joystick.listeners;

import android.view.View;

import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import widget.SingleClickListener;

public final class SearchAddressClickListener extends SingleClickListener {

    public final int mode;
    public final SearchAddressActivity activity;

    @Override
    public final void onSingleClick(View view) {

        // The branches for 0, 1 and any other value are identical, so mode only tells instances
        // apart.
        switch (mode) {
            case 0:
                activity.onViewClicked(view);
                break;
            case 1:
                activity.onViewClicked(view);
                break;
            default:
                activity.onViewClicked(view);
                break;
        }
    }

    /*
     * Every mode delegates to SearchAddressActivity.onViewClicked(view).
     */
    public SearchAddressClickListener(SearchAddressActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
