/*
 * Tries a helper's LoadData entries in order, starting the first fetcher whose data source is
 * cacheable or whose data class has a load path, and relays fetch results to a DecodeCallback.
 * When pendingData holds fetched data, the next isCancelled call passes it to cacheData, which
 * writes it to the disk cache under a key of source key plus signature. If the entry reads back,
 * further work goes to a CachedFileLoader; otherwise the data goes straight to the callback.
 * isCancelled acts as the step method, returning true when work was started or handed on.
 */
package app.imageload;

import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.cache.DiskCache;
import android.os.Build;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import app.billing.NativeAdWrapper;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;

import java.io.IOException;
import java.util.Collections;
import java.util.Objects;

public final class SourceGenerator implements Cancelable, FetchCallback {
    public final DecodeCallback callback;
    public final ExtendedEvent helper;

    public volatile LoadData loadData;
    public volatile int sourceIndex;
    public volatile Object pendingData;
    public volatile DataCacheKey currentKey;
    public volatile CachedFileLoader dataCacheGenerator;

    public SourceGenerator(ExtendedEvent helper, DecodeCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    public final boolean cacheData(Object data) throws IOException {
        int i = Build.VERSION.SDK_INT;
        SystemClock.elapsedRealtimeNanos();

        // The fetcher is cleaned up in finally on every other outcome: a successful cache write,
        // where the data now lives on disk, or an exception.
        boolean fileCaching = false; // set once the fetcher is handed to the callback, which then owns it
        try {
            DataRewinder rewinder = helper.registry.getRewinder(data);
            Object rewound = rewinder.rewindAndGet();
            Encoder sourceEncoder = helper.getSourceEncoder(rewound);
            ImageStageHandler imageStageHandler = new ImageStageHandler(sourceEncoder, rewound, helper.options, 0);
            ExtendedEvent extendedEvent = helper;
            DataCacheKey dataCacheKey = new DataCacheKey(loadData.sourceKey, extendedEvent.signature);
            DiskCache pipeline = extendedEvent.pool.get();
            pipeline.put(dataCacheKey, imageStageHandler);

            if (Log.isLoggable("SourceGenerator", 2)) {
                dataCacheKey.toString();
                data.toString();
                sourceEncoder.toString();
                SystemClock.elapsedRealtimeNanos();
            }

            // Reading the key back checks that the write actually landed before switching to the
            // cache loader.
            if (pipeline.get(dataCacheKey) != null) {
                currentKey = dataCacheKey;
                dataCacheGenerator = new CachedFileLoader(Collections.singletonList(loadData.sourceKey), helper, this);
                return true;
            }
            if (Log.isLoggable("SourceGenerator", 3)) {
                Objects.toString(currentKey);
                data.toString();
            }
            fileCaching = true;
            // The data is rewound again because encoding it into the cache may have consumed it.
            callback.onFetchReady(loadData.sourceKey, rewinder.rewindAndGet(), loadData.fetcher, loadData.fetcher.getDataSource(), loadData.sourceKey);
            return false;
        } finally {
            if (!fileCaching) {
                loadData.fetcher.cleanup();
            }
        }
    }

    @Override
    public final void cancel() {
        // Copying the volatile field once makes the null check and the cancel act on the same
        // entry.
        LoadData loadEntry = loadData;
        if (loadEntry != null) {
            loadEntry.fetcher.cancel();
        }
    }

    @Override
    public final void onFetchFailed(Key key, Exception exception, DataFetcher dataFetcher, int i) {
        callback.onFetchFailed(key, exception, dataFetcher, loadData.fetcher.getDataSource());
    }

    @Override
    public final void onFetchReady(Key key, Object data, DataFetcher dataFetcher, int i, Key attemptedKey) {
        callback.onFetchReady(key, data, dataFetcher, loadData.fetcher.getDataSource(), key);
    }

    @Override
    public final boolean isCancelled() {
        if (pendingData != null) {
            Object data = pendingData;
            pendingData = null;
            try {
                if (!cacheData(data)) {
                    return true;
                }
            } catch (IOException ignored) {
            }
        }
        // A loader that still has work keeps control; otherwise it is dropped and the source list
        // resumes.
        if (dataCacheGenerator != null && dataCacheGenerator.isCancelled()) {
            return true;
        }
        dataCacheGenerator = null;
        loadData = null;
        boolean started = false;
        // sourceIndex is never reset, so each entry is tried at most once and a later call resumes
        // after the last one started. Example: with three entries where only the second qualifies,
        // one call starts it and leaves sourceIndex at 2.
        while (!started && sourceIndex < helper.getLoadData().size()) {
            loadData = (LoadData) helper.getLoadData().get(sourceIndex++);
            if (loadData != null && (helper.priorityStrategy.isDataCacheable(loadData.fetcher.getDataSource()) || helper.getLoadPath(loadData.fetcher.getDataClass()) != null)) {
                started = true;
                // toStart captures the entry being started, since loadData is a volatile field
                // that later calls reassign.
                LoadData toStart = loadData;
                loadData.fetcher.loadData(helper.priority, new NativeAdWrapper(2, this, toStart));
            }
        }
        return started;
    }
}
