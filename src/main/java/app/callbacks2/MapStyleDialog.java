/*
 * Fills a two-column grid with four style entries in a fixed order and routes item clicks through
 * a MultiCallback that wraps a DialogHolder for this dialog. Once the grid is up, it reads the
 * stored style position on the IO scheduler and marks it on the main thread. The four-argument
 * form skips all of this: it only sets the loading layout and attaches kind-9 show and dismiss
 * listeners.
 */
package app.callbacks2;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.location.MultiCallback;
import app.ui.dialog.DialogDismissListener;
import app.ui.dialog.DialogShowListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import items.MapStyle;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.adapter.MapStyleAdapter;
import location.ui.helpers.ActionHandler;
import schedulers.SchedulerProvider;
import tasks.TaskObservable;

/**
 * The map style picker (auto, normal, satellite, night): the stored style is marked, and a pick
 * is stored and handed to host (a selection.SelectionHost). The four-argument form is the ad
 * display's full-screen cover (displayState an app.update.AdDisplayState, host its content).
 */
public final class MapStyleDialog extends Dialog {
    public final Object host;
    /**
     * Created in both forms but filled and attached only by the two-argument constructor.
     */
    public final MapStyleAdapter adapter = new MapStyleAdapter();
    /**
     * Not final, because only the four-argument constructor assigns it.
     */
    public Object displayState;

    public MapStyleDialog(Object displayState, Activity activity, Object content, Activity owner) {
        super(activity, R.style.DeleteDialogTheme);
        this.displayState = displayState;
        this.host = content;
        setContentView(R.layout.dialog_map_loading_layout);
        setOnShowListener(new DialogShowListener(this, 9));
        setOnDismissListener(new DialogDismissListener(this, 9));
    }

    public MapStyleDialog(Activity activity, Object host) {
        super(activity, R.style.DeleteDialogTheme);
        this.host = host;
        setContentView(R.layout.dialog_map_style);
        // Add order fixes each position: auto 0, normal 1, satellite 2, night 3. The stored value
        // read below must use the same indices.
        adapter.styles = new ArrayList<>();
        adapter.styles.add(new MapStyle(R.mipmap.ic_map_style_auto, R.string.map_style_auto));
        adapter.styles.add(new MapStyle(R.mipmap.ic_map_style_normal, R.string.map_style_normal));
        adapter.styles.add(new MapStyle(R.mipmap.ic_map_style_satellite, R.string.map_style_satellite));
        adapter.styles.add(new MapStyle(R.mipmap.ic_map_style_night, R.string.map_style_night));
        adapter.listener = new MultiCallback(new DialogHolder(this), 0);
        RecyclerView list = findViewById(R.id.rv_map_style);
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        list.setAdapter(adapter);
        // The kind-13 ActionHandler task runs off the main thread. The result comes back on the
        // main thread because the adapter may only be touched there.
        new TaskObservable(new ActionHandler(this, 13)).subscribeOn(SchedulerProvider.IO).observeOn(AndroidSchedulers.mainThread())
                .subscribe(style -> {
                    // The emitted value is cast to Integer and used as the highlighted position. A
                    // stored 2, for example, marks satellite.
                    adapter.selectedPosition = (Integer) style;
                    adapter.notifyDataSetChanged();
                }, Functions.ON_ERROR_MISSING);
    }
}
