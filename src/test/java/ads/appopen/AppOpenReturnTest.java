package ads.appopen;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import ads.AdDispatcher;
import app.ads7.AdsInitializer;
import location.changer.fake.gps.spoof.emulator.MainActivity;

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
    public void returningToTheAppShowsTheAppOpenAd() {
        AdDispatcher.lastDismissTime = 0L;
        AdsInitializer.INSTANCE.getConsentConfig().slot.setString(1, "open-unit");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        assertEquals(1, AdsInitializer.INSTANCE.getConsentConfig().slot.getStatus(1));
        main.pause().stop();
        shadowOf(getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        main.restart().start().resume();
        shadowOf(getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        assertTrue(AdDispatcher.lastDismissTime > 0L);
    }
}
