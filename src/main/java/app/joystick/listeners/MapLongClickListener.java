/*
 * Sends a long press on the map down the same place-picking path as a tap, so both gestures behave
 * the same, including the stop hint while mocking.
 */
package app.joystick.listeners;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

public final class MapLongClickListener implements GoogleMap.OnMapLongClickListener {
    public final MockLocationActivity activity;

    public MapLongClickListener(MockLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        MapClickListener.pick(activity, latLng);
    }
}
