/*
 * Checks that MyLocationActivity shows the device's last known GPS fix as a "(lat,lng)" text and
 * shares it through a chooser that wraps an ACTION_SEND intent. Permissions, location mode and the
 * shadowed last-known fix are all set before the activity is built, because it reads them during
 * setup.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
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

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import location.changer.fake.gps.spoof.emulator.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyLocationActivityTest {
    @After
    public void tearDown() {
        // Clears the io scheduler hook the test installs, so later tests in the same JVM get the
        // real scheduler back.
        RxJavaPlugins.reset();
    }

    @Test
    public void showsTheDevicePlaceAndSharesIt() {
        // RxJava work sent to the io scheduler runs inline, so the place lookup is done when the
        // looper idles.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.7128);
        here.setLongitude(-74.006);
        // The shadowed LocationManager returns here as the GPS provider's last known location.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        MyLocationActivity activity = Robolectric.buildActivity(MyLocationActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // Each coordinate appears as Java prints the double, with no rounding or padding.
        assertEquals("(40.7128,-74.006)", activity.binding.addressText.getText().toString());

        activity.binding.btnShare.performClick();
        // The activity starts a chooser, and the real share intent travels in its EXTRA_INTENT
        // extra.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text must end with a maps link built from the same two coordinates.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://www.google.com/maps/?q=40.7128,-74.006"));
    }
}
