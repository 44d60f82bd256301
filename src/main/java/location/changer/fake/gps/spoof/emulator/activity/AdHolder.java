package location.changer.fake.gps.spoof.emulator.activity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import flags.FeatureFlags;

/**
 * In the automatic map style the map type follows the zoom as the camera moves.
 */
public final class AdHolder implements GoogleMap.OnCameraChangeListener {
    public final MockLocationActivity activity;

    public AdHolder(MockLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        if (FeatureFlags.resolveMapType(activity.mapType) == 0) {
            activity.applyMapType(0);
        }
    }
}
