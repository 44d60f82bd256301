/*
 * Click listener for FavoritesActivity views, built on SingleClickListener. Each click goes to the
 * activity's onViewClicked, which decides what to do from the view passed in.
 */
package app.joystick.listeners;

import android.view.View;

import location.changer.fake.gps.spoof.emulator.activity.FavoritesActivity;
import widget.SingleClickListener;

public final class FavoritesClickListener extends SingleClickListener {

    public final int mode;
    public final FavoritesActivity activity;

    @Override
    public final void onSingleClick(View view) {


        // mode is kept per instance but does not change the call that is made.
        switch (mode) {
            case 0:
                activity.onViewClicked(view);
                return;
            default:
                activity.onViewClicked(view);
                return;
        }
    }

    /*
     * Both modes delegate to FavoritesActivity.onViewClicked(view).
     */
    public FavoritesClickListener(FavoritesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
