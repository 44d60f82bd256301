/*
 * Checks the guide as reached from the splash with developer options off. Its settings button
 * opens the device info screen. Back returns to the splash, flagged as coming from the guide, and
 * finishes the guide.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowToUseActivityTest {
    @Test
    public void fromTheSplashItGuidesToDeveloperOptionsAndBackReturnsToTheSplash() {
        // Developer options are switched off before launch; the asserts below hold for that state.
        Settings.Global.putInt(ApplicationProvider.getApplicationContext().getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
        HowToUseActivity activity = Robolectric.buildActivity(HowToUseActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), HowToUseActivity.class).putExtra("isSplashJump", true)).setup().get();

        activity.findViewById(R.id.tv_go_settings).performClick();
        // Device info settings is where Android lets developer options be turned on, by tapping
        // the build number.
        assertEquals(Settings.ACTION_DEVICE_INFO_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        activity.findViewById(R.id.iv_back).performClick();
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("from how use", false));
        assertTrue(activity.isFinishing());
    }
}
