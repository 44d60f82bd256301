/*
 * Glide ModelLoader that accepts only media-store URIs, and only on Android 10 (API level Q) or
 * newer. Each load is keyed by its Uri and fetched by a UriDataFetcher that receives the file
 * loader, the uri loader, the size, the options and the data class.
 */
package app.loader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class UriModelLoader implements ModelLoader {
    public final Context context;
    public final ModelLoader fileLoader;
    public final ModelLoader uriLoader;
    public final Class dataClass;

    public UriModelLoader(Context context2, ModelLoader modelLoader, ModelLoader modelLoader2, Class cls) {
        // Keeps the application context rather than the one passed in.
        this.context = context2.getApplicationContext();
        this.fileLoader = modelLoader;
        this.uriLoader = modelLoader2;
        this.dataClass = cls;
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        // Example: a MediaStore uri on API 28 gives false and is left to other loaders; the same
        // uri on API 29 gives true.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && MediaStoreUtil.isMediaStoreUri(uri);
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        Uri uri = (Uri) obj;
        // The cache key is only the Uri, so requests for the same Uri at different sizes or
        // options share one key.
        return new LoadData(new ObjectKey(uri), new UriDataFetcher(this.context, this.fileLoader, this.uriLoader, uri, i, i2, options, this.dataClass));
    }
}
