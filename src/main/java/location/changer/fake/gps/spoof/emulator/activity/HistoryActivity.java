/*
 * Mock-history screen. refreshHistory loads the list through an event dispatcher on the io
 * scheduler and sets it on the adapter on the main thread. Deleting one row removes it by
 * coordinates and address, then refreshes. The adapter holds this activity so its row delete
 * buttons can call deleteHistory, while row taps return through onItemClick.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapter.OnItemClickListener;
import app.events.EventDispatcher;
import app.imageload.TaskDispatcher;
import app.joystick.listeners.HistoryClickListener;
import app.joystick.listeners.HistoryLocationRunnable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import l8.MockHistoryDao;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.adapter.HistoryRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;
import tasks.TaskObservable;

/** The mock history, newest first: pick, delete one or delete all. */
public class HistoryActivity extends BaseActivity implements OnItemClickListener {
    public MockDatabase database;
    public MockHistoryDao historyDao;
    public HistoryRecyclerViewAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    public void init() {
        adapter = new HistoryRecyclerViewAdapter(this);
        adapter.activity = this;
        adapter.itemClickListener = this;
        adapter.emptyView = findViewById(R.id.empty_view);
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(new HistoryClickListener(this, 0));
        findViewById(R.id.tv_delete_all).setOnClickListener(new HistoryClickListener(this, 1));
        refreshHistory();
    }

    public final void refreshHistory() {
        // The raw List cast relies on the dispatcher producing a list; the adapter replaces its
        // whole data set each time.
        new TaskObservable(new EventDispatcher(this, 4)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> adapter.setDataList((List) list), Functions.ON_ERROR_MISSING);
    }

    public final void deleteHistory(LocationBean bean) {
        // Rows match on latitude, longitude and address together, so every entry sharing all three
        // is removed by one call.
        historyDao.deleteByLocation(bean.getLatitude(), bean.getLongitude(), bean.getAddress());
        refreshHistory();
    }

    public final void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            // Any other clicked view is the delete-all button, which hands the work to dispatcher
            // task 9.
            finish();
        } else {
            new TaskDispatcher(this, 9).run();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Mode 0 when started for a result, 1 otherwise; the bean comes from the clicked position.
        new HistoryLocationRunnable(this, (LocationBean) adapter.dataList.get(position), getCallingActivity() != null ? 0 : 1).run();
    }
}
