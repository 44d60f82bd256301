/*
 * Robolectric tests of the interstitial before the history screen. Each test runs the splash,
 * preloads the interstitial and opens the main screen. It then clicks the history entry and checks
 * both AdDispatcher.lastDismissTime and that HistoryActivity was started next. With a normal user
 * a dismiss time is recorded. With the lifetime-VIP flag or a forced load error the time stays 0,
 * and history still opens.
 */
package ads.callbacks;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import java.util.concurrent.TimeUnit;

import ads.AdDispatcher;
import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.SplashActivity;
import location.changer.fake.gps.spoof.emulator.activity.HistoryActivity;
import prefs.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ads.PlayStoreInstall.class)
public class InterstitialGateTest {
    @Before
    public void startWithAnInterstitialUnit() {
        ApplicationProvider.getApplicationContext();
        // The static dismiss time would otherwise carry over from an earlier test in the same
        // process.
        AdDispatcher.lastDismissTime = 0L;
        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        // Slot 1 is reset and removed as a listener so that each test starts from the same slot
        // state. The test unit id is then set.
        manager.createConfig().slot.reset(1);
        manager.removeListener(manager.createConfig().slot);
        manager.createConfig().slot.setString(1, "inter-unit");
    }

    @After
    public void loadsSucceedAgain() {
        // MobileAds.loadError is static, so a forced error is cleared after each test to keep it
        // out of the next one.
        MobileAds.loadError = null;
    }

    private MainActivity openHistoryFromMain() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        // The preload is started by hand with a null second argument.
        manager.preloadAd(ApplicationProvider.getApplicationContext(), null);
        // Waits up to 30 rounds of 100 ms real sleep, each followed by one second of looper time,
        // and stops early once the slot reports loaded. A failing load runs all 30 rounds and the
        // test then carries on regardless.
        for (int i = 0; i < 30 && !manager.isLoaded(manager.createConfig().slot); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        // Five seconds of looper time after the click lets the gate's work on the main thread run
        // before the started activity is read.
        main.findViewById(R.id.bg_history).performClick();
        shadowOf(getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        return main;
    }

    @Test
    public void historyOpensAfterTheInterstitialIsDismissed() {
        MainActivity main = openHistoryFromMain();
        // A non-zero dismiss time is the sign this test uses that the interstitial ran before
        // history opened.
        assertTrue(AdDispatcher.lastDismissTime > 0L);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void vipUserOpensHistoryWithoutAnAd() {
        // The VIP preference is written before the flow starts, so it is already stored when the
        // click reaches the gate.
        PrefsHelper.putBoolean(ApplicationProvider.getApplicationContext(), "save_is_lifetime_vip", true);
        MainActivity main = openHistoryFromMain();
        // 0 means no ad was dismissed on the way, yet history must still be the next activity.
        assertEquals(0L, AdDispatcher.lastDismissTime);
        assertEquals(HistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedLoadStillOpensHistory() {
        // A LoadAdError with code 3 and message "no fill" is placed in the static test hook so
        // that the preload fails.
        MobileAds.loadError = new LoadAdError(3, "no fill", "test", null, null);
        MainActivity main = openHistoryFromMain();
        assertEquals(0L, AdDispatcher.lastDismissTime);
        assertEquals(HistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
