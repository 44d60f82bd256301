/*
 * Swaps a view group's live content for a static snapshot and reference-counts the snapshot
 * bitmaps. attachPlaceholder draws the group into a bitmap cached under a key built from width and
 * height. It then replaces all children with one tagged ImageView and increments the count.
 * releaseEntry looks up the same size key, decrements the count, and recycles and evicts the
 * bitmap when the count reaches zero. removeTaggedViews drops the tagged ImageViews. Attach and
 * release should be called while the group has the same size. The static HashMap has no locking,
 * so all calls should stay on the UI thread.
 */
package app.ads8;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public abstract class PlaceholderCache {
    public static final String TAG;
    /**
     * Maps a width, separator and height key to its CacheEntry.
     */
    public static final HashMap cache;

    static {
        // XOR-decodes the tag that marks placeholder views
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int keyIndex = 0;
        while (i < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        TAG = new String(data, charset);
        cache = new HashMap<>();
    }

    public static void attachPlaceholder(Context context, ViewGroup viewGroup) {
        // Null arguments or a zero-sized group do nothing, since Bitmap.createBitmap rejects zero
        // width or height.
        if (context != null && viewGroup != null) {
            int width = viewGroup.getWidth();
            int height = viewGroup.getHeight();
            if (width > 0 && height > 0) {
                try {
                    StringBuilder builder = new StringBuilder().append(width);
                    byte[] separator = {39};
                    byte[] key = {};
                    int length = separator.length;
                    int keyLength = key.length;
                    int i = 0;
                    int keyIndex = 0;
                    while (i < length) {
                        if (keyIndex >= keyLength) {
                            keyIndex = 0;
                        }
                        separator[i] ^= key[keyIndex];
                        i++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    // The key is width, separator and height, so a 320 by 50 group uses "320", the
                    // separator and then "50".
                    CacheEntry obtainEntry = obtainEntry(width, height, builder.append(new String(separator, charset)).append(height).toString());
                    if (obtainEntry != null) {
                        Bitmap bitmap = obtainEntry.bitmap;
                        if (!bitmap.isRecycled()) {
                            Canvas canvas = new Canvas(bitmap);
                            // Wipes a reused bitmap so pixels from an earlier snapshot do not show
                            // through.
                            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                            // Drawing happens before the children are removed, so the snapshot
                            // shows the current content.
                            viewGroup.draw(canvas);
                            viewGroup.removeAllViews();
                            ImageView imageView = new ImageView(context);
                            // This tag is how removeTaggedViews later finds the placeholder.
                            imageView.setTag(TAG);
                            imageView.setImageBitmap(bitmap);
                            viewGroup.addView(imageView, new ViewGroup.LayoutParams(width, height));
                            // The count rises only after the placeholder is added. Any exception
                            // is printed and swallowed, leaving the count unchanged.
                            obtainEntry.refCount++;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the cached entry when it exists, is not recycled and is exactly width by height.
     * Otherwise it stores and returns a new RGB_565 entry whose count starts at 0, replacing any
     * old entry under the key. If creating the bitmap throws, it returns null.
     */
    public static CacheEntry obtainEntry(int width, int height, String key) {
        CacheEntry cacheEntry;
        HashMap hashMap = cache;
        CacheEntry cacheEntry2 = (CacheEntry) hashMap.get(key);
        if (cacheEntry2 == null || cacheEntry2.bitmap.isRecycled()) {
            try {
                cacheEntry = new CacheEntry(key, Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565));
                hashMap.put(key, cacheEntry);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else if (cacheEntry2.bitmap.getWidth() == width && cacheEntry2.bitmap.getHeight() == height) {
            return cacheEntry2;
        } else {
            try {
                cacheEntry = new CacheEntry(key, Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565));
                hashMap.put(key, cacheEntry);
            } catch (Exception e2) {
                e2.printStackTrace();
                return null;
            }
        }
        return cacheEntry;
    }

    /**
     * Goes through obtainEntry, so a size with no entry first gets a new one at count 0. The
     * decrement to -1 then recycles and removes it at once. One attach followed by one release
     * goes from count 1 to 0 and frees the bitmap.
     */
    public static void releaseEntry(ViewGroup viewGroup) {
        if (viewGroup != null) {
            int width = viewGroup.getWidth();
            int height = viewGroup.getHeight();
            if (width > 0 && height > 0) {
                try {
                    byte[] separator = {113};
                    byte value = separator[0];
                    separator[0] = (byte) ((new byte[]{})[0] ^ value);
                    Charset charset = StandardCharsets.UTF_8;
                    CacheEntry obtainEntry = obtainEntry(width, height, width + new String(separator, charset) + height);
                    if (obtainEntry != null) {
                        String str = obtainEntry.key;
                        Bitmap bitmap = obtainEntry.bitmap;
                        if (!bitmap.isRecycled()) {
                            if (--obtainEntry.refCount <= 0) {
                                // Evicts only when the map still holds this same entry, so a
                                // replacement stored under the key is left in place.
                                if ((CacheEntry) cache.get(str) == obtainEntry) {
                                    if (!bitmap.isRecycled()) {
                                        bitmap.recycle();
                                    }
                                    cache.remove(str);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void removeTaggedViews(ViewGroup viewGroup) {
        if (viewGroup != null && viewGroup.getChildCount() > 0) {
            int childCount = viewGroup.getChildCount();
            // Walks from the last child down, so removing a child does not shift the indices still
            // to be visited.
            for (int i = childCount - 1; i >= 0; i--) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt != null && childAt.getTag() != null && childAt.getTag().equals(TAG)) {
                    viewGroup.removeView(childAt);
                }
            }
        }
    }
}
