/*
 * Runs one of three jobs chosen by kind, which each constructor fixes and which decides how run
 * casts the five Object fields. Kind 0, built by DownloadManager, fetches url over HTTP into a
 * temp file, renames it to the final file and calls the listener on HTTP 200. On every path after
 * it starts, it clears the URL's downloading mark and wakes the threads waiting on the shared
 * lock. Kind 1 fills a dialog's texts, switches between content and placeholder views depending on
 * whether detail is empty, and shows the dialog. Kind 2 walks an iterator of permission groups and
 * requests the first group not yet granted, possibly after a delay, or schedules a follow-up task
 * when no group is left.
 */
package download;

import app.messaging.MessageHandler;

import app.tasks.AdLoadTask;

import app.callbacks.PriceObserver;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import request.PermissionRequester;

import com.hjq.permissions.permission.base.IPermission;

import app.dispatch2.ConsumerTask;

import app.callbacks2.DialogViewHolder;

import ads.TaskAdapter;
import app.loader.UriLoaderFactory;
import codec.StringCodec;
import permissionutil.PermissionUtils;
import app.support.UiHandler;
import app.vip.UiUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;

public final class DownloadTask implements Runnable {

    public final int kind;
    /**
     * The fields change type by kind: target is the temp File, subtitle or group Iterator;
     * callback is the listener, tag or UriLoaderFactory; url is the URL string, title or
     * TaskAdapter; extra is the final File, detail or Activity; host is the lock, MessageHandler
     * or PermissionRequester.
     */
    public final Object target;
    public final Object callback;
    public final Object url;
    public final Object extra;
    public final Object host;

    /**
     * Kind 0; lock must be the per-URL monitor from DownloadManager.locks, or the waiters there
     * are never woken.
     */
    public DownloadTask(File ptlTemp, DownloadListener listener, String url, File ptl, Object lock) {
        this.kind = 0;
        this.target = ptlTemp;
        this.callback = listener;
        this.url = url;
        this.extra = ptl;
        this.host = lock;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                InputStream inputStream = null;
                HttpURLConnection connection = null;
                FileOutputStream fOut = null;
                try {
                    ((File) this.target).createNewFile();
                } catch (IOException e11) {
                    e11.printStackTrace();
                    StringBuilder sb3 = new StringBuilder();
                    byte[] bArr5 = {};
                    byte[] bArr6 = {};
                    for (int i3 = 0; i3 < bArr5.length; i3++) {
                        bArr5[i3] = (byte) (bArr5[i3] ^ bArr6[i3 % 8]);
                    }
                    sb3.append(new String(bArr5, StandardCharsets.UTF_8));
                    sb3.append(e11.getMessage());
                    new IOException(sb3.toString());
                    // Even when the temp file cannot be created, the mark is cleared and waiters
                    // are woken, so they are not left blocked on a task that never connected.
                    synchronized (this.host) {
                        DownloadManager.downloading.remove(this.url);
                        this.host.notifyAll();
                    }
                    return;
                }
                try {
                    connection = (HttpURLConnection) new URL((String) this.url).openConnection();
                    connection.setRequestMethod(StringCodec.decode(new byte[]{}, new byte[]{}));
                    connection.connect();
                    // Only 200 counts as success; any other code deletes the partial temp file and
                    // ends without calling the listener.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        inputStream = connection.getInputStream();
                        fOut = new FileOutputStream((File) this.target);
                        byte[] buffer = new byte[1024];
                        int length;
                        // The stream is copied in 1 KB chunks until read returns -1; the temp file
                        // is then renamed to the final name before the listener is called, and the
                        // streams close later in finally.
                        while ((length = inputStream.read(buffer)) != -1) {
                            fOut.write(buffer, 0, length);
                        }
                        ((File) this.target).renameTo((File) this.extra);
                        ((File) this.extra).getAbsolutePath();
                        ((DownloadListener) this.callback).onComplete();
                    } else {
                        if (((File) this.target).exists()) {
                            ((File) this.target).delete();
                        }
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringCodec.decode(new byte[]{}, new byte[]{}));
                        sb.append(connection.getResponseCode());
                        new IOException(sb.toString());
                    }
                } catch (Exception e10) {
                    e10.printStackTrace();
                    // Any exception during connect, read or write also removes the partial temp
                    // file, and the listener is not called.
                    if (((File) this.target).exists()) {
                        ((File) this.target).delete();
                    }
                    StringBuilder sb2 = new StringBuilder();
                    byte[] bArr3 = {};
                    byte[] bArr4 = {};
                    for (int i2 = 0; i2 < bArr3.length; i2++) {
                        bArr3[i2] = (byte) (bArr3[i2] ^ bArr4[i2 % 8]);
                    }
                    sb2.append(new String(bArr3, StandardCharsets.UTF_8));
                    sb2.append(e10.getMessage());
                    new IOException(sb2.toString());
                } finally {
                    try {
                        // Removing the entry and calling notifyAll under the same monitor
                        // DownloadManager waits on lets those waiters leave their loop and
                        // re-check whether the final file exists.
                        synchronized (this.host) {
                            DownloadManager.downloading.remove(this.url);
                            this.host.notifyAll();
                        }
                        // A null reference means the failure came before that resource was opened,
                        // so there is nothing to close.
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (fOut != null) {
                            fOut.close();
                        }
                        if (connection != null) {
                            connection.disconnect();
                        }
                    } catch (IOException e12) {
                        e12.printStackTrace();
                    }
                }
                break;
            case 1:
                // The handler's data holds the DialogViewHolder whose views are updated below.
                MessageHandler r = (MessageHandler) this.host;
                // Nothing is updated or shown unless the dialog is already showing.
                if (((DialogViewHolder) r.data).dialog.isShowing()) {
                    DialogViewHolder viewHolder = (DialogViewHolder) r.data;
                    viewHolder.binding.titleText.setText((String) this.url);
                    viewHolder.binding.subtitleText.setText((String) this.target);
                    // TextUtils.isEmpty is true for null as well as "", so both show the
                    // placeholder; the content views become INVISIBLE rather than GONE and keep
                    // their layout space.
                    if (!TextUtils.isEmpty((String) this.extra)) {
                        viewHolder.binding.placeholderView.setVisibility(View.GONE);
                        viewHolder.binding.placeholderText.setVisibility(View.GONE);
                        viewHolder.binding.contentView.setVisibility(View.VISIBLE);
                        viewHolder.binding.titleText.setVisibility(View.VISIBLE);
                        viewHolder.binding.subtitleText.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.binding.placeholderView.setVisibility(View.VISIBLE);
                        viewHolder.binding.placeholderText.setVisibility(View.VISIBLE);
                        viewHolder.binding.titleText.setVisibility(View.INVISIBLE);
                        viewHolder.binding.contentView.setVisibility(View.INVISIBLE);
                        viewHolder.binding.subtitleText.setVisibility(View.INVISIBLE);
                    }
                    UiUtils.init();
                    UiUtils.show(viewHolder.dialog, new PriceObserver(this, 2));
                }
                break;
            default:
                PermissionRequester r1 = (PermissionRequester) this.host;
                Activity activity = (Activity) this.extra;
                Iterator mPermissionsGroupList = (Iterator) this.target;
                List<IPermission> requestPermissions = null;
                // Skip empty groups and groups that are already granted
                while (mPermissionsGroupList.hasNext()) {
                    requestPermissions = (List) mPermissionsGroupList.next();
                    if (requestPermissions != null && !requestPermissions.isEmpty()
                            && !PermissionUtils.isAllGranted(activity, requestPermissions)) {
                        break;
                    }
                    // Resetting to null means an exhausted iterator leaves requestPermissions null
                    // instead of the last skipped group, which sends control to the else branch.
                    requestPermissions = null;
                }
                if (requestPermissions != null && !requestPermissions.isEmpty()) {
                    // Only the first permission of the group is tested with q.
                    IPermission permission = requestPermissions.get(0);
                    if (permission.q(activity)) {
                        List<IPermission> permiss = permission.u();
                        // The flag starts true only when u returns a non-empty list, and it turns
                        // false if any of those permissions returns true from r.
                        boolean isAllSpecialShortGone = permiss != null && !permiss.isEmpty();
                        if (isAllSpecialShortGone) {
                            isAllSpecialShortGone = true;
                            for (IPermission p : permiss) {
                                if (p.r(activity)) {
                                    isAllSpecialShortGone = false;
                                }
                            }
                        }
                        if (isAllSpecialShortGone) {
                            // The iterator has already moved past this group, so calling run again
                            // on the same task looks only at later groups; with groups [A, B],
                            // skipping A here makes the next call consider B.
                            run();
                            return;
                        }
                    }
                    // The delay is the largest nonzero n value in the group; for example, values
                    // 0, 300 and 150 give 300 ms, while all zeros request at once.
                    int requestDelayTime = 0;
                    for (IPermission p : requestPermissions) {
                        int delayTime = p.n(activity);
                        if (delayTime != 0) {
                            requestDelayTime = Math.max(requestDelayTime, delayTime);
                        }
                    }
                    if (requestDelayTime == 0) {
                        PermissionRequester.request(activity, requestPermissions, (UriLoaderFactory) this.callback, (TaskAdapter) this.url, this);
                    } else {
                        // The same arguments, together with this task, are posted to run after
                        // requestDelayTime milliseconds.
                        UiHandler.handler.postDelayed(new AdLoadTask(this, activity, requestPermissions, (UriLoaderFactory) this.callback, (TaskAdapter) this.url, 3), requestDelayTime);
                    }
                } else {
                    // No group needs requesting, so a ConsumerTask for the requester is posted 100
                    // ms later.
                    UiHandler.handler.postDelayed(new ConsumerTask(r1, 15), 100L);
                }
                break;
        }
    }

    /**
     * Kind 2; groups is consumed as run advances it, so one iterator should not be shared with
     * another task.
     */
    public DownloadTask(PermissionRequester requester, Iterator groups, Activity activity, UriLoaderFactory listener, TaskAdapter adapter) {
        this.kind = 2;
        this.host = requester;
        this.target = groups;
        this.extra = activity;
        this.callback = listener;
        this.url = adapter;
    }

    /**
     * Kind 1; title and subtitle fill the two text views, and detail only picks which views are
     * visible.
     */
    public DownloadTask(MessageHandler handler, String title, String subtitle, String detail, String tag) {
        this.kind = 1;
        this.host = handler;
        this.url = title;
        this.target = subtitle;
        this.extra = detail;
        this.callback = tag;
    }
}
