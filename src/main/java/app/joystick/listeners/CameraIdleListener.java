package app.joystick.listeners;

import com.google.android.gms.maps.GoogleMap;

import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

/**
 * When the camera stops, the top bar follows whether the place is in sight.
 */
public final class CameraIdleListener implements GoogleMap.OnCameraIdleListener {
    public final MockLocationActivity activity;

    public CameraIdleListener(MockLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraIdle() {
        activity.updateTopVisibility();
    }
}
