/*
 * Runs a deferred ad display that waits until the app is both online and not in the foreground,
 * reposting itself with the controller's timeout until then.
 */
package app.ads9;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

import executors.AppExecutors;
import app.lifecycle.util.LifecycleObserverAdapter;
import app.network.NetworkMonitor;
import slots.AdSlot;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class DelayedLoadTask implements Runnable {
    public final AdController controller;
    public final Object tag;
    public final WeakReference contextRef;
    public final LifecycleObserverAdapter callback;
    public final AdStateFlags request;
    public final Object cancelKey;

    public DelayedLoadTask(
            LifecycleObserverAdapter callback,
            Object tag,
            WeakReference contextRef,
            AdController controller,
            AdStateFlags request) {
        this.controller = controller;
        this.tag = tag;
        this.contextRef = contextRef;
        this.callback = callback;
        this.request = request;
        this.cancelKey = tag;
    }

    @Override
    public void run() {
        // Stops for good once the context has been collected; nothing reschedules it afterwards.
        if (contextRef.get() == null) return;
        // By operator precedence this reads (application present and foreground) or offline. For
        // example, foreground and online reposts, background and online shows, and offline always
        // reposts.
        if (DelegatingAdHost.EMPTY.getApplication() != null
                && MyApplication.isForegroundState()
                || !NetworkMonitor.isAvailable((Context) contextRef.get())) {
            byte[] name = {};
            byte[] key = {};
            for (int i = 0, k = 0; i < name.length; i++, k++) {
                if (k >= 8) {
                    k = 0;
                }
                name[i] = (byte) (name[i] ^ key[k]);
            }
            new String(name, StandardCharsets.UTF_8);
            AppExecutors.getInstance().postDelayed(this, controller.getTimeout((AdSlot) request.slot));
        } else {
            byte[] name = {};
            byte[] key = {};
            for (int i = 0, k = 0; i < name.length; i++, k++) {
                if (k >= 8) {
                    k = 0;
                }
                name[i] = (byte) (name[i] ^ key[k]);
            }
            new String(name, StandardCharsets.UTF_8);
            request.visible = false;
            // Removes this task's own pendingTasks entry, since cancelKey equals the tag, so a
            // later cancelTask finds nothing.
            controller.cancelTask(cancelKey);
            controller.showAd(((Context) contextRef.get()).getApplicationContext(), request, callback);

        }
    }

}
