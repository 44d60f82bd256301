// Stand-in for XXPermissions' IPermission (the permission library is not served): only the members the app calls.
package com.hjq.permissions.permission.base;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;

import java.util.List;

import xmlconfig.XmlPermissionConfig;

/**
 * A runtime permission as the app's permission requests handle it.
 */
public interface IPermission extends Parcelable {
    String getPermissionName();

    /** Checks the request against the manifest (debug builds). */
    void s(Activity activity, List<IPermission> requested, XmlPermissionConfig manifest);

    /** The Android version that brought the permission. */
    int m();

    /** The older permissions that stand in for it below that version, or null. */
    List<IPermission> w();

    /** Whether it can be requested on this device. */
    boolean l(Context context);

    /** Whether it is granted. */
    boolean r(Context context);

    /** 1 dangerous, 2 special (settings page). */
    int k();

    /** Its permission group, or null. */
    String o();

    /** Denied with "don't ask again". */
    boolean q(Activity activity);

    /** The permissions that must be granted before it, or null. */
    List<IPermission> u();

    /** The delay in ms before asking for it. */
    int n(Context context);
}
