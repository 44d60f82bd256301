package app.loader;

import app.cache.DiskCache;
import app.config.Option;
import app.config.Options;
import app.events.FetchRequestInfo;
import app.events.LoadData;
import app.events.ModelLoader;
import app.events.Url;
import app.events.UrlCache;
import fetch.TimeoutUrlFetcher;

import java.util.ArrayDeque;

import app.action.Action;

public final class CachedUrlLoader implements ModelLoader {
    /**
     * Options looks this value up by the key string, so renaming the string loses any timeout set
     * under the old key. The 2500 is the default passed at creation.
     */
    public static final Option TIMEOUT = Option.create(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final Action cache;

    public CachedUrlLoader(Action action) { this.cache = action; }

    @Override
    public final boolean handles(Object obj) {
        // Every Url is accepted. A model of any other type fails this cast with
        // ClassCastException.
        Url url = (Url) obj;
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        Url url = (Url) obj;
        Action action = this.cache;
        // Without a cache action, the model url is fetched exactly as given.
        if (action != null) {
            FetchRequestInfo fetchRequestInfo = FetchRequestInfo.create(url);
            DiskCache urlCache = (UrlCache) action.cache;
            Object cached = urlCache.get(fetchRequestInfo);
            // hand the lookup key back to the shared pool
            ArrayDeque pool = FetchRequestInfo.POOL;
            synchronized (pool) {
                pool.offer(fetchRequestInfo);
            }
            Url url2 = (Url) cached;
            // On a miss this url is stored. On a hit the earlier equal instance replaces it, so
            // later loads share one Url object.
            if (url2 == null) {
                urlCache.put(FetchRequestInfo.create(url), url);
            } else {
                url = url2;
            }
        }
        return new LoadData(url, new TimeoutUrlFetcher(url, (Integer) options.get(TIMEOUT)));
    }
}
