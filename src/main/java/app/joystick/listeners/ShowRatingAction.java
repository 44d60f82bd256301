/*
 * Moves the map to the device's own position when a "my location" request is pending and no mock
 * is running.
 */
package app.joystick.listeners;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/**
 * Runs once the test providers are cleared: for "my location" it shows the device's own fix.
 */
public final class ShowRatingAction implements Runnable {
    public final MockLocationActivity activity;

    public ShowRatingAction(MockLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MockLocationActivity act = activity;
        // The guard and the flag reset let each request be handled only once; while mocking,
        // nothing happens.
        if (!act.fromMyLocation || act.mocking) return;
        act.fromMyLocation = false;
        act.dismissDialog();
        Location loc = act.getLocation(true);
        // With no fix, the user gets the same failure toast as the 8 s fallback and the map stays
        // where it is.
        if (loc == null) {
            act.showToast(R.string.locate_failed);
            return;
        }
        act.location = new LocationBean(loc.getLatitude(), loc.getLongitude(), "");
        LatLng latLng = new LatLng(loc.getLatitude(), loc.getLongitude());
        act.showCurrentMarker(latLng);
        // Zoom 17 is close street level; the camera moves only once the map is ready.
        if (act.googleMap != null) act.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f));
        act.refreshLocationText();
        // The address starts empty and is filled in later by this lookup.
        act.requestAddress();
    }
}
