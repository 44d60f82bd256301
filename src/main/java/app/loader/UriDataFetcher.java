/*
 * Fetches data for a media store Uri for Glide by building a nested fetcher and delegating to it.
 * On legacy external storage, a media store query turns the Uri into a file path for the file
 * loader. Otherwise the Uri itself goes to the Uri loader, marked as requiring the original when
 * media-location permission is held. The delegate is kept so that cancel and cleanup reach the
 * nested fetcher, and the volatile fields let cancel arrive from another thread.
 */
package app.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.io.FileNotFoundException;

// Glide's QMediaStoreUriLoader fetcher (private in Glide): loads a media Uri through the File or Uri loader.
public final class UriDataFetcher implements DataFetcher {
    private final Context context;
    private final ModelLoader fileLoader, uriLoader;
    private final Uri uri;
    private final int width, height;
    private final Options options;
    private final Class dataClass;
    /**
     * Set by cancel and checked after the delegate is built, so a cancel that lands while the
     * query runs still stops the load.
     */
    private volatile boolean cancelled;
    private volatile DataFetcher delegate;

    public UriDataFetcher(Context context, ModelLoader fileLoader, ModelLoader uriLoader, Uri uri, int width, int height, Options options, Class dataClass) {
        this.context = context;
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    @Override
    public void loadData(Priority priority, DataCallback callback) {
        try {
            ModelLoader.LoadData data;
            if (Environment.isExternalStorageLegacy()) {
                data = fileLoader.buildLoadData(queryForFile(), width, height, options);
            } else {
                // The original, with location metadata unredacted, may only be requested when
                // ACCESS_MEDIA_LOCATION is granted; 0 is PERMISSION_GRANTED.
                boolean original = context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION") == 0;
                data = uriLoader.buildLoadData(original ? MediaStore.setRequireOriginal(uri) : uri, width, height, options);
            }
            // A loader returns null when it cannot handle the model; this is reported through the
            // callback rather than thrown.
            if (data == null) {
                callback.onLoadFailed(new IllegalArgumentException("Failed to build fetcher for: " + uri));
                return;
            }
            delegate = data.fetcher;
            // Rechecks the flag after the delegate is set, so a cancel that came earlier reaches
            // the delegate instead of being lost.
            if (cancelled) cancel(); else delegate.loadData(priority, callback);
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
        }
    }

    private File queryForFile() throws FileNotFoundException {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {"_data"}, null, null, null)) {
            // A missing cursor, no row or an empty path each become FileNotFoundException, which
            // loadData reports through onLoadFailed.
            if (cursor == null || !cursor.moveToFirst()) throw new FileNotFoundException("Failed to media store entry for: " + uri);
            String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            if (path == null || path.isEmpty()) throw new FileNotFoundException("File path was empty in media store for: " + uri);
            return new File(path);
        }
    }

    @Override
    public void cleanup() {
        if (delegate != null) delegate.cleanup();
    }

    @Override
    public void cancel() {
        cancelled = true;
        if (delegate != null) delegate.cancel();
    }

    @Override
    public Class getDataClass() {
        return dataClass;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
