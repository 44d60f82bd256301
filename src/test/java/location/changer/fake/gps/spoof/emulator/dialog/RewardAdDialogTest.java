/*
 * Checks that, with the start counter preset to 10, pressing Start on MockLocationActivity shows
 * RewardAdDialog and that watching the ad leads to MyForegroundService being started. The splash
 * activity runs first to start the ad SDK, and an interstitial is preloaded before the map opens.
 * These steps finish on background threads, so waitFor polls them with real sleeps and main-looper
 * time. The PlayStoreInstall shadow joins the test providers shadow in @Config.
 */
package location.changer.fake.gps.spoof.emulator.dialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.concurrent.TimeUnit;

import ads.AdDispatcher;
import ads.callbacks.InterstitialAdManager;
import app.ads7.AdsInitializer;
import helper.ShadowTestProviders;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.SplashActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;
import prefs.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowTestProviders.class, ads.PlayStoreInstall.class})
public class RewardAdDialogTest {
    @Test
    public void afterTheFreeStartsAWatchedRewardAdStartsTheMock() {
        // RxJava work sent to the io scheduler runs inline on the calling thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        // Developer options are written into both tables under one key, like developerOptions in
        // MockLocationActivityTest.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        PrefsHelper.putBoolean(app, "is_show_rate_dialog", true);
        // The counter is preset to 10 before any activity opens, which is the state in which Start
        // offers the reward ad here.
        PrefsHelper.putInt(app, 10, "start counting");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The SDK sets this flag from a background thread, so the test must poll for it.
        waitFor(() -> AdsInitializer.INSTANCE.sdkInitialized.get());
        InterstitialAdManager ads = InterstitialAdManager.getInstance();
        ads.createConfig().slot.setString(1, "inter-unit");
        ads.preloadAd(app, null);
        // Loading also finishes off the main thread, so the test polls until the ad for that slot
        // is ready.
        waitFor(() -> ads.isLoaded(ads.createConfig().slot));

        MockLocationActivity activity = Robolectric.buildActivity(MockLocationActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        ((MapFragment) activity.getFragmentManager().findFragmentById(R.id.map)).getMap().click(new LatLng(48.8566, 2.3522));
        // With the counter at 10, Start shows RewardAdDialog instead of starting the service.
        activity.findViewById(R.id.tv_start).performClick();
        shadowOf(getMainLooper()).idle();
        ((RewardAdDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_watch_ad).performClick();

        // A one-element array lets the lambda hand back the intent it found, because locals
        // captured by a lambda must be effectively final.
        Intent[] started = new Intent[1];
        // getNextStartedService removes the intent it returns, so it is kept in started[0] for the
        // assertion below.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        // An ad must have been dismissed before the service started.
        assertTrue(AdDispatcher.lastDismissTime > 0L);
        assertEquals(MyForegroundService.class.getName(), started[0].getComponent().getClassName());
        RxJavaPlugins.reset();
    }

    /** The ad start-up and loads also run on background threads: give them real time, then run the main looper. */
    private static void waitFor(java.util.function.BooleanSupplier done) {
        // At most 50 rounds of 100 ms real sleep plus one second of looper time each; if done
        // never turns true the loop just ends, and the assertion after the call fails.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt during the sleep becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
            // Runs main-looper tasks posted by the background work, and moves the clock a second
            // so delayed tasks fire as well.
            shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        }
    }
}
