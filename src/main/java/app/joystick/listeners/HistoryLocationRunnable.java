/*
 * Acts on a location picked from the history list. It either returns the location to the caller of
 * HistoryActivity or opens MockLocationActivity with it, in both cases under the "data" extra.
 */
package app.joystick.listeners;

import android.content.Intent;

import location.changer.fake.gps.spoof.emulator.activity.HistoryActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class HistoryLocationRunnable implements Runnable {

    public final int mode;
    public final HistoryActivity activity;
    public final LocationBean bean;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Intent intent = new Intent();
                intent.putExtra("data", bean);
                // Result code 30865 is set before finish() so the caller receives the bean when
                // this activity closes.
                activity.setResult(30865, intent);
                activity.finish();
                break;
            default:
                HistoryActivity historyActivity = activity;
                Intent intent2 = new Intent(historyActivity.selfActivity, MockLocationActivity.class);
                intent2.putExtra("data", bean);
                // The flag marks the bean as coming from a saved list; HistoryActivity is not
                // finished, so going back returns to it.
                intent2.putExtra("from favorite or history", true);
                activity.startActivity(intent2);
                break;
        }
    }

    /*
     * mode 0: returns the LocationBean as the activity result and finishes;
     * otherwise opens MockLocationActivity with the picked bean as data.
     */
    public HistoryLocationRunnable(HistoryActivity historyActivity, LocationBean locationBean, int mode) {
        this.mode = mode;
        this.activity = historyActivity;
        this.bean = locationBean;
    }
}
