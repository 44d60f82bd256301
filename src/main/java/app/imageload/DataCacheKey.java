/*
 * Disk-cache key that pairs a source key with a signature, so the same source under a different
 * signature maps to a different entry. CachedFileLoader builds one for each lookup.
 */
package app.imageload;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class DataCacheKey implements Key {
    public final Key originalKey;
    public final Key signature;

    public DataCacheKey(Key originalKey, Key signature) {
        this.originalKey = originalKey;
        this.signature = signature;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The original key is written before the signature; swapping the order would give a
        // different digest for the same pair.
        this.originalKey.updateDiskCacheKey(messageDigest);
        this.signature.updateDiskCacheKey(messageDigest);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof DataCacheKey)) {
            return false;
        }
        DataCacheKey other = (DataCacheKey) obj;
        Key otherOriginalKey = other.originalKey;
        if (this.originalKey.equals(otherOriginalKey) && this.signature.equals(other.signature)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Equal to 31 * originalKey.hashCode() + signature.hashCode(), and consistent with equals,
        // which compares both fields.
        return this.signature.hashCode() + (this.originalKey.hashCode() * 31);
    }

    public final String toString() {
        return "DataCacheKey{sourceKey=" + this.originalKey + ", signature=" + this.signature + '}';
    }
}
