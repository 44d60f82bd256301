/*
 * Builds the main screen under Robolectric and checks what fills its ad slot. With no banner
 * placement set, the slot holds a house card. With a placement set, it holds a Unity BannerView.
 * For a lifetime VIP it holds nothing, and the container is hidden. Tests run in name order, and
 * each one clears the banner placement afterwards so a unit set by one test never carries into the
 * next.
 */
package app.ads8;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.unity3d.services.banners.BannerView;

import java.util.concurrent.TimeUnit;

import adformat.AdFormat;
import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.R;
import prefs.PrefsHelper;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BannerAdTest {
    /**
     * Runs after every test, so the placement set in the Unity test is cleared before the VIP test
     * and before any rerun.
     */
    @After
    public void noBannerUnit() {
        AdFormat.BANNER.setPlacementId(4, "");
    }

    private ViewGroup mainScreenSlot() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Five simulated seconds let delayed ad loading posted during startup run before the slot
        // is read.
        shadowOf(getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, main.adContainer.getVisibility());
        return main.findViewById(R.id.ad);
    }

    @Test
    public void houseCardFillsTheSlotWithoutABannerUnit() {
        ViewGroup slot = mainScreenSlot();
        assertEquals(1, slot.getChildCount());
        assertNotNull(slot.getChildAt(0).findViewById(R.id.tv_name));
    }

    @Test
    public void unityBannerFillsTheSlot() {
        AdFormat.BANNER.setPlacementId(4, "Banner_Test");
        ViewGroup slot = mainScreenSlot();
        // Only the last child is checked, so the test holds whether or not the house card still
        // sits before the banner.
        assertTrue(slot.getChildAt(slot.getChildCount() - 1) instanceof BannerView);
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
