/*
 * Shows the image at a URI string directly in the ImageView, decoding on the calling thread.
 */
package imageload;

import android.net.Uri;
import android.widget.ImageView;

public final class IconLoader {
    public static void load(String uri, ImageView view) {
        view.setImageURI(Uri.parse(uri));
    }
}
