/*
 * A Robolectric test of the app-open ad with the Play install shadow. The splash runs until slot 1
 * reports status 1. The main screen is then paused and stopped, which must leave
 * AdDispatcher.lastDismissTime unchanged. It is then restarted, after which the dismiss time must
 * become non-zero.
 */
package ads.appopen;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import ads.AdDispatcher;
import app.ads7.AdsInitializer;
import slots.AdSlot;
import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ads.PlayStoreInstall.class)
public class AppOpenReturnTest {
    @Test
    public void leavingShowsNothingAndReturningShowsTheAppOpenAd() {
        // Static state survives between tests in the same process. The dismiss time is therefore
        // reset to 0 here, because the final loop waits for it to leave 0.
        AdDispatcher.lastDismissTime = 0L;
        // The unit id is set before the splash is built, so it is already in place at start-up.
        AdsInitializer.INSTANCE.getConsentConfig().slot.setString(1, "open-unit");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // idleFor advances Robolectric's main-looper clock by ten seconds and runs whatever falls
        // due in that window, without waiting in real time.
        shadowOf(getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        AdSlot slot = AdsInitializer.INSTANCE.getConsentConfig().slot;
        // Polls up to 50 times, with 100 ms of real time each (about 5 s in total), and stops as
        // soon as slot 1's status reads 1.
        for (int i = 0; i < 50 && slot.getStatus(1) != 1; i++) idleAfter(100);
        assertEquals(1, slot.getStatus(1));
        splash.pause().stop().destroy();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        // This takes whatever value stands after the main screen's set-up; going to the background
        // must not change it.
        long shownBefore = AdDispatcher.lastDismissTime;
        main.pause().stop();
        shadowOf(getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(shownBefore, AdDispatcher.lastDismissTime);
        // Restarting through start and resume stands for returning to the app. The loop then
        // waits, in the same 50 × 100 ms steps, for a dismiss time to be recorded.
        main.restart().start().resume();
        for (int i = 0; i < 50 && AdDispatcher.lastDismissTime == 0L; i++) idleAfter(100);
        assertTrue(AdDispatcher.lastDismissTime > 0L);
    }

    /** The start-up and the loads also run on background threads: give them real time, then run the main looper. */
    private static void idleAfter(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }
}
