/*
 * Checks that when the rate-dialog flag is left unset, the first Start on MockLocationActivity
 * shows the rating dialog. A five-star rating must show the thank-you text at once and, after a
 * posted delay, open the app's store listing. Unlike MockLocationActivityTest, it picks no place
 * before clicking Start.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;

import app.callbacks2.MapSettingsHolder;
import location.changer.fake.gps.spoof.emulator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    @Test
    public void firstStartAsksForARatingAndFiveStarsOpenTheStoreListing() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        MockLocationActivity activity = Robolectric.buildActivity(MockLocationActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();

        // No idle is needed before reading the dialog: it is shown inside the click itself.
        activity.findViewById(R.id.tv_start).performClick();
        MapSettingsHolder dialog = (MapSettingsHolder) ShadowDialog.getLatestDialog();
        // Setting the rating fires the bar's listener, which swaps the content text right away.
        dialog.ratingBar.setRating(5f);
        assertEquals(app.getString(R.string.thank_you), dialog.contentText.getText().toString());
        // The store launch is posted with a delay, and 600 ms of looper time is enough to run it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The listing URI must end with id= followed by this app's package name.
        assertTrue(store.getData().toString().endsWith("id=" + app.getPackageName()));
    }
}
