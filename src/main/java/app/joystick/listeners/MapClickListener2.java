/*
 * Routes map taps by the start button's state. While the joystick runs, the tap becomes
 * targetPosition and the joystick moves there. Otherwise the tap clears the selected location and
 * the saved flag, moves the marker there and opens its info window.
 */
package app.joystick.listeners;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;

public final class MapClickListener2 implements GoogleMap.OnMapClickListener {

    public final JoystickActivity activity;

    public MapClickListener2(JoystickActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        if (activity.binding.btnStart.isSelected()) {
            JoystickActivity joystick = activity;
            joystick.targetPosition = latLng;
            JoystickActivity.moveJoystickTo(joystick);
            return;
        }
        JoystickActivity joystick = activity;
        joystick.selectedLocation = null;
        joystick.hasSavedLocation = false;
        joystick.moveMarker(latLng);
        activity.marker.showInfoWindow();
    }
}
