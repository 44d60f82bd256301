/*
 * Passes a looked-up address into MyLocationListener's coordinate check.
 */
package app.joystick.listeners;

import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

/**
 * Receives the address looked up for the map screen's place.
 */
public final class ResultCallback {
    public final MockLocationActivity activity;

    public ResultCallback(MockLocationActivity activity) {
        this.activity = activity;
    }

    public void onResult(double latitude, double longitude, String address) {
        // A null address becomes an empty string, matching the empty address that a newly picked
        // place starts with.
        new MyLocationListener(activity).onLocationSelected(latitude, longitude, address == null ? "" : address);
    }
}
