/*
 * Sends a permission list through a host. finish then hands orientation back to the system if
 * OrientationLock held it, and runs the listener's action when every permission is granted. Before
 * finish, the untyped fields must hold the right types: activity an Activity, permissions a List
 * of IPermission, listener a RunnableResultCallback.
 */
package request;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import ads.TaskAdapter;
import app.dispatch2.RunnableResultCallback;
import app.loader.UriLoaderFactory;
import download.DownloadTask;
import executors.AppExecutors;
import orientation.OrientationLock;
import permissionutil.PermissionUtils;

/**
 * One permission request (AppServices.requestPermissions): asks group after group through the
 * request host, then unlocks the orientation and runs the granted action.
 */
public final class PermissionRequester {
    /**
     * This code reaches the activity's permission result callback with the answers.
     */
    public static final int REQUEST_CODE = 1024;
    public Object activity;
    public Object permissions;
    public Object grantedResult;
    public Object interceptor;
    public Object notice;
    public Object listener;

    public static void request(Activity activity, List permissions, UriLoaderFactory host, TaskAdapter notice, DownloadTask next) {
        // Gives the host its own copy of the list.
        host.requestPermissions(new ArrayList(permissions), REQUEST_CODE, null);
        // next is posted to AppExecutors as soon as the request has been handed to the host.
        AppExecutors.getInstance().post(next);
    }

    public void finish() {
        Activity requestActivity = (Activity) activity;
        // Removing by the activity's hashCode checks and clears the lock in one step. -1 is
        // SCREEN_ORIENTATION_UNSPECIFIED, which lets the system choose the orientation.
        if (OrientationLock.lockedOrientations.remove(requestActivity.hashCode()) != null) {
            requestActivity.setRequestedOrientation(-1);
        }
        // On any denial the action does not run and nothing else is signalled.
        if (PermissionUtils.isAllGranted(requestActivity, (List) permissions)) {
            ((RunnableResultCallback) listener).action.run();
        }
    }
}
