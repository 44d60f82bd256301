package app.ads8;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import java.util.concurrent.TimeUnit;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.R;
import prefs.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {
    @Test
    public void mainScreenPutsABannerIntoItsSlot() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, main.adContainer.getVisibility());
        assertTrue(((ViewGroup) main.findViewById(R.id.ad)).getChildCount() > 0);
    }

    @Test
    public void vipUserGetsNoBanner() {
        PrefsHelper.putBoolean(ApplicationProvider.getApplicationContext(), "save_is_lifetime_vip", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals(View.GONE, main.adContainer.getVisibility());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.ad)).getChildCount());
    }
}
