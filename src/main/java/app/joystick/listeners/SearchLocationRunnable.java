/*
 * Moves the search screen to a captured location by calling SearchAddressActivity.moveToLocation
 * with the bean; both modes make that same call.
 */
package app.joystick.listeners;

import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class SearchLocationRunnable implements Runnable {

    public final int mode;
    public final SearchAddressActivity activity;
    public final LocationBean bean;

    @Override
    public final void run() {
        // Any mode value reaches moveToLocation with the bean given at construction.
        switch (mode) {
            case 0:
                activity.moveToLocation(bean);
                break;
            default:
                activity.moveToLocation(bean);
                break;
        }
    }

    public SearchLocationRunnable(SearchAddressActivity searchAddressActivity, LocationBean locationBean, int i) {
        this.mode = i;
        this.activity = searchAddressActivity;
        this.bean = locationBean;
    }
}
