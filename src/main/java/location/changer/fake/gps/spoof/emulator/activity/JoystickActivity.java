/*
 * Joystick map screen. init binds views, routes seven buttons through one listener by index and
 * stores itself in the service's static joystickActivity field; onDestroy clears that field only
 * if it still points here. Once the map is ready, the marker goes to the service's current
 * position, else the last known location, else a fixed default point, and history markers are
 * drawn. moveMarker is the central update: it records the current point, fixes the start point
 * while not running, replaces the marker and recentres the camera. Start and stop pass through
 * runnables and callbacks that set the static running flag and refresh the button.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import app.callbacks2.AdLoadCallback2;
import app.callbacks2.ClickActionListener;
import app.callbacks2.JoystickModeDialog;
import app.events.AddressResolver;
import app.geo.Coordinate;
import app.joystick.listeners.CameraZoomListener;
import app.joystick.listeners.JoystickActionRunnable;
import app.joystick.listeners.JoystickButtonListener;
import app.joystick.listeners.LocationListCallback;
import app.joystick.listeners.MapClickListener2;
import app.joystick.listeners.StartPermissionCallback;
import l8.MockHistoryDao;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseGoogleMapActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.databinding.ActivityJoystickBinding;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;
import location.changer.fake.gps.spoof.emulator.view.JoystickView;

/** Map screen of the joystick mode: picks the start place and starts or stops JoystickService. */
public class JoystickActivity extends BaseGoogleMapActivity implements ClickActionListener {
    public static boolean DEBUG;
    public static boolean isUnlocked;
    /**
     * Static, so the running state is shared by all instances and outlives this screen.
     */
    public static boolean running;

    public ActivityJoystickBinding binding;
    public GoogleMap map;
    public Marker marker;
    public Marker locationMarker;
    public Marker favoriteMarker;
    public List<Marker> favoriteMarkers = new ArrayList<>();
    /**
     * Saved-place markers, one appended per addMarker call.
     */
    public List<Marker> markers = new ArrayList<>();
    public BitmapDescriptor markerIcon;
    public GoogleMap.InfoWindowAdapter infoWindowAdapter;
    public String markerInfo;
    public String currentAddress;
    public LatLng currentLatLng;
    /**
     * Where the joystick starts from; moveMarker updates it only while not running.
     */
    public LatLng startPosition;
    /**
     * A place picked while running; the joystick is moved there instead of being restarted.
     */
    public LatLng targetPosition;
    public LocationBean location;
    public LocationBean addressLocation;
    public LocationBean selectedLocation;
    public AddressResolver repository;
    public MockDatabase database;
    public MockHistoryDao historyDao;
    public Dialog developerDialog;
    public Dialog mockDialog;
    public AdLoadCallback2 floatPermissionDialog;
    public JoystickView joystickView;
    public boolean isFavorite;
    public boolean hasSavedLocation;
    public int mapStyle;
    /**
     * Speed handed to the joystick view by updateSpeed.
     */
    public int speedMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_joystick;
    }

    @Override
    public void init() {
        binding = ActivityJoystickBinding.bind(getWindow().getDecorView());
        repository = new AddressResolver(this);
        binding.ivHistory.setOnClickListener(new JoystickButtonListener(this, 0));
        binding.ivBack.setOnClickListener(new JoystickButtonListener(this, 1));
        binding.ivSearch.setOnClickListener(new JoystickButtonListener(this, 2));
        binding.ivMyLocation.setOnClickListener(new JoystickButtonListener(this, 3));
        binding.ivMapStyle.setOnClickListener(new JoystickButtonListener(this, 4));
        binding.btnStart.setOnClickListener(new JoystickButtonListener(this, 5));
        binding.ivFavorite.setOnClickListener(new JoystickButtonListener(this, 6));
        JoystickService.joystickActivity = this;
        // The button follows the static running flag, so a screen reopened mid-run shows stop.
        updateControls();
    }

    @Override
    public void setupMapContent() {
        // The base class's map is copied here; before this, moveMarker only updates fields and
        // draws nothing.
        map = googleMap;
        markerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker_mock);
        map.setOnMapClickListener(new MapClickListener2(this));
        map.setOnCameraChangeListener(new CameraZoomListener(this));
        if (JoystickService.position != null) {
            moveMarker(JoystickService.position);
        } else {
            Location last = getLocation(false);
            moveMarker(last != null ? new LatLng(last.getLatitude(), last.getLongitude()) : new LatLng(34.1385, -118.3203));
        }
        refreshMarkers();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 30865 with data is handled; any other result leaves the screen
        // unchanged.
        if (resultCode != 30865 || data == null) {
            return;
        }
        // The picked place arrives as a serializable LocationBean under "data", and its address
        // becomes the label text.
        LocationBean bean = (LocationBean) data.getSerializableExtra("data");
        selectedLocation = bean;
        currentAddress = bean.getAddress();
        LatLng latLng = new LatLng(bean.getLatitude(), bean.getLongitude());
        // A selected start button means the joystick is running. The target is set and the
        // joystick moved before the marker moves, and startPosition stays untouched.
        if (binding.btnStart.isSelected()) {
            targetPosition = latLng;
            moveJoystickTo(this);
        }
        moveMarker(latLng);
    }

    @Override
    public void onDestroy() {
        if (JoystickService.joystickActivity == this) {
            JoystickService.joystickActivity = null;
        }
        super.onDestroy();
    }

    public final void moveMarker(LatLng latLng) {
        currentLatLng = latLng;
        // While running, only the marker moves; the start point stays where the run began.
        if (!running) {
            startPosition = latLng;
        }
        // Before the map is ready, the points are recorded but nothing is drawn.
        if (map == null) {
            return;
        }
        // The old marker is removed so only one current marker exists.
        if (marker != null) {
            marker.remove();
        }
        markerInfo = createMarkerInfo(this, currentAddress);
        // The anchor puts the icon's horizontal centre, near its bottom edge, on the point.
        marker = map.addMarker(new MarkerOptions().position(latLng).icon(markerIcon).anchor(0.5f, 0.968f));
        // moveCamera jumps without animation to zoom 15.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
        updateLocationText();
    }

    public final void moveToLocation(LatLng latLng) {
        moveMarker(latLng);
    }

    /**
     * Returns the address if non-empty, else the current point as "(lat,lng)", else an empty
     * string. For example, a null address at 34.1385, -118.3203 gives "(34.1385,-118.3203)".
     */
    public static String createMarkerInfo(JoystickActivity activity, String address) {
        if (!TextUtils.isEmpty(address)) {
            return address;
        }
        LatLng latLng = activity.currentLatLng;
        return latLng == null ? "" : "(" + latLng.latitude + "," + latLng.longitude + ")";
    }

    public final void updateLocationText() {
        // A null or empty address shows the unresolved-address text; the coordinate line is left
        // as it is when no point is set.
        binding.tvAddress.setText(TextUtils.isEmpty(currentAddress) ? getString(R.string.unable_to_resolve_address) : currentAddress);
        if (currentLatLng != null) {
            binding.tvLatLng.setText("(" + currentLatLng.latitude + "," + currentLatLng.longitude + ")");
        }
    }

    public final void updateControls() {
        binding.btnStart.setSelected(running);
        binding.btnStart.setText(running ? R.string.stop : R.string.start);
    }

    public final void refreshFavoriteButton() {
        binding.ivFavorite.setSelected(isFavorite);
    }

    public final void updateSpeed(int index) {
        joystickView.setMCurrentSpeed(speedMode);
    }

    public final boolean isClosing() {
        return isGone();
    }

    public final void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public final void requestLocation(boolean autoStart) {
        // Fine and coarse location are requested together, and the callback carries autoStart on
        // to the next step.
        permissionHelper.request(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new StartPermissionCallback(this, autoStart));
    }

    /** Goes on with a start once unlocked; a running map mock is switched off first. */
    public final void refreshMockState(boolean autoStart) {
        // A running map mock opens a confirm dialog whose action is runnable mode 1, and nothing
        // else happens here.
        if (MyForegroundService.mockRunning) {
            new JoystickModeDialog(selfActivity, getString(R.string.switch_to_virtual_or_not), new JoystickActionRunnable(this, 1)).show();
            return;
        }
        // With autoStart the screen only recentres on the device's position; otherwise the
        // joystick starts through runnable mode 2.
        if (autoStart) {
            locateMyPosition(this);
        } else {
            startJoystick();
        }
    }

    public final void startJoystick() {
        new JoystickActionRunnable(this, 2).run();
    }

    public final void onJoystickStarted() {
        // The joystick view is taken from the service, which must have created it by now;
        // updateSpeed uses it.
        running = true;
        joystickView = JoystickService.joystickView;
        updateControls();
    }

    public final void onJoystickStopped() {
        stopSimulation();
        onServiceStopped(this);
    }

    public final void stopSimulation() {
        running = false;
    }

    public static void onServiceStopped(JoystickActivity activity) {
        activity.updateControls();
    }

    public final void refreshState() {
        onJoystickStopped();
    }

    public final void refreshMarkers() {
        if (map == null) {
            return;
        }
        // The database and DAO are created on first use and reused after that.
        if (database == null) {
            database = MockDatabase.getInstance(selfActivity);
        }
        if (historyDao == null) {
            historyDao = database.historyDao();
        }
        ArrayList<LocationBean> list = new ArrayList<>();
        // History rows are read on the calling thread and turned into beans, with the label as the
        // address, before callback mode 1 gets the list.
        for (Object o : historyDao.getAllHistory()) {
            Coordinate coordinate = (Coordinate) o;
            list.add(new LocationBean(coordinate.latitude, coordinate.longitude, coordinate.label));
        }
        new LocationListCallback(this, 1).accept(list);
    }

    public static void addMarker(JoystickActivity activity, LocationBean bean) {
        // Needs the map to exist. Each call adds a saved-place icon marker and keeps it in
        // markers.
        activity.markers.add(activity.map.addMarker(new MarkerOptions().position(new LatLng(bean.getLatitude(), bean.getLongitude())).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker_saved))));
    }

    public static void applyLocation(JoystickActivity activity) {
        // Built from startPosition rather than the current point, so a run keeps its origin;
        // startPosition must already be set.
        LatLng latLng = activity.startPosition;
        activity.location = new LocationBean(latLng.latitude, latLng.longitude, activity.currentAddress);
    }

    public static void moveJoystickTo(JoystickActivity activity) {
        new JoystickActionRunnable(activity, 0).run();
    }

    public static void locateMyPosition(JoystickActivity activity) {
        Location last = activity.getLocation(false);
        // Without a last known fix, a toast is shown and the marker stays where it is.
        if (last == null) {
            activity.showToast(R.string.unable_locate);
            return;
        }
        // Clearing the address makes the label text fall back to the coordinates.
        activity.currentAddress = null;
        activity.moveMarker(new LatLng(last.getLatitude(), last.getLongitude()));
    }

    public static void updateLayout(JoystickActivity activity) {
        activity.binding.savedListView.requestLayout();
    }

    @Override
    public void onPrimaryClick() {
        // The dialog's primary action runs runnable mode 4.
        new JoystickActionRunnable(this, 4).run();
    }

    @Override
    public void onSecondaryClick() {
        startActivity(new Intent(selfActivity, HowToUseActivity.class));
    }
}
