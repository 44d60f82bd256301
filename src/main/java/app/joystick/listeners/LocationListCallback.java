package app.joystick.listeners;

import com.google.android.gms.maps.model.Marker;

import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Consumer;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/**
 * Mode 0 ignores its argument and refreshes the markers. Any other mode expects a List of
 * LocationBean and redraws the saved markers from it.
 */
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
                JoystickActivity lifecycleObserver = activity;
                // Work here runs only when isGone() returns false.
                if (!lifecycleObserver.isGone()) {
                    lifecycleObserver.refreshMarkers();
                }
                return;
            default:
                List<LocationBean> list = (List<LocationBean>) obj;
                JoystickActivity lifecycleObserver2 = activity;
                if (!lifecycleObserver2.isGone()) {
                    // Old markers are removed before the list is drawn so they are not duplicated.
                    // With no map or marker list the removal is skipped, but adding still runs.
                    if (!(lifecycleObserver2.map == null || lifecycleObserver2.markers == null)) {
                        Iterator<Marker> it = lifecycleObserver2.markers.iterator();
                        while (it.hasNext()) {
                            it.next().remove();
                        }
                    }
                    for (LocationBean locationBean : list) {
                        JoystickActivity.addMarker(lifecycleObserver2, locationBean);
                    }
                    return;
                }
                return;
        }
    }
}
