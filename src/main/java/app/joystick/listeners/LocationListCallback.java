/*
 * Consumes results on JoystickActivity in two modes. Mode 0 ignores its value and calls
 * refreshMarkers. Any other mode takes a list of LocationBean, removes every existing marker from
 * the map, and adds one per bean through JoystickActivity.addMarker.
 */
package app.joystick.listeners;

import com.google.android.gms.maps.model.Marker;

import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Consumer;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class LocationListCallback implements Consumer {

    public final JoystickActivity activity;
    public final int mode;
    public LocationListCallback(JoystickActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0:
                // Work here runs only when isGone() returns false.
                if (!activity.isGone()) {
                    activity.refreshMarkers();
                }
                return;
            default:
                List<LocationBean> list = (List<LocationBean>) obj;
                if (!activity.isGone()) {
                    // Old markers are removed only when both map and markers exist, and the
                    // markers list itself is not cleared here.
                    if (!(activity.map == null || activity.markers == null)) {
                        Iterator<Marker> it = activity.markers.iterator();
                        while (it.hasNext()) {
                            it.next().remove();
                        }
                    }
                    // A null list throws here, while an empty list leaves the map with no markers.
                    for (LocationBean locationBean : list) {
                        JoystickActivity.addMarker(activity, locationBean);
                    }
                    return;
                }
                return;
        }
    }
}
