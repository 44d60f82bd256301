package app.imageload;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

// Glide's EngineResource (package-private in Glide): a resource with its cache key and release listener.
public final class CacheResource {
    public final Resource resource;
    public final boolean cacheable;
    public final boolean recyclable;
    public final Key key;
    public final ResourceListener listener;

    public CacheResource(Resource resource, boolean cacheable, boolean recyclable, Key key, ResourceListener listener) {
        this.resource = resource;
        this.cacheable = cacheable;
        this.recyclable = recyclable;
        this.key = key;
        this.listener = listener;
    }
}
