/*
 * Supplies one shared service object that serves as clock, stdout logger, bitmap allocator, Glide
 * URL loader factory, media retriever initializer and no-op listener for download, key and result
 * events. Its main work is requestPermissions, which sorts the wanted permissions into ordered
 * batches and hands only the first batch to PermissionRequester. The remaining batches go to a
 * DownloadTask through the same iterator. Before that first request, the activity's current
 * orientation is pinned and recorded in OrientationLock.lockedOrientations under the same class
 * lock.
 */
package app.core2;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.UrlLoader;

import media.DataSourceReader;
import media.RetrieverInitializer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.text.TextUtils;

import request.PermissionRequester;

import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.hjq.permissions.permission.base.IPermission;

import app.dispatch2.RunnableResultCallback;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import key.KeyCallback;
import app.loader.UriLoaderFactory;
import ads.TaskAdapter;
import download.DownloadListener;
import download.DownloadTask;
import permissionutil.PermissionUtils;
import app.time.Clock;
import io.reactivex.functions.Consumer;
import bitmap.BitmapProvider;
import logging.Logger;
import orientation.OrientationLock;

public class AppServices implements DownloadListener, BitmapProvider, ModelLoaderFactory, RetrieverInitializer, Logger, Consumer, KeyCallback, Clock {
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built object
     * to another thread.
     */
    public static volatile AppServices instance;
    public static AppServices lastInstance;

    public static AppServices getInstance() {
        if (instance == null) {
            synchronized (AppServices.class) {
                if (instance == null) {
                    instance = new AppServices();
                }
            }
        }
        return instance;
    }

    @Override
    public long getTime() {
        // Uses milliseconds since boot, counting deep sleep, so wall-clock changes cannot move it.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public void log(Level level, String message) {
        // Output goes to stdout, not to Android's log.
        System.out.println("[" + level + "] " + message);
    }

    @Override
    public void logError(Level level, String message, Throwable  e) {
        // The stack trace also goes to stdout; a null throwable would throw here.
        System.out.println("[" + level + "] " + message);
        e.printStackTrace(System.out);
    }

    public void onFinished() {
    }

    public void onProgress(int value) {
    }

    @Override
    public void accept(Object object) {
        // Any non-Throwable argument raises ClassCastException; the cast value is then dropped.
        Throwable error = (Throwable) object;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void initialize(MediaMetadataRetriever mediaMetadataRetriever, Object object) {
        // Only ByteBuffer sources are accepted; the buffer is wrapped so the retriever reads from
        // memory instead of a file or URI.
        ByteBuffer byteBuffer = (ByteBuffer) object;
        DataSourceReader dataSourceReader = new DataSourceReader(byteBuffer);
        mediaMetadataRetriever.setDataSource(dataSourceReader);
    }

    @Override
    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        // Each call allocates a new bitmap; nothing is pooled or reused.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Bitmap obtain(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void release(Bitmap bitmap) {
        // The bitmap is recycled at once, so callers must not draw or read it afterwards.
        bitmap.recycle();
    }

    @Override
    public void teardown() {
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory registry) {
        // Glide gets a UrlLoader that delegates to whatever GlideUrl-to-InputStream loader the
        // registry already holds.
        return new UrlLoader(registry.build(GlideUrl.class, InputStream.class));
    }

    /**
     * An empty permission list skips all work, so neither finish() nor a request runs. The request
     * object carries this instance as its interceptor.
     */
    public void requestPermissions(Activity activity, ArrayList permissionList, UriLoaderFactory grantedResult, TaskAdapter notice, RunnableResultCallback listener) {
        int landscape = 0;
        int portrait = 1;
        PermissionRequester request = new PermissionRequester();
        request.activity = activity;
        request.permissions = permissionList;
        request.grantedResult = grantedResult;
        request.interceptor = this;
        request.notice = notice;
        request.listener = listener;
        if (!permissionList.isEmpty()) {
            ArrayList groups = new ArrayList<>(permissionList.size());
            ArrayList visited = new ArrayList<>(permissionList.size());
            int index = 0;
            // Split the permissions into groups that are requested one after another
            while (true) {
                // The size is read again each pass, so the bound follows the list's current
                // length.
                int size = permissionList.size();
                ArrayList separateGroup = null;
                if (index >= size) {
                    break;
                }
                IPermission permission = (IPermission) permissionList.get(index);
                // A permission already pulled in with an earlier group is skipped here, so each
                // permission is placed at most once.
                if (!PermissionUtils.containsPermission(visited, permission)) {
                    visited.add(permission);
                    // Only permissions with l(activity) true and r(activity) false are placed; the
                    // rest are dropped from every batch.
                    if (permission.l(activity) && !permission.r(activity)) {
                        // When k() returns 2, or the permission has no group name, it becomes its
                        // own one-item batch.
                        if (permission.k() == 2) {
                            groups.add(PermissionUtils.asArrayList(new IPermission[]{permission}));
                        } else {
                            String group = permission.o();
                            if (TextUtils.isEmpty(group)) {
                                groups.add(PermissionUtils.asArrayList(new IPermission[]{permission}));
                            } else {
                                List sameGroup = null;
                                // The scan starts at index, so the current permission is always
                                // the first member it finds.
                                for (int j = index; j < permissionList.size(); j++) {
                                    IPermission other = (IPermission) permissionList.get(j);
                                    if (PermissionUtils.equalsGroup(other.o(), group) && other.l(activity) && !other.r(activity)) {
                                        if (sameGroup == null) {
                                            sameGroup = new ArrayList<>();
                                        }
                                        sameGroup.add(other);
                                        if (!PermissionUtils.containsPermission(visited, other)) {
                                            visited.add(other);
                                        }
                                    }
                                }
                                // A group that isGroupSatisfied already reports as satisfied adds
                                // no batch. For example, with A, B and C all in group G and only
                                // B.q(activity) true, the batches are [A, C] and then [B].
                                if (sameGroup != null && !sameGroup.isEmpty() && !PermissionUtils.isGroupSatisfied(activity, sameGroup)) {
                                    Iterator iterator = sameGroup.iterator();
                                    while (iterator.hasNext()) {
                                        IPermission other = (IPermission) iterator.next();
                                        // Only the first member with q(activity) true is split
                                        // out, and it is queued after the rest of its group.
                                        if (other.q(activity)) {
                                            iterator.remove();
                                            separateGroup = new ArrayList<>();
                                            separateGroup.add(other);
                                            break;
                                        }
                                    }
                                    if (!sameGroup.isEmpty()) {
                                        groups.add(sameGroup);
                                    }
                                    if (separateGroup != null && !separateGroup.isEmpty()) {
                                        groups.add(separateGroup);
                                    }
                                }
                            }
                        }
                    }
                }
                index++;
            }
            // When every permission was filtered out, the request ends without showing anything.
            if (groups.isEmpty()) {
                request.finish();
                return;
            }
            Iterator iterator = groups.iterator();
            List firstGroup;
            // The loop leaves firstGroup at the first non-empty batch and the iterator just past
            // it. Every batch added above has at least one item, so this is the first batch.
            for (firstGroup = null; iterator.hasNext() && (firstGroup == null || firstGroup.isEmpty()); firstGroup = (List) iterator.next()) {}
            if (firstGroup != null && !firstGroup.isEmpty()) {
                Activity requestActivity = (Activity) request.activity;
                UriLoaderFactory resultCallback = (UriLoaderFactory) request.grantedResult;
                TaskAdapter requestNotice = (TaskAdapter) request.notice;
                HashMap locked = OrientationLock.lockedOrientations;
                // Lock the current orientation while the request is shown
                synchronized (OrientationLock.class) {
                    // Only an activity with no requested orientation (-1) is pinned; an activity
                    // that already fixed its orientation is left alone.
                    if (requestActivity.getRequestedOrientation() == -1) {
                        try {
                            int orientation = requestActivity.getResources().getConfiguration().orientation;
                            // Configuration orientation 1 (portrait) maps to screen orientation 1,
                            // or 9 when rotation is reversed. Orientation 2 (landscape) maps to 0,
                            // or 8 when reversed. Any other value pins nothing.
                            if (orientation != 1) {
                                if (orientation == 2) {
                                    if (OrientationLock.isRotationReversed(requestActivity)) {
                                        landscape = 8;
                                    }
                                    requestActivity.setRequestedOrientation(landscape);
                                    // The pinned value is stored under the activity's hashCode, so
                                    // a later step can find it for this activity.
                                    OrientationLock.lockedOrientations.put(requestActivity.hashCode(), landscape);
                                }
                            } else {
                                if (OrientationLock.isRotationReversed(requestActivity)) {
                                    portrait = 9;
                                }
                                requestActivity.setRequestedOrientation(portrait);
                                OrientationLock.lockedOrientations.put(requestActivity.hashCode(), portrait);
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The iterator, already past the first batch, goes into the DownloadTask together
                // with the request.
                PermissionRequester.request(requestActivity, firstGroup, resultCallback, requestNotice, new DownloadTask(request, iterator, requestActivity, resultCallback, requestNotice));
                return;
            }
            request.finish();
            return;
        }
    }
    @Override
    public void onResult(Object object) {
    }
}
