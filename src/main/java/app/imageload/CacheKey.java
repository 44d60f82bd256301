package app.imageload;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

// Glide's EngineKey (package-private in Glide): an in-memory cache key that is never written to disk.
public final class CacheKey implements Key {
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        throw new UnsupportedOperationException();
    }
}
