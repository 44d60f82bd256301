/*
 * Covers SearchAddressActivity's search. An empty query shows a toast and leaves the result list
 * empty. A typed query goes through the activity's Geocoder, whose answer the Robolectric shadow
 * supplies. Tapping the single result hands it back to the caller as a LocationBean in the "data"
 * extra, finishes the activity and adds one history entry.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Address;
import android.widget.EditText;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.time.Duration;
import java.util.Collections;
import java.util.Locale;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchAddressActivityTest {
    @After
    public void tearDown() {
        // Restores the real io scheduler after the test swapped in trampoline.
        RxJavaPlugins.reset();
    }

    @Test
    public void geocodesAQueryAndReturnsThePickedPlace() {
        // Geocoding sent to the io scheduler runs inline, so results are in the adapter once the
        // looper idles.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        SearchAddressActivity activity = Robolectric.buildActivity(SearchAddressActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        Address place = new Address(Locale.US);
        place.setLatitude(48.5);
        place.setLongitude(2.25);
        place.setAddressLine(0, "Test square 1");
        // The shadowed geocoder answers with this one-element list, so a search yields exactly one
        // row.
        shadowOf(activity.addressResolver.geocoder).setFromLocation(Collections.singletonList(place));

        activity.findViewById(R.id.tv_search).performClick();
        // Clicking search with an empty field shows the please-input toast and fills no rows.
        assertEquals(activity.getString(R.string.please_input_address), ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.searchResultAdapter.getItemCount());

        ((EditText) activity.findViewById(R.id.et_search)).setText("Test square");
        // A second of looper time lets any delayed work queued by the text change run before the
        // search click.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.tv_search).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, activity.searchResultAdapter.getItemCount());

        // HistoryActivityTest.row returns the item view at position 0 of the result RecyclerView.
        HistoryActivityTest.row(activity.findViewById(R.id.rv_search_result), 0).performClick();
        shadowOf(getMainLooper()).idle();
        // 30865 is the result code the activity sets when it returns a picked place.
        assertEquals(30865, shadowOf(activity).getResultCode());
        LocationBean picked = (LocationBean) shadowOf(activity).getResultIntent().getSerializableExtra("data");
        assertEquals(48.5, picked.getLatitude(), 0);
        assertEquals("Test square 1", picked.getAddress());
        assertTrue(activity.isFinishing());
        // The pick is also written to the history table, which starts empty in a fresh test app.
        assertEquals(1, activity.databaseHelper.getHistory().size());
    }
}
