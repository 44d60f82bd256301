/*
 * Checks the splash start-up path. After the splash is set up, the test waits for AdsInitializer
 * to flag the SDK as initialized. It then asserts that DelegatingAdHost.EMPTY delegates to
 * AdsInitializer, that the consent information allows ad requests and that the flag is set.
 */
package app.ads.runtime;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.TimeUnit;

import app.ads7.AdsInitializer;
import app.ads9.DelegatingAdHost;
import location.changer.fake.gps.spoof.emulator.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ads.PlayStoreInstall.class)
public class AdMobStartupTest {
    @Test
    public void splashAsksConsentThenStartsMobileAds() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        // Start-up also runs on other threads, so the loop sleeps real time, up to 50 × 100 ms,
        // and idles the main looper between polls.
        for (int i = 0; i < 50 && !AdsInitializer.INSTANCE.sdkInitialized.get(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        }
        // An identity comparison: the delegate must be that very instance.
        assertTrue(DelegatingAdHost.EMPTY.delegate == AdsInitializer.INSTANCE);
        // The consent information is looked up for the application context and must allow ad
        // requests once the splash's consent step has run.
        assertTrue(UserMessagingPlatform.getConsentInformation(ApplicationProvider.getApplicationContext()).canRequestAds());
        // Checked again in case the loop above gave up after 50 rounds.
        assertTrue(AdsInitializer.INSTANCE.sdkInitialized.get());
    }
}
