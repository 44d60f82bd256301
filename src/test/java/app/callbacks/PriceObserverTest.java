/*
 * Launches the splash screen and waits for the product prices it fetches to be cached in
 * preferences as a currency code and a yearly amount.
 */
package app.callbacks;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.TextUtils;

import androidx.test.core.app.ApplicationProvider;

import location.changer.fake.gps.spoof.emulator.SplashActivity;
import prefs.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriceObserverTest {
    @Test
    public void splashCachesPrices() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // Runs work the application posted at startup before the splash is built.
        shadowOf(getMainLooper()).idle();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Up to 50 rounds of 100 ms real sleep, about five seconds, give background work time;
        // each idle delivers whatever that work posted to the main thread.
        for (int i = 0; i < 50 && TextUtils.isEmpty(PrefsHelper.getString(app, "CURRENCY_CODE")); i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("USD", PrefsHelper.getString(app, "CURRENCY_CODE"));
        // Amounts are kept in micros, millionths of the currency unit, so 990000 is 0.99 USD.
        assertEquals(990000L, PrefsHelper.getLong(app, "YEAR_AMOUNT_MICRO", -1L));
    }
}
