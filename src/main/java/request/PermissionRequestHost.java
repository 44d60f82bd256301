/*
 * Turns a list of IPermission objects into their names and passes them to
 * ActivityCompat.requestPermissions on the stored activity. The grant results arrive later through
 * that activity's onRequestPermissionsResult, with the same request code.
 */
package request;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

import app.imageload.ImageStageHandler;
import app.loader.UriLoaderFactory;

/**
 * Asks the system for a group of permissions on behalf of an activity (mode 1 a support
 * FragmentActivity, 0 a platform one).
 */
public final class PermissionRequestHost extends UriLoaderFactory {
    public final Object fragmentManager;
    public final int mode;
    public final Activity activity;

    public PermissionRequestHost(Object fragmentManager, int mode, Activity activity) {
        this.fragmentManager = fragmentManager;
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void requestPermissions(List list, int requestCode, ImageStageHandler handler) {
        String[] names = new String[list.size()];
        // Keeps the list order, so names[i] belongs to list.get(i). An element that is not an
        // IPermission throws ClassCastException.
        for (int i = 0; i < names.length; i++) names[i] = ((IPermission) list.get(i)).getPermissionName();
        ActivityCompat.requestPermissions(activity, names, requestCode);
    }

    public void teardown() {
    }
}
