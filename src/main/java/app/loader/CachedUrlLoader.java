package app.loader;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;

public final class CachedUrlLoader implements ModelLoader {
    /**
     * Options looks this value up by the key string, so renaming the string loses any timeout set
     * under the old key. The 2500 is the default passed at creation.
     */
    public static final Option TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    public final ModelCache cache;

    public CachedUrlLoader(ModelCache cache) { this.cache = cache; }

    @Override
    public final boolean handles(Object obj) {
        // Every GlideUrl is accepted. A model of any other type fails this cast with
        // ClassCastException.
        GlideUrl url = (GlideUrl) obj;
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        GlideUrl url = (GlideUrl) obj;
        ModelCache urlCache = this.cache;
        // Without a cache, the model url is fetched exactly as given.
        if (urlCache != null) {
            GlideUrl url2 = (GlideUrl) urlCache.get(url, 0, 0);
            // On a miss this url is stored. On a hit the earlier equal instance replaces it, so
            // later loads share one GlideUrl object.
            if (url2 == null) {
                urlCache.put(url, 0, 0, url);
            } else {
                url = url2;
            }
        }
        return new LoadData(url, new HttpUrlFetcher(url, (Integer) options.get(TIMEOUT)));
    }
}
