/*
 * Drives MockLocationActivity under Robolectric through picking a place on the map and starting or
 * stopping a mock location. setUp grants location and notification permissions, sets location to
 * high accuracy, turns developer options on and presets the rate-dialog flag, so Start can reach
 * the mock path; a test that needs another state overrides one of these afterwards. openAndPick
 * opens the activity and taps the map, and startMock builds on it. Robolectric only records a
 * started service, so startMock runs that service by hand. The ShadowTestProviders shadow lets
 * tests read back the fixes the service pushes.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;

import app.callbacks2.HelpDialog;
import app.events.AddressResolver;
import app.callbacks2.MapStyleDialog;
import helper.ShadowTestProviders;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;
import prefs.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTestProviders.class)
public class MockLocationActivityTest {
    /**
     * The point each pick taps on the map; assertions compare provider fixes to it with a 1e-9
     * tolerance.
     */
    private final LatLng paris = new LatLng(48.8566, 2.3522);
    private Application app;
    private MockLocationActivity activity;
    private ServiceController<MyForegroundService> service;

    @Before
    public void setUp() {
        // Makes RxJava work sent to the io scheduler run inline on the calling thread, so results
        // are in place once the looper idles; tearDown undoes this with reset().
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        // Location must read as enabled here; the last test switches it off to take the activity's
        // location-off path.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        // Developer options start on; the help-dialog test turns them off again before opening the
        // activity.
        developerOptions(1);
        // Preset so Start goes to the mock flow; RatingDialogTest leaves this flag unset and gets
        // the rating dialog on its first Start instead.
        PrefsHelper.putBoolean(app, "is_show_rate_dialog", true);
    }

    @After
    public void tearDown() {
        // Only startMock assigns service, and JUnit makes a fresh instance per test, so it is null
        // in tests that never start the mock.
        if (service != null) service.destroy();
        RxJavaPlugins.reset();
    }

    /**
     * Writes the same key into both the Global and the Secure table, so the activity sees the
     * value whichever table it reads; 1 means on, 0 off.
     */
    private void developerOptions(int on) {
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, on);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, on);
    }

    /**
     * Builds and resumes the activity, idles the main looper so the map is ready, then taps the
     * map at paris and idles again so the pick's callbacks run.
     */
    private void openAndPick() {
        activity = Robolectric.buildActivity(MockLocationActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        ((MapFragment) activity.getFragmentManager().findFragmentById(R.id.map)).getMap().click(paris);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Clicks Start, checks that the recorded service intent names MyForegroundService, and creates
     * the service from that same intent so it gets the extras the activity set.
     */
    private void startMock() {
        openAndPick();
        activity.findViewById(R.id.tv_start).performClick();
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyForegroundService.class.getName(), started.getComponent().getClassName());
        // Flags 0 and start id 1 are passed to onStartCommand.
        service = Robolectric.buildService(MyForegroundService.class, started).create().startCommand(0, 1);
        // Pushes one fix right away, so the test can read it back without waiting on any timer.
        MyForegroundService.pushMockLocation();
    }

    @Test
    public void startMockMakesTheTestProvidersReportThePickedPlace() {
        startMock();

        // With the provider shadow in place, the plain LocationManager API returns the last fix
        // the service set.
        Location gps = ((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        assertEquals(paris.latitude, gps.getLatitude(), 1e-9);
        assertEquals(paris.longitude, gps.getLongitude(), 1e-9);
        // The fix must carry an epoch-milliseconds wall-clock time; a time left at 0 or taken from
        // a small clock fails this bound.
        assertTrue(gps.getTime() > 1_000_000_000_000L);
        // The service must be running in the foreground with a notification.
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        assertEquals(app.getString(R.string.stop), activity.mBtnStartOrEnd.getText().toString());
    }

    @Test
    public void stopRemovesTheTestProviders() {
        startMock();
        PrefsHelper.putInt(app, 1, "stop counting");

        // The same button now acts as Stop, because its label reads stop after startMock.
        activity.findViewById(R.id.tv_start).performClick();
        shadowOf(getMainLooper()).idle();

        // Shadow.extract returns the ShadowTestProviders attached to the LocationManager, which
        // exposes the providers it holds.
        ShadowTestProviders providers = Shadow.extract(app.getSystemService(Context.LOCATION_SERVICE));
        assertTrue(providers.testProviders.isEmpty());
        // mockRunning is a static flag on the service class, so it is read without a service
        // instance.
        assertFalse(MyForegroundService.mockRunning);
        assertEquals(app.getString(R.string.start), activity.mBtnStartOrEnd.getText().toString());
    }

    @Test
    public void withoutDeveloperOptionsStartShowsHelpThatLeadsToTheGuide() {
        // Must come before the activity is built, so the Start click sees developer options off.
        developerOptions(0);
        openAndPick();

        activity.findViewById(R.id.tv_start).performClick();
        shadowOf(getMainLooper()).idle();
        // With developer options off, Start shows HelpDialog instead of starting the service.
        HelpDialog dialog = (HelpDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_guide).performClick();

        org.robolectric.shadows.ShadowActivity.IntentForResult guide = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(HowToUseActivity.class.getName(), guide.intent.getComponent().getClassName());
        // 309 is the request code the activity passes when it opens the guide.
        assertEquals(309, guide.requestCode);
        assertFalse(activity.mocking);
    }

    @Test
    public void aPickedMapStyleIsAppliedAndKept() {
        openAndPick();

        activity.findViewById(R.id.iv_map_style).performClick();
        shadowOf(getMainLooper()).idle();
        RecyclerView styles = ((MapStyleDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.rv_map_style);
        // Adapter position 2 must apply MAP_TYPE_SATELLITE and store 2 under "pref map style"; the
        // holder exists only because the dialog was shown and the looper idled.
        styles.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, activity.googleMap.getMapType());
        // 0 is the default passed in, so the check also fails if nothing was stored.
        assertEquals(2, PrefsHelper.getInt(app, 0, "pref map style"));
    }

    @Test
    public void theStarShowsWhetherTheTappedPlaceIsAFavourite() {
        // The favourite is saved before the activity opens, so the first pick lands exactly on a
        // stored place.
        new AddressResolver(app).addFavorite(new LocationBean(paris.latitude, paris.longitude, "Paris"));
        openAndPick();
        assertTrue(activity.favoriteSaved);

        ((MapFragment) activity.getFragmentManager().findFragmentById(R.id.map)).getMap().click(new LatLng(-34.9, -56.16));
        shadowOf(getMainLooper()).idle();
        // A tap at another point with no favourite saved turns favoriteSaved back to false.
        assertFalse(activity.favoriteSaved);
        // On a place that is not a favourite, the star opens AddFavoriteDialog, found by its tag
        // in the support fragment manager.
        activity.findViewById(R.id.iv_save).performClick();
        shadowOf(getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("AddFavoriteDialog"));
    }

    @Test
    public void aCancelledPermissionRequestStartsNothing() {
        // With location permissions denied, Start asks for them instead of starting the service.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        openAndPick();
        activity.findViewById(R.id.tv_start).performClick();
        shadowOf(getMainLooper()).idle();

        // Empty permission and result arrays are what Android delivers when a request is
        // interrupted, so this simulates a cancelled request for code 100.
        activity.onRequestPermissionsResult(100, new String[0], new int[0]);
        shadowOf(getMainLooper()).idle();
        // getNextStartedService returns null when no service was started.
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(activity.mocking);
    }

    @Test
    public void backFromLocationSettingsWithLocationStillOffShowsTheFallbackAsTheCurrentPlace() {
        openAndPick();
        // Location is switched off after the pick, so the return from settings finds it still off.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);

        // Request code 123 with result code 0 (RESULT_CANCELED) and no data intent simulates
        // coming back from the settings screen.
        activity.onActivityResult(123, 0, null);
        shadowOf(getMainLooper()).idle();
        assertNull(activity.mockMarker);
        // The current-place marker must sit at the activity's fallback latitude, pinned here to
        // nine decimals.
        assertEquals(34.138502759528514, activity.currentMarker.getPosition().latitude, 1e-9);
    }
}
