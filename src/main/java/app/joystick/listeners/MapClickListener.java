package app.joystick.listeners;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/**
 * A tap picks the place to mock (long press does the same); while mocking it only hints to stop.
 */
public final class MapClickListener implements GoogleMap.OnMapClickListener {
    public final MockLocationActivity activity;

    public MapClickListener(MockLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        pick(activity, latLng);
    }

    static void pick(MockLocationActivity act, LatLng latLng) {
        if (act.mocking) {
            act.showStopHint();
            return;
        }
        act.location = new LocationBean(latLng.latitude, latLng.longitude, "");
        act.showCurrentMarker(latLng);
        act.requestAddress();
        act.refreshLocationText();
    }
}
