/*
 * Receiver that stores a bitmap under the given token.
 */
package app.ads;

import android.graphics.Bitmap;

public interface PaidEventListener {
    void putBitmap(app.tokens.Token token, Bitmap bitmap);
}
