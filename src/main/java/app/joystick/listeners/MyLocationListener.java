/*
 * Applies a looked-up address to the activity's place, but only if that place has not changed
 * since the lookup began.
 */
package app.joystick.listeners;

import app.location.MapLocationListener;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

/**
 * Takes a resolved address for the shown place.
 */
public final class MyLocationListener implements MapLocationListener {
    public final MockLocationActivity activity;

    public MyLocationListener(MockLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionChanged(double latitude, double longitude) {
    }

    @Override
    public void onLocationSelected(double latitude, double longitude, String address) {
        MockLocationActivity act = activity;
        // Exact coordinate equality drops stale results: if the user picked another point while
        // the address was pending, the new point's address is not overwritten; a null location is
        // skipped.
        if (act.location != null && act.location.getLatitude() == latitude && act.location.getLongitude() == longitude) {
            act.location.setAddress(address);
            act.updateAddressText();
        }
    }
}
