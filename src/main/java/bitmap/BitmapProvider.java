package bitmap;

import android.graphics.Bitmap;

// The bitmap source of Glide's GIF decoder (GifDecoder.BitmapProvider) as AppServices serves it.
public interface BitmapProvider {
    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    Bitmap obtain(int width, int height, Bitmap.Config config);

    void release(Bitmap bitmap);
}
