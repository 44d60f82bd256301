/*
 * Follows the real launch path. The launcher intent must resolve to the splash screen inside the
 * custom application, and its Go button must appear. Clicking Go must finish the splash and start
 * a main screen that builds with its change-location button visible.
 */
package location.changer.fake.gps.spoof.emulator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import java.util.concurrent.TimeUnit;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void runIoOnTheCallingThread() {
        // Runs io-scheduled Rx work on the calling thread during the test; this is undone after
        // it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void launcherShowsSplashThenGoOpensMain() {
        Context app = ApplicationProvider.getApplicationContext();
        assertTrue(app instanceof MyApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        long end = System.currentTimeMillis() + 10000;
        // Polls until Go appears, capped at ten wall-clock seconds. Each round moves the main
        // looper 100 simulated ms for delayed steps and sleeps 20 ms so work on other threads can
        // progress.
        while (splash.mBtnGo.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            SystemClock.sleep(20);
        }
        assertEquals(View.VISIBLE, splash.mBtnGo.getVisibility());
        splash.mBtnGo.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Built from the very intent the splash started, so any extras it set are what the main
        // screen sees.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.bg_change_location).getVisibility());
    }
}
