/*
 * Loads and shows ads through subclass hooks, and defers a load while the app is offline or in the
 * foreground. requestAdWithTracking posts a DelayedLoadTask on AppExecutors, keyed by tag in
 * pendingTasks. When the device is offline it also registers a LoadResultHandler with the static
 * NetworkMonitor, and keeps it in callbacks. Both paths end in showAd with the built request.
 * Static helpers count displays per calendar day in SharedPreferences and insert a view
 * horizontally centred into common parent layouts.
 */
package app.ads9;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import app.callbacks.CompletionListener;
import executors.AppExecutors;
import app.lifecycle.util.LifecycleObserverAdapter;
import app.location.ResourceFetcher;
import app.network.NetworkChangeHandler;
import app.network.NetworkMonitor;
import app.network.NetworkReceiver;
import prefs.PrefsHelper;
import codec.AdLog;
import slots.AdSlot;

/**
 * Subclasses decide how a request is built and loaded and how long a deferred load waits; this
 * class owns the scheduling, the network listeners and the listener registry.
 */
public abstract class AdController implements AdLoader {
    public final String tag = getClass().getSimpleName();

    public final Object lock = new Object();

    /**
     * Maps an AdSlot to its AdHandle; every access synchronizes on the map itself, because
     * ArrayMap is not thread-safe.
     */
    public final ArrayMap listeners = new ArrayMap();


    /**
     * Tag to the DelayedLoadTask currently posted for it; cancelTask uses this entry to pull the
     * runnable back out of the executor.
     */
    public final HashMap pendingTasks = new HashMap();

    public final HashMap fallbackTasks = new HashMap();

    /**
     * Tag to the LoadResultHandler registered for it; unregisterReceiver2 acts only on tags found
     * here.
     */
    public final LinkedHashMap callbacks = new LinkedHashMap<>();


    // ===== Abstract Methods for Subclasses =====

    /**
     * Create AdStateFlags for this Ad type
     */
    public abstract AdStateFlags createRequest(AdSlot slot);

    /**
     * Perform the actual ad loading
     */
    public abstract void performLoad(Context context, AdSlot slot, String placement, String tag);

    /**
     * Get timeout for this ad type
     */
    public abstract long getTimeout(AdSlot slot);

    /**
     * Get ad format constant
     */
    public abstract int getFormat();

    /**
     * Create configuration for this ad type
     */
    public abstract UrlFilter createConfig();

    // ===== AdLoader Interface Implementation =====

    @Override
    public final void loadAd(Context context, AdSlot slot, AdLoadCallback2 callback) {
        // Fails fast with onError(null) when the shared host cannot serve, so no request is built.
        DelegatingAdHost adHost = DelegatingAdHost.EMPTY;
        if (!adHost.isReady()) {
            callback.onError(null);
            return;
        }

        AdStateFlags request = createRequest(slot);

        showAd(context, request, callback);
    }

    /**
     * Passes the string produced by AdLog.apply as the tag argument of performLoad;
     * requestPrimary, requestSecondary and requestTertiary have identical bodies.
     */
    public final void requestAd(Context context, AdSlot slot, String placement) {
        AdLog.apply(new byte[]{}, new byte[]{});
        performLoad(context, slot, placement, AdLog.apply(new byte[]{}, new byte[]{}));
    }

    public final void requestPrimary(Context context, AdSlot slot, String placement) {
        AdLog.apply(new byte[]{}, new byte[]{});
        performLoad(context, slot, placement, AdLog.apply(new byte[]{}, new byte[]{}));
    }

    public final void requestSecondary(Context context, AdSlot slot, String placement) {
        AdLog.apply(new byte[]{}, new byte[]{});
        performLoad(context, slot, placement, AdLog.apply(new byte[]{}, new byte[]{}));
    }

    public final void requestTertiary(Context context, AdSlot slot, String placement) {
        AdLog.apply(new byte[]{}, new byte[]{});
        performLoad(context, slot, placement, AdLog.apply(new byte[]{}, new byte[]{}));
    }


    /**
     * Synchronized together with cancelTask and unregisterReceiver2, so a tag's pending task and
     * listener are replaced as one step.
     */
    public final synchronized void requestAdWithTracking(Context context, LifecycleObserverAdapter callback, Object tag, AdStateFlags request) {
        // Cancels any earlier task for this tag first, so at most one delayed load per tag stays
        // scheduled.
        cancelTask(tag);
        DelegatingAdHost adHost = DelegatingAdHost.EMPTY;

        if (!adHost.isReady()) return;

        // Dereferences the component, so a host without one throws here, before any listener or
        // task is set up.
        adHost.getComponent().getClass();
        byte[] name1 = {};
        byte[] key1 = {};
        for (int i = 0, k = 0; i < name1.length; i++, k++) {
            if (k >= 8) {
                k = 0;
            }
            name1[i] = (byte) (name1[i] ^ key1[k]);
        }
        new String(name1, StandardCharsets.UTF_8);

        // A weak reference keeps the posted task from holding the context alive; DelayedLoadTask
        // stops if the context has been collected.
        WeakReference contextRef = new WeakReference(context);
        // When offline, and the request is not a ResourceFetcher, any earlier listener for the tag
        // is replaced, so the load can resume once connectivity returns. The listener is
        // registered with the host's application context, not the caller's.
        if (!NetworkMonitor.isAvailable((Context) contextRef.get()) && !(request instanceof ResourceFetcher)) {
            unregisterReceiver2(tag);
            registerReceiver2(adHost.getContext(), callback, tag, request);
        }
        Runnable task = new DelayedLoadTask(callback, tag, contextRef, this, request);

        // The old entry is dropped before the tag checks: a null tag, or an empty String tag,
        // leaves nothing stored and nothing posted, although a network listener may already have
        // been registered above.
        pendingTasks.remove(tag);
        if (tag == null) return;
        if (tag instanceof String) {
            String tagValue = tag.toString();
            if (TextUtils.isEmpty(tagValue)) return;
        }
        pendingTasks.put(tag, task);
        // The wait comes from the subclass's getTimeout for the request's slot; DelayedLoadTask
        // reposts itself with the same delay.
        AppExecutors.getInstance().postDelayed(task, getTimeout((AdSlot) request.slot));

    }

    /**
     * Does nothing when no task is pending for the tag; otherwise it removes the runnable from the
     * executor and forgets it, so a cancelled load never fires.
     */
    public final synchronized void cancelTask(Object tag) {
        if (pendingTasks.get(tag) != null) {
            byte[] key = {};
            byte[] name = {};
            for (int i = 0; i < name.length; i++) {
                name[i] = (byte) (name[i] ^ key[i % key.length]);
            }
            new String(name, StandardCharsets.UTF_8);

            AppExecutors.getInstance().remove((Runnable) pendingTasks.get(tag));
            pendingTasks.remove(tag);
        }
    }

    public void onRequestStart(AdSlot slot) {
    }

    /**
     * A null context or tag keeps the handler out of NetworkMonitor, but it is still stored in
     * callbacks under that tag (LinkedHashMap accepts a null key).
     */
    public final void registerReceiver2(Context context, LifecycleObserverAdapter callback, Object tag, AdStateFlags request) {
        WeakReference contextRef = new WeakReference(context);
        CompletionListener callbackWrapper = new LoadResultHandler(callback, tag, contextRef, this, request);
        if (context != null && tag != null) {
            NetworkMonitor.listeners.put(tag, callbackWrapper);
            // The shared receiver is created and registered once, for the first listener
            if (NetworkMonitor.receiver == null) {
                NetworkReceiver receiver = new NetworkReceiver();
                // The callback stays null until the filter is built, and NetworkChangeHandler is
                // attached just before registration.
                receiver.callback = null;
                NetworkMonitor.receiver = receiver;
                IntentFilter filter = new IntentFilter();
                byte[] name = {};
                byte[] key = {};
                for (int i = 0, k = 0; i < name.length; i++, k++) {
                    if (k >= 8) {
                        k = 0;
                    }
                    name[i] = (byte) (name[i] ^ key[k]);
                }
                filter.addAction(new String(name, StandardCharsets.UTF_8));
                NetworkMonitor.receiver.callback = new NetworkChangeHandler();
                // Registered on the application context so it outlives any activity;
                // unregisterReceiver2 unregisters through the application context as well.
                context.getApplicationContext().registerReceiver(NetworkMonitor.receiver, filter);
            }
        }
        callbacks.put(tag, callbackWrapper);
    }

    /**
     * Without a host context, the tag is dropped from callbacks but stays in
     * NetworkMonitor.listeners.
     */
    public final synchronized void unregisterReceiver2(Object tag) {
        if (callbacks.get(tag) != null) {
            Context context = DelegatingAdHost.EMPTY.getContext();
            CompletionListener callback = (CompletionListener) callbacks.get(tag);
            if (context != null && callback != null) {
                ConcurrentHashMap monitored = NetworkMonitor.listeners;
                if (monitored.containsKey(tag)) {
                    monitored.remove(tag);
                    // The shared receiver goes away with the last listener
                    if (monitored.size() == 0) {
                        NetworkReceiver receiver = NetworkMonitor.receiver;
                        if (receiver != null) {
                            receiver.callback = null;
                            context.getApplicationContext().unregisterReceiver(NetworkMonitor.receiver);
                            // Clearing the static lets the next registerReceiver2 create and
                            // register a fresh receiver.
                            NetworkMonitor.receiver = null;
                        }
                    }
                }
            }
            callbacks.remove(tag);
        }
    }

    /**
     * Register a listener for this AdRequest
     */
    public final void registerListener(AdSlot slot, AdHandle listener) {
        synchronized (listeners) {
            listeners.put(slot, listener);
        }
    }

    /**
     * Get the AdHandle listener for this AdRequest (if exists)
     */
    public final AdHandle getListener(AdSlot slot) {
        synchronized (listeners) {
            AdHandle listener = (AdHandle) listeners.get(slot);
            return listener;
        }
    }

    /**
     * Remove the listener for this AdRequest
     */
    public final AdHandle removeListener(AdSlot slot) {
        synchronized (listeners) {
            AdHandle listener = (AdHandle) listeners.remove(slot);
            return listener;
        }
    }

    /**
     * Formats the current time and the stored last-display time with the same pattern and compares
     * the two strings. With no stored value the epoch (0) is formatted instead.
     */
    public static boolean wasShownToday() {
        Context context = DelegatingAdHost.EMPTY.getContext();
        Date now = new Date();
        long nowTimestampMs = now.getTime();
        SimpleDateFormat df =
                new SimpleDateFormat(AdLog.apply(new byte[]{}, new byte[]{}));
        now.setTime(nowTimestampMs);
        String todayString = df.format(now);
        String prefKey = AdLog.apply(new byte[]{}, new byte[]{});
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = context.getSharedPreferences(PrefsHelper.getPrefsName(context), 0);
        long lastShownTimestamp = 0;
        if (prefs.contains(prefKey)) {
            lastShownTimestamp = prefs.getLong(prefKey, 0);
        }
        now.setTime(lastShownTimestamp);
        String lastShownString = df.format(now);
        return todayString.equals(lastShownString);
    }

    /**
     * Increments the display counter for today (starting again at 1 on a new day) and stores
     * the time of this display.
     */
    public static void recordDisplay() {
        // Any failure, such as the host having no context, is printed and swallowed, so callers
        // never see an exception.
        try {
            Context context = DelegatingAdHost.EMPTY.getContext();
            AdLog.apply(new byte[]{}, new byte[]{});
            // This check must run before the timestamp is rewritten below. For example, a count of
            // 3 from earlier today becomes 4, while a last display yesterday resets the count to
            // 1.
            if (wasShownToday()) {
                int adImpressions = PrefsHelper.getInt(context, 0, AdLog.apply(new byte[]{}, new byte[]{}));
                adImpressions++;
                PrefsHelper.putInt(context, adImpressions, AdLog.apply(new byte[]{}, new byte[]{}));
            } else {
                PrefsHelper.putInt(context, 1, AdLog.apply(new byte[]{}, new byte[]{}));
            }
            String key = AdLog.apply(new byte[]{}, new byte[]{});
            long updatedTimestampMs = System.currentTimeMillis();
            SharedPreferences.Editor editor = PrefsHelper.getEditor(context);
            editor.putLong(key, updatedTimestampMs);
            // commit writes synchronously, so a following wasShownToday call already sees the new
            // timestamp.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses wrap_content in both directions and centres horizontally for FrameLayout, LinearLayout,
     * RelativeLayout and ConstraintLayout; any other parent gets plain params with no centring.
     */
    public static void addToLayout(ViewGroup parent, View child) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        if (parent instanceof FrameLayout) {
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(params);
            frameParams.gravity = Gravity.CENTER_HORIZONTAL;
            params = frameParams;
        } else if (parent instanceof LinearLayout) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(params);
            linearParams.gravity = Gravity.CENTER_HORIZONTAL;
            params = linearParams;
        } else if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(params);
            relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params = relativeParams;
        } else if (parent instanceof ConstraintLayout) {
            ConstraintLayout.LayoutParams constraintParams = new ConstraintLayout.LayoutParams(params);
            // Constraining both start and end to the parent centres the child horizontally.
            constraintParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            constraintParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params = constraintParams;
        }

        try {
            // Index 0 makes the child the first child, so later siblings draw over it in a
            // FrameLayout. An exception, for example when the child already has a parent, is
            // printed rather than thrown.
            parent.addView(child, 0, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
