/*
 * Checks that, with a banner unit id and the Play install shadow, the main screen ends up with an
 * ad view inside its R.id.ad container.
 */
package ads.banner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import adformat.AdFormat;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ads.PlayStoreInstall.class)
public class AdMobBannerTest {
    @Test
    public void mainScreenShowsAnAdMobBanner() {
        // The unit id is set before the activity is built, so it is in place during set-up.
        AdFormat.BANNER.setString(1, "banner-unit");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Ten seconds of looper time runs the delayed main-thread work without real waiting. No
        // background threads are waited for here.
        shadowOf(getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        assertNotNull(BannerAdManager.findAdView((ViewGroup) main.findViewById(R.id.ad)));
    }
}
