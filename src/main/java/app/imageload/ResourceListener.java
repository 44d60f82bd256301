/*
 * Callback told when a cached resource for a Glide key is released.
 */
package app.imageload;

import com.bumptech.glide.load.Key;

public interface ResourceListener {
    void onResourceReleased(Key key, CacheResource resource);
}
