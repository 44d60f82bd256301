/*
 * Acts on a location picked in the favorites screen. It either hands the location back to whatever
 * started FavoritesActivity or opens the mock-location screen for it. In both cases the bean
 * travels under the "data" extra.
 */
package app.joystick.listeners;

import android.content.Intent;

import location.changer.fake.gps.spoof.emulator.activity.FavoritesActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class FavoriteLocationRunnable implements Runnable {

    public final int mode;
    public final FavoritesActivity activity;
    public final LocationBean bean;

    @Override
    public final void run() {

        switch (mode) {
            case 0: {
                Intent intent = new Intent();
                intent.putExtra("data", bean);
                // The result is set before finish() so it is delivered with the closing activity;
                // the caller must match code 30865.
                activity.setResult(30865, intent);
                activity.finish();
            }
            break;
            default: {
                FavoritesActivity favoritesActivity = activity;
                Intent intent2 = new Intent(favoritesActivity.selfActivity, MockLocationActivity.class);
                intent2.putExtra("data", bean);
                // This flag tells MockLocationActivity the bean came from a saved list;
                // FavoritesActivity is not finished and stays underneath.
                intent2.putExtra("from favorite or history", true);
                activity.startActivity(intent2);
            }
            break;
        }
    }

    /*
     * mode 0: returns the LocationBean as the activity result and finishes;
     * otherwise opens MockLocationActivity with the picked bean.
     */
    public FavoriteLocationRunnable(FavoritesActivity favoritesActivity, LocationBean locationBean, int mode) {
        this.mode = mode;
        this.activity = favoritesActivity;
        this.bean = locationBean;
    }
}
