/*
 * Pairs a cached bitmap with its map key and a count of the placeholders currently showing it.
 */
package app.ads8;

import android.graphics.Bitmap;

public final class CacheEntry {
    public int refCount = 0;
    public final String key;
    public final Bitmap bitmap;

    public CacheEntry(String key, Bitmap bitmap) {
        this.key = key;
        this.bitmap = bitmap;
    }
}
