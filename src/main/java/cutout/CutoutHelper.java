/*
 * Lets a window extend into the display cutout on short edges from Android 9; on older versions
 * params stay unchanged.
 */
package cutout;

import android.os.Build;
import android.view.WindowManager;

public final class CutoutHelper {
    public static void applyCutoutMode(WindowManager.LayoutParams params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}
