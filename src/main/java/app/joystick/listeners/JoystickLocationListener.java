/*
 * Receives address lookups for the map and stores the result on JoystickActivity as
 * addressLocation; position changes are ignored. When the current marker sits at exactly the
 * looked-up coordinates with its info window open, the window is hidden and reshown so it shows
 * the new address.
 */
package app.joystick.listeners;

import com.google.android.gms.maps.model.Marker;

import app.location.MapLocationListener;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class JoystickLocationListener implements MapLocationListener {

    public final JoystickActivity activity;

    public JoystickLocationListener(JoystickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionChanged(double latitude, double longitude) {
    }

    @Override
    public void onLocationSelected(double latitude, double longitude, String address) {
        LocationBean locationBean = new LocationBean(latitude, longitude, address);
        JoystickActivity joystickActivity = activity;
        joystickActivity.addressLocation = locationBean;
        Marker marker = joystickActivity.marker;
        // Coordinates are compared with ==, so a result for a marker that has moved even slightly
        // leaves the window alone.
        if (marker != null && marker.getPosition().longitude == longitude && joystickActivity.marker.getPosition().latitude == latitude && joystickActivity.marker.isInfoWindowShown()) {
            joystickActivity.marker.hideInfoWindow();
            joystickActivity.marker.showInfoWindow();
        }
    }

}
