/*
 * Serves one of several roles, chosen by which constructor built it, and the four Object fields
 * hold different things in each role. Built with no arguments it is a weak-reference cache: a
 * HashMap of keys to WeakResourceRef entries, a ReferenceQueue, and a single-thread executor that
 * starts a TaskDispatcher at once. Built with a MockDatabase_Impl it is the Room data access
 * object for mock_history: inserts go through MockHistoryInsertAdapter, deletes through a shared
 * MockHistoryDeleteStatement, and reads map rows to app.geo.Coordinate, newest id first. The
 * provider constructor backs get(), and the four-Object constructor feeds onComplete and
 * onPaidEvent. Each method casts the fields to the types it expects, so calling a method on an
 * instance built by another constructor throws ClassCastException.
 */
package l8;

import app.banner.TaskRunnable;

import app.imageload.CacheKey;
import app.imageload.CacheResource;
import app.imageload.ImageStageHandler;
import app.imageload.NamedThreadFactory;
import com.bumptech.glide.load.engine.Resource;
import app.imageload.ResourceListener;
import app.imageload.TaskDispatcher;
import app.imageload.WeakResourceRef;

import download.DownloadListener;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Provider;

import app.ads9.AdHandle;
import app.ads3.AdRequestBase;
import app.ads9.BaseAdHelper;


import app.ads7.AdsInitializer;

import ads.TaskAdapter;

import executors.AppExecutors;

import imaging.BitmapDecoder;

import location.changer.fake.gps.spoof.emulator.sql.MockDatabase_Impl;

import persistence.Store;

import scheduling.DataLoader;
import scheduling.Scheduler;

import codec.AdLog;

import app.ads2.AdTask;

import tracking.Tracker;

import util.FileUtils;

public final class MockHistoryDao implements DownloadListener, OnPaidEventListener, Provider {
    /**
     * Its type depends on the constructor: the cache map, the insert adapter, a Store provider, a
     * file name or an ad handle.
     */
    public final Object secondary;
    public final Object helper;
    public final Object primary;
    public Object provider;

    public MockHistoryDao(Object provider, Object primary, Object secondary, Object helper) {
        this.provider = provider;
        this.primary = primary;
        this.secondary = secondary;
        this.helper = helper;
    }

    /**
     * Synchronized with onReferenceCleared so that map changes from callers and from reference
     * processing do not interleave.
     */
    public synchronized void cachePut(CacheKey key, CacheResource resource) {
        WeakResourceRef put = (WeakResourceRef) ((HashMap) this.secondary).put(key, new WeakResourceRef(key, resource, (ReferenceQueue) this.helper));
        // A displaced entry loses its resource and is cleared, so if it is processed later,
        // onReferenceCleared finds a null resource and releases nothing a second time.
        if (put != null) {
            put.resource = null;
            put.clear();
        }
    }

    /**
     * Drops the mapping under the lock, then returns early when the entry is not cacheable or its
     * resource was already detached by cachePut.
     */
    public void onReferenceCleared(WeakResourceRef key) {
        Resource resource;
        synchronized (this) {
            ((HashMap) this.secondary).remove(key.key);
            if (!key.cacheable || (resource = key.resource) == null) {
                return;
            }
        }
        // The listener is called after the synchronized block, so its callback never runs while
        // this object's monitor is held.
        CacheResource cacheResource = new CacheResource(resource, true, false, key.key, (ResourceListener) this.provider);
        ResourceListener listener = (ResourceListener) this.provider;
        listener.onResourceReleased(key.key, cacheResource);
    }

    public void deleteByLocation(double latitude, double longitude, String address) {
        RoomDatabase roomDatabase = (MockDatabase_Impl) this.primary;
        // Room checks here that the call is not made inside a suspending transaction before it
        // uses the blocking API.
        roomDatabase.assertNotSuspendingTransaction();
        MockHistoryDeleteStatement mockHistoryDeleteStatement = (MockHistoryDeleteStatement) this.helper;
        // The shared statement is compiled once and reused, and the finally block hands it back
        // with release even when the delete throws.
        SupportSQLiteStatement acquire = mockHistoryDeleteStatement.acquire();
        acquire.bindDouble(1, latitude);
        acquire.bindDouble(2, longitude);
        // A null address is bound as SQL NULL, not as a string.
        if (address == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, address);
        }
        // endTransaction rolls back unless setTransactionSuccessful was reached, so a failed
        // delete leaves the table unchanged.
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            mockHistoryDeleteStatement.release(acquire);
        }
    }

    /**
     * Returns every row, newest id first, and an empty list when the table has no rows; the cursor
     * and query are released in finally.
     */
    public ArrayList getAllHistory() {
        RoomSQLiteQuery sqliteQuery = RoomSQLiteQuery.acquire("SELECT * FROM mock_history ORDER BY id DESC", 0);
        RoomDatabase roomDatabase = (MockDatabase_Impl) this.primary;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, sqliteQuery, false, null);
        try {
            // Column positions are looked up once before the loop, and getColumnIndexOrThrow
            // throws if the result lacks a column.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "address");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Latitude, longitude and the nullable address go to the constructor, and the row
                // id is copied into index afterwards.
                app.geo.Coordinate obj = new app.geo.Coordinate(query.getDouble(columnIndexOrThrow2), query.getDouble(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                obj.index = query.getInt(columnIndexOrThrow);
                arrayList.add(obj);
            }
            return arrayList;
        } finally {
            query.close();
            sqliteQuery.release();
        }
    }

    /**
     * Same mapping as getAllHistory, but limited to the highest id, so it returns null when
     * moveToFirst finds no row.
     */
    public app.geo.Coordinate getLatestHistory() {
        RoomSQLiteQuery sqliteQuery = RoomSQLiteQuery.acquire("SELECT * FROM mock_history ORDER BY id DESC LIMIT 1", 0);
        RoomDatabase roomDatabase = (MockDatabase_Impl) this.primary;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, sqliteQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "address");
            app.geo.Coordinate obj = null;
            if (query.moveToFirst()) {
                app.geo.Coordinate obj2 = new app.geo.Coordinate(query.getDouble(columnIndexOrThrow2), query.getDouble(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                obj2.index = query.getInt(columnIndexOrThrow);
                obj = obj2;
            }
            return obj;
        } finally {
            query.close();
            sqliteQuery.release();
        }
    }

    /**
     * INSERT OR REPLACE runs in its own transaction, so a replace either completes or is rolled
     * back as a whole.
     */
    public void insertHistory(app.geo.Coordinate mockPrefs) {
        RoomDatabase roomDatabase = (MockDatabase_Impl) this.primary;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            ((MockHistoryInsertAdapter) this.secondary).insert(mockPrefs);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Each call asks all four providers for their current instances and builds a new DataLoader,
     * so no loader is shared between calls.
     */
    @Override
    public Object get() {
        Executor executor = (Executor) ((Provider) this.primary).get();
        Store store = (Store) ((Provider) this.secondary).get();
        Scheduler scheduler = (Scheduler) ((ImageStageHandler) this.helper).get();
        Tracker tracker = (Tracker) ((Provider) this.provider).get();
        return new DataLoader(executor, store, scheduler, tracker);
    }

    @Override
    public void onComplete() {
        // The target file is the name in secondary inside the directory in primary, while
        // availability is checked on the separate file in helper.
        File file = new File((File) this.primary, (String) this.secondary);
        // When helper is not available the decode is skipped and a TaskDispatcher of kind 2 is
        // submitted instead.
        if (!FileUtils.isAvailable((File) this.helper)) {
            AppExecutors.getInstance().submit(new TaskDispatcher(this, 2));
            return;
        }
        Bitmap file_to_bitmap = BitmapDecoder.decode(file, BitmapDecoder.defaultOptions);
        // A null decode result posts nothing.
        if (file_to_bitmap != null) {
            AppExecutors.getInstance().post(new TaskRunnable(9, this, file_to_bitmap));
        }
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Needs the four-Object constructor: provider is the ad request, secondary the ad handle,
        // primary a Context and helper a String.
        AdRequestBase adRequest = (AdRequestBase) this.provider;
        adRequest.getClass();
        BaseAdHelper adHelper = AdsInitializer.INSTANCE;
        AdHandle adHandle = (AdHandle) this.secondary;
        // Revenue is logged only once the ads initializer is initialized and its component is
        // ready; otherwise only the cleanup below runs.
        if (adHelper.initialized.get() && adHelper.getComponent().isReady()) {
            try {
                HashMap hashMap = new HashMap();
                // Micros are converted to whole currency units, for example 1,500,000 micros
                // becomes 1.5.
                hashMap.put(AdLog.decrypt(new byte[]{}, new byte[]{}), Double.valueOf(adValue.getValueMicros() / 1000000.0d));
                hashMap.put(AdLog.decrypt(new byte[]{}, new byte[]{}), adValue.getCurrencyCode());
                String adUnitId = adHandle.getAdUnitId();
                // only the last five characters of the ad unit id are reported
                String adUnitSuffix = adUnitId.length() > 5 ? adUnitId.substring(adUnitId.length() - 5) : adUnitId;
                hashMap.put(AdLog.decrypt(new byte[]{}, new byte[]{}), adUnitSuffix);
                hashMap.put(AdLog.decrypt(new byte[]{}, new byte[]{}), adRequest.getFormat());
                hashMap.put(AdLog.decrypt(new byte[]{}, new byte[]{}), String.valueOf(adValue.getPrecisionType()));
                String str = null;
                // The value sent for this key is the last piece of the response description after
                // splitting on a separator, and it stays null when there is no response, no
                // description or no separator in it.
                if (adHandle.getResponse() != null && adHandle.getResponse().getDescription() != null && adHandle.getResponse().getDescription().contains(AdLog.decrypt(new byte[]{}, new byte[]{}))) {
                    String[] split = adHandle.getResponse().getDescription().split(AdLog.decrypt(new byte[]{}, new byte[]{}));
                    // String.split drops trailing empty strings, so a description made only of
                    // separators gives an empty array and str stays null.
                    if (split.length != 0) {
                        str = split[split.length - 1];
                    }
                }
                hashMap.put(AdLog.decrypt(new byte[]{}, new byte[]{}), str);
                TaskAdapter.getInstance().getClass();
                TaskAdapter.logEvent((Context) this.primary, AdLog.decrypt(new byte[]{}, new byte[]{}), hashMap);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        // The handle is destroyed whether or not the event was logged, then an AdTask of kind 22
        // gets the paid value, the String in helper and the Context.
        adHandle.destroy();
        AppExecutors.getInstance().execute(new AdTask(this, adValue, (String) this.helper, (Context) this.primary, 22));
    }

    /**
     * Fills the fields that get() reads: the executor, Store, Scheduler and Tracker sources.
     */
    public MockHistoryDao(Provider provider, Provider provider2, ImageStageHandler imageStageHandler, Provider provider3) {
        this.primary = provider;
        this.secondary = provider2;
        this.helper = imageStageHandler;
        this.provider = provider3;
    }

    /**
     * Cache constructor: the map and reference queue are assigned before the executor starts the
     * TaskDispatcher of kind 0, which gets this and may read them at once.
     */
    public MockHistoryDao() {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory());
        this.secondary = new HashMap();
        this.helper = new ReferenceQueue();
        this.primary = newSingleThreadExecutor;
        ((Executor) this.primary).execute(new TaskDispatcher(this, 0));
    }

    /**
     * DAO constructor: helper holds the delete-by-location statement (type 0) and provider holds
     * the delete-all statement (type 2).
     */
    public MockHistoryDao(MockDatabase_Impl mockDatabase) {
        this.primary = mockDatabase;
        this.secondary = new MockHistoryInsertAdapter(mockDatabase);
        this.helper = new MockHistoryDeleteStatement(mockDatabase, 0);
        new MockHistoryDeleteStatement(mockDatabase, 1);
        this.provider = new MockHistoryDeleteStatement(mockDatabase, 2);
    }
}
