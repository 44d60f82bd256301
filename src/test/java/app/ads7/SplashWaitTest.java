/*
 * Without the Play install shadow, the test calls loadSplashAd directly and checks that the
 * splash's go button is visible once the ad wait is over.
 */
package app.ads7;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.util.concurrent.TimeUnit;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashWaitTest {
    @Test
    public void splashShowsGoWhenTheAdWaitEnds() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.loadSplashAd();
        // The sleep is real time, not looper time, so work on other threads can finish. The
        // one-second idle then runs what that work posted to the main looper.
        Thread.sleep(3000);
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // VISIBLE is required exactly; GONE or INVISIBLE fails the test.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.btn_go).getVisibility());
    }
}
