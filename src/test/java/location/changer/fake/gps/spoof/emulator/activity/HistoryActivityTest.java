/*
 * Seeds three history entries through the DAO, then checks that the history list shows them newest
 * first. It checks that deleting a row and clearing all remove entries from the database, and that
 * picking a row opens the mock location screen with that place. It also provides row, which the
 * favorites test shares.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.geo.Coordinate;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import l8.MockHistoryDao;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * RecyclerView creates view holders only during layout, so the list is measured and laid out
     * at 1080 by 1920 first. Asking for a position that is not laid out gives no holder and fails.
     */
    static View row(RecyclerView list, int position) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsNewestFirstDeletesAndPicks() throws InterruptedException {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        MockHistoryDao dao = MockDatabase.getInstance(ApplicationProvider.getApplicationContext()).historyDao();
        // Inserted from oldest to newest; the list shows the last insert at position 0.
        dao.insertHistory(new Coordinate(10.5, 20.5, "Old"));
        dao.insertHistory(new Coordinate(11.5, 21.5, "New"));
        dao.insertHistory(new Coordinate(12.5, 22.5, "Newest"));

        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(3, activity.adapter.getItemCount());
        assertEquals("Newest", ((LocationBean) activity.adapter.dataList.get(0)).getAddress());

        row(list, 0).findViewById(R.id.iv_delete).performClick();
        shadowOf(getMainLooper()).idle();
        // Deleting Newest leaves New on top, so the next row click opens latitude 11.5.
        assertEquals(2, dao.getAllHistory().size());

        row(list, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MockLocationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("from favorite or history", false));
        assertEquals(11.5, ((LocationBean) next.getSerializableExtra("data")).getLatitude(), 0);

        activity.findViewById(R.id.tv_delete_all).performClick();
        // Clearing all may finish off the main thread, so the main looper is idled every 10 ms for
        // up to about three seconds until the adapter is empty.
        for (int i = 0; i < 300 && activity.adapter.getItemCount() > 0; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(0, dao.getAllHistory().size());
        assertEquals(0, activity.adapter.getItemCount());
    }
}
