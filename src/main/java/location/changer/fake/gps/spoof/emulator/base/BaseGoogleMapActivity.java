/*
 * Base activity for screens that host a map fragment. onViewsBound finds the fragment with id map
 * and requests the map asynchronously. onMapReady then stores the map in googleMap, turns off 3D
 * buildings and the map toolbar, runs the onMapConfigured hook and registers a load callback. The
 * two style methods do nothing until googleMap is set.
 */
package location.changer.fake.gps.spoof.emulator.base;

import android.content.res.Resources;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MapStyleOptions;

import callbacks.MapDismissCallback;
import callbacks.MapLoadedCallback;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public abstract class BaseGoogleMapActivity
        extends BaseActivity
        implements OnMapReadyCallback {

    public GoogleMap googleMap;

    public BaseGoogleMapActivity() {
        // Each activity instance constructs a MapDismissCallback with itself, and this class keeps
        // no reference to it.
        new MapDismissCallback(this);
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // The map is stored before the hook runs, so subclasses and the style methods see it as
        // non-null from here on.
        this.googleMap = googleMap;
        googleMap.setBuildingsEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        // The hook runs after the defaults above, so a subclass can override them.
        onMapConfigured();

        MyApplication app = MyApplication.app;
        googleMap.setOnMapLoadedCallback(new MapLoadedCallback(this));
    }

    @Override
    public final void onViewsBound() {
        ((MapFragment) getFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(this);
    }

    public final void applyNightMapStyle() {
        // Before onMapReady has run, the style request is silently dropped.
        if (googleMap == null) return;
        try {
            boolean isSuccess = googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(this, R.raw.style_map_night));
            // The map type is switched to normal only when the style was accepted; a missing raw
            // resource is caught below and leaves the map unchanged.
            if (isSuccess) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        } catch (Resources.NotFoundException ignored) {}
    }

    public final void clearMapStyle() {
        if (googleMap == null) return;
        try {
            // A null style removes any custom style and restores the default look.
            googleMap.setMapStyle(null);
        } catch (Resources.NotFoundException ignored) {}
    }

    public abstract void setupMapContent();
    public void onMapConfigured() {}
}
