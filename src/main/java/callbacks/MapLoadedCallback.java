/*
 * Map listener that calls setupMapContent on its activity once Google Maps reports that the map
 * has finished loading.
 */
package callbacks;

import com.google.android.gms.maps.GoogleMap;

import location.changer.fake.gps.spoof.emulator.base.BaseGoogleMapActivity;

public final class MapLoadedCallback implements GoogleMap.OnMapLoadedCallback {
    public final BaseGoogleMapActivity activity;

    public MapLoadedCallback(BaseGoogleMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        activity.setupMapContent();
    }
}
