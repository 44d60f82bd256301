/*
 * Runnable that applies a bitmap to an ImageView through ImageViewUtils, passing the sdk instance
 * along, when it is run.
 */
package app.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.applovin.impl.sdk.j_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;

public final class BitmapApplyTask implements Runnable {
    public final int mode;
    public final ImageView imageView;
    public final Bitmap bitmap;
    public final j_2 sdk;

    public BitmapApplyTask(j_2 sdk, Bitmap bitmap, ImageView imageView, int mode) {
        this.mode = mode;
        this.sdk = sdk;
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // Only mode 0 selects h; every other value, such as 1 or -1, selects f.
        switch (mode) {
            case 0:
                ImageViewUtils.h(sdk, bitmap, imageView);
                break;
            default:
                ImageViewUtils.f(sdk, bitmap, imageView);
                break;
        }
    }
}
