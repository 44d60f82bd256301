package orientation;

import android.app.Activity;
import android.view.Surface;

import java.util.HashMap;

/**
 * Orientations fixed while a permission request is on screen, by activity hash code.
 */
public final class OrientationLock {
    public static final HashMap<Integer, Integer> lockedOrientations = new HashMap<>();

    public static boolean isRotationReversed(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        return rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270;
    }
}
