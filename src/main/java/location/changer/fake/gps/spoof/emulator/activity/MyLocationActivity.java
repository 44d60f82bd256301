/*
 * Shows the device's own position on a Google map. init binds the four buttons to
 * MyLocationButtonListener instances told apart by the tags 0 to 3. It then asks for fine and
 * coarse location permission through permissionHelper, with ActionHandler handling the result.
 * Once the base class has a map, setupMapContent installs the camera listener and calls
 * refreshMyLocation. That method places a single marker at the last fix, zooms there and starts a
 * background task. latLng, currentLatLng and marker are public, so the listener and handler
 * objects that receive this activity can reach them.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.Manifest;
import android.location.Location;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import app.events.AddressResolver;
import app.joystick.listeners.MyLocationButtonListener;
import app.joystick.listeners.MyLocationCameraListener;
import app.messaging.MessageHandler;
import io.reactivex.schedulers.Schedulers;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseGoogleMapActivity;
import location.changer.fake.gps.spoof.emulator.databinding.ActivityMyLocationBinding;
import location.ui.helpers.ActionHandler;
import tasks.TaskObservable;

/**
 * Shows the device's own place and its address, and shares it or keeps it as a favourite.
 */
public class MyLocationActivity extends BaseGoogleMapActivity {
    /**
     * Passed as the tag of the ActionHandler that receives the permission result.
     */
    public static final int REQUEST_CODE = 0;
    public static final int LOCATION_REQUEST_CODE = 0;
    public ActivityMyLocationBinding binding;
    public AddressResolver favoriteRepository;
    public String address;
    public LatLng latLng;
    /**
     * refreshMyLocation sets currentLatLng and latLng to the same fix; the two can only differ
     * through code outside this class.
     */
    public LatLng currentLatLng;
    /**
     * The single marker on the map. refreshMyLocation removes the old one before adding a new one,
     * so repeated refreshes never stack markers.
     */
    public Marker marker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_location;
    }

    @Override
    public void init() {
        // Binds to the existing cl_my_location view from the layout named by getLayoutId rather
        // than inflating a new one, so init must run after the content view is set.
        binding = ActivityMyLocationBinding.bind(findViewById(R.id.cl_my_location));
        favoriteRepository = new AddressResolver(this);
        binding.btnSave.setOnClickListener(new MyLocationButtonListener(this, 0));
        binding.btnShare.setOnClickListener(new MyLocationButtonListener(this, 1));
        binding.btnMyLocation.setOnClickListener(new MyLocationButtonListener(this, 2));
        binding.btnBack.setOnClickListener(new MyLocationButtonListener(this, 3));
        // The same permission request is made on every init.
        requestLocationPermission();
    }

    public final void requestLocationPermission() {
        permissionHelper.request(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new ActionHandler(this, REQUEST_CODE));
    }

    @Override
    public void setupMapContent() {
        // Registered before the first moveCamera in refreshMyLocation, so the camera listener also
        // sees that move.
        googleMap.setOnCameraChangeListener(new MyLocationCameraListener(this));
        refreshMyLocation();
    }

    /** Moves to the device's last fix and looks up its address. */
    public final void refreshMyLocation() {
        Location loc = getLocation(true);
        // With no fix, only the toast is shown; the earlier latLng, marker and camera position
        // stay as they were.
        if (loc == null) {
            Toast.makeText(this, R.string.locate_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        currentLatLng = latLng = new LatLng(loc.getLatitude(), loc.getLongitude());
        // Without a map, only the coordinates are stored; the background task below still runs.
        if (googleMap != null) {
            if (marker != null) marker.remove();
            // The anchor (0.5, 0.968) puts the position at the horizontal centre of the icon and
            // 96.8% of the way down it. The icon's lower tip, not its centre, therefore sits on
            // the point.
            marker = googleMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker_current)).anchor(0.5f, 0.968f));
            // moveCamera jumps to zoom level 17 without animation.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f));
        }
        // Runs MessageHandler with this activity and tag 11 on an RxJava io thread; its result is
        // not consumed here.
        new TaskObservable(new MessageHandler(this, 11)).subscribeOn(Schedulers.io()).subscribe();
    }
}
