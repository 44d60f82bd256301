/*
 * Looks up disk-cached files for a list of source keys and starts a fetch on the first one that
 * some model loader can handle. Each call to isCancelled() moves through the source keys, using
 * DataCacheKey with the helper's signature for each cache lookup. For a cached file it then tries
 * that file's model loaders in order. The fetcher reports back through onDataReady or
 * onLoadFailed, which forward to the FetchCallback, and cancel() stops whatever fetch is current.
 */
package app.imageload;

import java.io.File;
import java.util.List;

import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;
import com.bumptech.glide.load.Key;

public final class CachedFileLoader implements Cancelable, DataCallback {
    public final ExtendedEvent helper;
    public final FetchCallback callback;
    /**
     * Starts at -1, so the first advance in isCancelled() lands on index 0.
     */
    public int sourceIndex = -1;
    public final List sourceKeys;
    public List loaders;
    public int loaderIndex;
    /**
     * Volatile so that cancel(), which may be called from another thread, sees the fetch that was
     * started most recently.
     */
    public volatile LoadData loadData;
    public File currentFile;
    public Key currentKey;

    public CachedFileLoader(List list, ExtendedEvent extendedEvent, FetchCallback fetchCallback) {
        this.sourceKeys = list;
        this.helper = extendedEvent;
        this.callback = fetchCallback;
    }

    @Override
    public final boolean isCancelled() {
        // Each pass either tries the remaining loaders of the current file or moves to the next
        // source key. When every loader of a file fails, this call returns false, and a later call
        // moves on to the next key. Once all keys are used up, it returns false.
        while (true) {
            List list = loaders;
            if (list != null && loaderIndex < list.size()) {
                boolean started = false;
                loadData = null;
                while (!started && loaderIndex < loaders.size()) {
                    ModelLoader resourceLoader = (ModelLoader) loaders.get(loaderIndex++);
                    File file = currentFile;
                    ExtendedEvent helper = this.helper;

                    loadData = resourceLoader.buildLoadData(file, helper.width, helper.height, helper.options);

                    // A loader is accepted only when it built load data and the helper has a load
                    // path for its fetcher's data class; otherwise the next loader is tried.
                    if (loadData != null && this.helper.getLoadPath(this.loadData.fetcher.getDataClass()) != null) {
                        started = true;

                        this.loadData.fetcher.loadData(this.helper.priority, this);
                    }
                }
                return started;
            }

            sourceIndex++;
            if (sourceIndex >= this.sourceKeys.size()) {
                return false;
            }

            Key sourceKey = (Key) this.sourceKeys.get(this.sourceIndex);
            DataCacheKey cacheKey = new DataCacheKey(sourceKey, this.helper.signature);
            // A cache miss leaves currentFile null and keeps currentKey unchanged, and the loop
            // goes on to the next source key.
            File file = this.helper.pool.get().get(cacheKey);
            this.currentFile = file;
            if (file != null) {
                this.currentKey = sourceKey;
                this.loaders = this.helper.registry.getModelLoaders(file);
                this.loaderIndex = 0;
            }
        }
    }

    @Override
    public final void cancel() {
        // Copied to a local so that a concurrent reassignment cannot make it null between the
        // check and the call.
        LoadData loadData = this.loadData;
        if (loadData != null) {
            loadData.fetcher.cancel();
        }
    }

    @Override
    public final void onLoadFailed(Exception e) {
        FetchCallback fetchCallback = this.callback;
        Key key = this.currentKey;
        LoadData loadData = this.loadData;
        fetchCallback.onFetchFailed(key, e, loadData.fetcher, 3);
    }

    @Override
    public final void onDataReady(Object obj) {
        FetchCallback fetchCallback = this.callback;
        Key key = this.currentKey;
        LoadData loadData = this.loadData;
        fetchCallback.onFetchReady(key, obj, loadData.fetcher, 3, key);
    }
}
