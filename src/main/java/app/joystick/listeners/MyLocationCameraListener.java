/*
 * Keeps the my-location button's selected state in step with the map. Whenever the camera changes,
 * it measures the distance between the camera target and the activity's current location.
 */
package app.joystick.listeners;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import location.changer.fake.gps.spoof.emulator.activity.MyLocationActivity;

public final class MyLocationCameraListener implements GoogleMap.OnCameraChangeListener {

    public final MyLocationActivity activity;

    @Override
    public final void onCameraChange(CameraPosition cameraPosition) {
        if (activity.currentLatLng != null) {
            float[] results = new float[1];
            // distanceBetween writes the distance in meters into results[0].
            Location.distanceBetween(activity.googleMap.getCameraPosition().target.latitude, activity.googleMap.getCameraPosition().target.longitude, activity.currentLatLng.latitude, activity.currentLatLng.longitude, results);
            // For example, a target 0.4 m away selects the button and a target 3 m away deselects
            // it.
            if (results[0] < 1.0f) {
                activity.binding.btnMyLocation.setSelected(true);
            } else {
                activity.binding.btnMyLocation.setSelected(false);
            }
        } else {
            // With no known location the camera cannot be on it, so the button is deselected.
            activity.binding.btnMyLocation.setSelected(false);
        }
    }

    /*
     * Selects the my-location button while the camera target is within 1 m
     * of the current location.
     */
    public MyLocationCameraListener(MyLocationActivity activity) {
        this.activity = activity;
    }
}
