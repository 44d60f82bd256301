/*
 * Lets the user find a place and return it to the calling screen. init sets up four lists, each
 * with its own adapter and click listener, and loads favourites, search history and mock history
 * through startSearch. After a 300 ms delay, it hands the search field to SearchFieldListener. A
 * query typed into et_search is geocoded off the main thread by addressResolver and shown in the
 * result list. onLocationPicked records a chosen place in the history and passes it to
 * moveToLocation, which returns the place in an Intent and closes the screen. addressResolver and
 * databaseHelper are the same object, so search and all history reads and writes go through one
 * resolver.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.callbacks2.AdLoadCallback2;
import app.callbacks2.SearchFieldListener;
import app.events.AddressResolver;
import app.imageload.TaskDispatcher;
import app.joystick.listeners.SearchAddressClickListener;
import app.joystick.listeners.SearchHistoryClickListener;
import app.joystick.listeners.SearchResultClickListener;
import app.location.MultiCallback;
import app.messaging.MessageHandler;
import app.storage.HistoryDbHelper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import l8.MockHistoryDao;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.adapter.MockLocationAdapter;
import location.changer.fake.gps.spoof.emulator.adapter.SearchAddressRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.adapter.SearchFavoritesRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.adapter.SearchHistoryRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;
import location.ui.helpers.ActionHandler;
import tasks.TaskObservable;

/** Geocodes a typed address; also lists favorites, search history and mock history to pick from. */
public class SearchAddressActivity extends BaseActivity {
    /**
     * Static and not final, so any code can reassign it.
     */
    public static int requestCode = 4933;

    public AddressResolver addressResolver;
    public HistoryDbHelper databaseHelper;
    public MockDatabase database;
    public MockHistoryDao historyDao;
    public SearchAddressRecyclerViewAdapter searchResultAdapter;
    public SearchFavoritesRecyclerViewAdapter favoriteAdapter;
    public SearchHistoryRecyclerViewAdapter searchHistoryAdapter;
    public MockLocationAdapter mockHistoryAdapter;
    public Dialog loadingDialog;
    /**
     * Starts at 3, one count per list loaded in startSearch. It reaches zero only once favourites,
     * search history and mock history have all been set.
     */
    public final CountDownLatch latch = new CountDownLatch(3);

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_address;
    }

    @Override
    public void init() {
        addressResolver = new AddressResolver(this);
        // The same AddressResolver, seen through its HistoryDbHelper type; the history calls below
        // use this field.
        databaseHelper = addressResolver;
        searchResultAdapter = new SearchAddressRecyclerViewAdapter(this);
        // The result and favourite lists share SearchResultClickListener, told apart by the tags 0
        // and 1. The two history lists do the same with SearchHistoryClickListener.
        searchResultAdapter.itemClickListener = new SearchResultClickListener(this, 0);
        favoriteAdapter = new SearchFavoritesRecyclerViewAdapter(this);
        favoriteAdapter.itemClickListener = new SearchResultClickListener(this, 1);
        mockHistoryAdapter = new MockLocationAdapter(this);
        mockHistoryAdapter.itemClickListener = new SearchHistoryClickListener(this, 0);
        searchHistoryAdapter = new SearchHistoryRecyclerViewAdapter(this);
        // The history adapter also receives the activity itself, beyond its click listener.
        searchHistoryAdapter.activity = this;
        searchHistoryAdapter.itemClickListener = new SearchHistoryClickListener(this, 1);
        setList(R.id.rv_search_result, searchResultAdapter);
        setList(R.id.rv_favorites, favoriteAdapter);
        setList(R.id.rv_search_history, searchHistoryAdapter);
        setList(R.id.rv_mock_history, mockHistoryAdapter);
        findViewById(R.id.iv_back).setOnClickListener(new SearchAddressClickListener(this, 0));
        findViewById(R.id.tv_search).setOnClickListener(new SearchAddressClickListener(this, 1));
        findViewById(R.id.tv_delete_all).setOnClickListener(new SearchAddressClickListener(this, 2));
        // The call returns at once, because the two slower list loads run on io threads.
        startSearch();
        // Runs ActionHandler with tag 11 on a new thread; its result is ignored.
        new TaskObservable(new ActionHandler(this, 11)).subscribeOn(Schedulers.newThread()).subscribe();
        // Posting to the decor view runs SearchFieldListener's setup on the main thread 300 ms
        // after init.
        getWindow().getDecorView().postDelayed(new TaskDispatcher(new SearchFieldListener(this), 20), 300L);
    }

    @Override
    public void onDestroy() {
        // Started before super.onDestroy, with this activity passed in; it runs on an io thread
        // and nothing waits for it.
        new TaskObservable(new MultiCallback(this, 7)::loadFavorites).subscribeOn(Schedulers.io()).subscribe();
        super.onDestroy();
    }

    /**
     * Gives each list a vertical LinearLayoutManager and its adapter.
     */
    private void setList(int id, RecyclerView.Adapter adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /** Loads the favorites, the search history and the last mock places. */
    public final void startSearch() {
        MultiCallback favorites = new MultiCallback(addressResolver, 0);
        // Favourites load on an io thread and are delivered on the main thread, where the adapter
        // can be updated.
        new TaskObservable(favorites::loadFavorites).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            favoriteAdapter.setDataList((List) list);
            latch.countDown();
        }, Functions.ON_ERROR_MISSING);
        // Search history is read synchronously on the main thread, so it always counts down first.
        searchHistoryAdapter.setDataList(databaseHelper.getHistory());
        latch.countDown();
        new TaskObservable(new MessageHandler(this, 12)::execute).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            mockHistoryAdapter.setDataList((List) list);
            latch.countDown();
        }, Functions.ON_ERROR_MISSING);
    }

    /**
     * Back closes the screen, and delete-all runs TaskDispatcher with tag 15. Every other clicked
     * view runs a search with the trimmed text of et_search.
     */
    public final void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_delete_all) {
            new TaskDispatcher(this, 15).run();
        } else {
            search(((EditText) findViewById(R.id.et_search)).getText().toString().trim());
        }
    }

    private void search(String query) {
        // Empty or whitespace-only input, which trims to "", shows a prompt and skips both the
        // dialog and the lookup.
        if (TextUtils.isEmpty(query)) {
            Toast.makeText(this, R.string.please_input_address, Toast.LENGTH_SHORT).show();
            return;
        }
        // Shown before the lookup starts, and dismissed on both the success and the error path.
        loadingDialog = new AdLoadCallback2(this, getString(R.string.loading));
        loadingDialog.show();
        // The geocode runs on an io thread and its result comes back on the main thread; the
        // subscription is added to disposables.
        disposables.add(Observable.fromCallable(() -> addressResolver.search(query)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            loadingDialog.dismiss();
            // An empty result still replaces the list, clearing any earlier results, before the
            // failure toast appears.
            searchResultAdapter.setDataList(list);
            if (list.isEmpty()) {
                Toast.makeText(this, R.string.locate_failed, Toast.LENGTH_SHORT).show();
            }
        }, e -> {
            loadingDialog.dismiss();
            Toast.makeText(this, R.string.locate_failed, Toast.LENGTH_SHORT).show();
        }));
    }

    /**
     * Deletes the entry, then reloads the whole history from the helper instead of removing one
     * row from the adapter.
     */
    public final void deleteSearchHistory(LocationBean bean) {
        databaseHelper.deleteHistory(bean);
        searchHistoryAdapter.setDataList(databaseHelper.getHistory());
    }

    /** Keeps the place in the search history and hands it back to the map screen. */
    public static void onLocationPicked(SearchAddressActivity activity, LocationBean bean) {
        activity.databaseHelper.addHistory(bean);
        activity.moveToLocation(bean);
    }

    public final void moveToLocation(LocationBean bean) {
        Intent data = new Intent();
        data.putExtra("data", bean);
        // The caller reads the place from the "data" extra and must check the custom result code
        // 30865 rather than RESULT_OK.
        setResult(30865, data);
        finish();
    }
}
