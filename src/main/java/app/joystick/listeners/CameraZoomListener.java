/*
 * Switches the map between map types as the camera moves, but only while FeatureFlags.matches
 * accepts the activity's mapStyle with 1. Zoom above 18 selects type 2 (satellite in GoogleMap),
 * any other zoom type 1 (normal), and each set is skipped when the map already has that type.
 */
package app.joystick.listeners;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import flags.FeatureFlags;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;

public final class CameraZoomListener implements GoogleMap.OnCameraChangeListener {

    public final JoystickActivity activity;

    public CameraZoomListener(JoystickActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCameraChange(CameraPosition cameraPosition) {
        JoystickActivity joystick = activity;
        if (FeatureFlags.matches(joystick.mapStyle, 1)) {
            // The test is strict: zoom 18.5 gives type 2, while exactly 18.0 gives type 1.
            if (cameraPosition.zoom > 18.0f) {
                if (joystick.map.getMapType() != 2) {
                    joystick.map.setMapType(2);
                }
            } else if (joystick.map.getMapType() != 1) {
                joystick.map.setMapType(1);
            }
        }
    }
}
