/*
 * Runnable that loads a Uri into an ImageView through ImageViewUtils when it is run, choosing the
 * call by mode.
 */
package app.image;

import android.net.Uri;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;

public final class ImageLoadTask implements Runnable {
    public final int mode;
    public final ImageView imageView;
    public final Uri uri;

    /**
     * The two-argument form fixes mode 0, so it always runs g.
     */
    public ImageLoadTask(Uri uri, ImageView imageView) {
        this.mode = 0;
        this.uri = uri;
        this.imageView = imageView;
    }

    /**
     * Note the argument order differs from the other constructor: the ImageView comes first.
     */
    public ImageLoadTask(ImageView imageView, Uri uri, int mode) {
        this.mode = mode;
        this.imageView = imageView;
        this.uri = uri;
    }

    @Override
    public void run() {
        // Mode 0 calls g and mode 1 calls c; any other value, such as 2, calls e.
        switch (mode) {
            case 0:
                ImageViewUtils.g(uri, imageView);
                break;
            case 1:
                ImageViewUtils.c(uri, imageView);
                break;
            default:
                ImageViewUtils.e(uri, imageView);
                break;
        }
    }
}
