/*
 * Opens the main screen and checks that its display event reaches both Firebase and Umeng with the
 * same value.
 */
package app.analytics;

import static org.junit.Assert.assertTrue;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import androidx.test.core.app.ApplicationProvider;

import location.changer.fake.gps.spoof.emulator.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @Test
    public void mainScreenLogsThroughFirebaseAndUmeng() {
        // Umeng pre-initialization must already have happened during application startup, before
        // any screen is built.
        assertTrue(UMConfigure.preInited);
        // The recorder keeps event names and their parameter bundles in two lists matched by
        // index, which is why the bundle is read at the name's position.
        FirebaseAnalytics.Recorder firebase = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext()).a;
        firebase.names.clear();
        firebase.params.clear();
        // All three lists are cleared first so only events from this activity launch are searched.
        MobclickAgent.events.clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        int i = firebase.names.indexOf("main_page_display");
        assertTrue(i >= 0);
        String value = firebase.params.get(i).getString("main_page_display");
        assertTrue(value.endsWith("_joystick"));
        // Umeng receives the event as name and value joined by a slash, for example
        // main_page_display/x_joystick.
        assertTrue(MobclickAgent.events.contains("main_page_display/" + value));
    }
}
