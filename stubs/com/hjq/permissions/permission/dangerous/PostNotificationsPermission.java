// Stand-in for XXPermissions' PostNotificationsPermission (the permission library is not served): only the members the app calls.
package com.hjq.permissions.permission.dangerous;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

import xmlconfig.XmlPermissionConfig;

public final class PostNotificationsPermission implements IPermission {
    public static final Parcelable.Creator<PostNotificationsPermission> CREATOR = new Parcelable.Creator<PostNotificationsPermission>() {
        @Override
        public PostNotificationsPermission createFromParcel(Parcel in) {
            return new PostNotificationsPermission();
        }

        @Override
        public PostNotificationsPermission[] newArray(int size) {
            return new PostNotificationsPermission[size];
        }
    };

    @Override
    public String getPermissionName() {
        return Manifest.permission.POST_NOTIFICATIONS;
    }

    /**
     * The manifest check has an empty body in this stub, so a request never fails when the
     * manifest lacks POST_NOTIFICATIONS, unlike XXPermissions, which throws in debug builds when
     * the permission is not declared.
     */
    @Override
    public void s(Activity activity, List<IPermission> requested, XmlPermissionConfig manifest) {
    }

    @Override
    public int m() {
        return 33;
    }

    @Override
    public List<IPermission> w() {
        return null;
    }

    @Override
    public boolean l(Context context) {
        return true;
    }

    @Override
    public boolean r(Context context) {
        if (Build.VERSION.SDK_INT >= 33) {
            return context.checkSelfPermission(getPermissionName()) == PackageManager.PERMISSION_GRANTED;
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    @Override
    public int k() {
        return Build.VERSION.SDK_INT >= 33 ? 1 : 2;
    }

    @Override
    public String o() {
        return null;
    }

    @Override
    public boolean q(Activity activity) {
        return !r(activity) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, getPermissionName());
    }

    @Override
    public List<IPermission> u() {
        return null;
    }

    @Override
    public int n(Context context) {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IPermission && getPermissionName().equals(((IPermission) o).getPermissionName());
    }

    @Override
    public int hashCode() {
        return getPermissionName().hashCode();
    }
}
