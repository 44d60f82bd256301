/*
 * Seeds two favorites through AddressResolver, then drives the favorites list. It renames the
 * second favorite through the AddFavoriteDialog, removes the first through its confirm dialog, and
 * picks the remaining row to open the mock location screen with it. Row views come from
 * HistoryActivityTest.row, which lays the list out so view holders exist.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import java.time.Duration;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.events.AddressResolver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {
    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void listsRenamesRemovesAndPicks() {
        // Set inside the test so the store's writes and the activity's loads run on the calling
        // thread; it is reset in tearDown.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        AddressResolver store = new AddressResolver(ApplicationProvider.getApplicationContext());
        store.addFavorite(new LocationBean(1.25, 2.25, "First street", "Home"));
        // The asserts below rely on rows keeping this order. Row 1 is renamed and row 0 removed,
        // so the renamed favorite ends up as the only row.
        store.addFavorite(new LocationBean(3.25, 4.25, "Second street"));

        FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, activity.adapter.getItemCount());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        HistoryActivityTest.row(list, 1).findViewById(R.id.btn_rename).performClick();
        shadowOf(getMainLooper()).idle();
        // The dialog is found by its fragment tag, and its custom view's first child is the name
        // field.
        AlertDialog rename = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AddFavoriteDialog")).getDialog();
        ((EditText) ((ViewGroup) rename.findViewById(android.R.id.custom)).getChildAt(0)).setText("Work");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Work", ((LocationBean) activity.adapter.dataList.get(1)).getDisplayName());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        HistoryActivityTest.row(list, 0).findViewById(R.id.btn_remove_favorite).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Removing asks for confirmation first; tv_delete confirms it.
        confirm.findViewById(R.id.tv_delete).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, activity.adapter.getItemCount());

        // Only the renamed favorite remains, so row 0 now carries the display name Work into the
        // started intent.
        HistoryActivityTest.row(list, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MockLocationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Work", ((LocationBean) next.getSerializableExtra("data")).getDisplayName());
    }
}
