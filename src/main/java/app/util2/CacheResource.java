/*
 * Reads one color attribute from the context's theme and returns fallback when the attribute is
 * not set.
 */
package app.util2;

import android.content.Context;
import android.content.res.TypedArray;

public final class CacheResource {
    public static int resolveColor(Context context, int attr, int fallback) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, fallback);
        } finally {
            // Recycled in finally, so the TypedArray is released even if getColor throws.
            a.recycle();
        }
    }
}
