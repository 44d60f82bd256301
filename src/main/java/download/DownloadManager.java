/*
 * Downloads a URL into a directory at most once at a time, even when several threads ask for the
 * same URL. A call returns through the listener at once if the final file already exists.
 * Otherwise it gets one shared monitor per URL from locks and waits while downloading marks that
 * URL as 1. It then checks the file again, marks the URL and hands a DownloadTask to the app
 * executor. That task writes a temporary file, renames it, clears the mark and wakes the waiting
 * threads on the same monitor.
 */
package download;

import executors.AppExecutors;

import app.util.Hasher;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;

public abstract class DownloadManager {

    /**
     * Holds one monitor object per URL; DownloadTask receives the same object as its host so it
     * can notify the threads waiting here.
     */
    public static final ConcurrentHashMap locks = new ConcurrentHashMap();
    /**
     * Maps a URL to 1 while a task for it runs; DownloadTask removes the entry when it ends,
     * whether it succeeded or failed.
     */
    public static final ConcurrentHashMap downloading = new ConcurrentHashMap();

    public static void download(String url, String rawDir, String ptlFileName, DownloadListener listener) {
        StringBuilder sb = new StringBuilder();
        byte[] bArr = {};
        byte[] bArr2 = {};
        for (int i = 0; i < bArr.length; i++) {
            bArr[i] = (byte) (bArr[i] ^ bArr2[i % 8]);
        }
        // The temporary name comes from ptlFileName through Hasher.join, and both files sit in
        // rawDir, so the final renameTo stays within one directory.
        String ptlTempName = Hasher.join(sb, new String(bArr, StandardCharsets.UTF_8), ptlFileName);
        File ptlTemp = new File(rawDir, ptlTempName);
        File ptl = new File(rawDir, ptlFileName);
        if (ptl.exists()) {
            ptl.getAbsolutePath();
            listener.onComplete();
            return;
        }
        ConcurrentHashMap concurrentHashMap = locks;
        Object obj;
        // Locking the whole map makes get-then-put atomic; otherwise two threads racing on a new
        // URL could each create their own monitor and never see each other's notify.
        synchronized (concurrentHashMap) {
            obj = concurrentHashMap.get(url);
            if (obj == null) {
                obj = new Object();
                concurrentHashMap.put(url, obj);
            }
        }
        synchronized (obj) {
            try {
                ConcurrentHashMap concurrentHashMap2;
                // Wait while another thread is downloading the same url
                while (true) {
                    concurrentHashMap2 = downloading;
                    if (!concurrentHashMap2.containsKey(url) || ((Integer) concurrentHashMap2.get(url)).intValue() != 1) {
                        break;
                    }
                    // wait releases obj's monitor; the task's notifyAll on the same object wakes
                    // this thread, which then re-tests the loop condition.
                    obj.wait();
                }
                // Checked again after waiting, because the task that just finished may have
                // produced the file, and a second download would then be redundant.
                if (ptl.exists()) {
                    ptl.getAbsolutePath();
                    listener.onComplete();
                    return;
                }
                // The URL is marked while the monitor is still held, so no other waiter can get
                // past the loop before this thread's task starts.
                concurrentHashMap2.put(url, 1);
            } catch (InterruptedException e10) {
                StringBuilder sb2 = new StringBuilder();
                byte[] bArr3 = {};
                byte[] bArr4 = {};
                for (int i2 = 0; i2 < bArr3.length; i2++) {
                    bArr3[i2] = (byte) (bArr3[i2] ^ bArr4[i2 % 8]);
                }
                sb2.append(new String(bArr3, StandardCharsets.UTF_8));
                sb2.append(e10.getMessage());
                new IOException(sb2.toString());
                // Restores the interrupt flag for the caller; no task is started and the listener
                // is not called.
                Thread.currentThread().interrupt();
                return;
            }
        }
        AppExecutors.getInstance().execute(new DownloadTask(ptlTemp, listener, url, ptl, obj));
    }
}
