/*
 * Weak reference to a cached resource, enqueued once that resource is collected. Branch 0 of
 * TaskDispatcher drains the queue.
 */
package app.imageload;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public final class WeakResourceRef extends WeakReference {
    public final CacheKey key;
    public Resource resource;
    public final boolean cacheable;

    public WeakResourceRef(CacheKey key, CacheResource resource, ReferenceQueue referenceQueue) {
        super(resource, referenceQueue);
        Preconditions.checkNotNull(key, "Argument must not be null");
        this.key = key;
        // Copied now, so it stays readable after the referent is cleared.
        this.cacheable = resource.cacheable;
        this.resource = null;
    }
}
