/*
 * Sets up location permissions, high-accuracy location mode, developer settings, the mock location
 * app op, overlay permission, a GPS fix and the battery optimization exemption. It then presses
 * start and checks three things: JoystickService is started at the screen's start position, the
 * button turns selected, and the place is saved as the latest history entry.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class JoystickActivityTest {
    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void startWithAllPermissionsStartsTheJoystickServiceAtThePlace() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        Settings.Secure.putInt(app.getContentResolver(), "development_settings_enabled", 1);
        // Allowing OPSTR_MOCK_LOCATION for this uid and package is what marks the app as the
        // device's mock location app.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.5);
        here.setLongitude(13.25);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A last known GPS fix at 52.5, 13.25 makes a current place available to the screen.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);

        JoystickActivity activity = Robolectric.buildActivity(JoystickActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.btn_start).performClick();
        shadowOf(getMainLooper()).idle();

        // Robolectric records started services instead of running them, so the intent is read back
        // here.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(JoystickService.class.getName(), started.getComponent().getClassName());
        // The service's static position must equal the activity's start position, and the latest
        // history latitude must match it too, so one place reaches both.
        assertEquals(activity.startPosition, JoystickService.position);
        assertTrue(activity.binding.btnStart.isSelected());
        assertEquals(JoystickService.position.latitude, MockDatabase.getInstance(app).historyDao().getLatestHistory().latitude, 0);
    }
}
