/*
 * Static helpers over lists of IPermission objects: matching a permission by name, copying an
 * array into a list, checking that all are granted, and testing whether an activity can still be
 * used.
 */
package permissionutil;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionUtils {
    public static boolean containsPermission(List list, IPermission permission) {
        for (Object o : list) {
            // Matches by permission name rather than identity, so two instances for the same name
            // match. An element that is not an IPermission throws ClassCastException.
            if (((IPermission) o).getPermissionName().equals(permission.getPermissionName())) return true;
        }
        return false;
    }

    public static ArrayList asArrayList(IPermission[] permissions) {
        return new ArrayList<>(Arrays.asList(permissions));
    }

    public static boolean equalsGroup(String group, String other) {
        // A null or empty group never matches, even against another empty group.
        return !TextUtils.isEmpty(group) && group.equals(other);
    }

    public static boolean isAllGranted(Context context, List list) {
        for (Object o : list) {
            // Stops at the first permission whose r check fails; an empty list counts as all
            // granted.
            if (!((IPermission) o).r(context)) return false;
        }
        return true;
    }

    public static boolean isGroupSatisfied(Context context, List list) {
        return isAllGranted(context, list);
    }

    public static boolean isActivityUnavailable(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isPackageAllowed(String packageName, String manifestPackage) {
        return TextUtils.equals(packageName, manifestPackage);
    }
}
