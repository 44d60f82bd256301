/*
 * Implements many unrelated callback interfaces in one class, and most of its methods are fixed
 * no-ops or constants. The int kind affects only toString. Four methods do real work. get builds a
 * SchedulerConfig with one setting per priority. subscribe installs a handler callback and tears
 * down the observer chain if that fails. onComplete publishes a task's outcome to
 * RemoteConfigLoader's shared state and pending callbacks. execute updates stored mock-success
 * counters and logs analytics events.
 */
package app.heartbeat;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import handlers.ErrorAction;
import app.analytics.Analytics;
import app.cache.DataLoader;
import app.cache.Resettable;
import app.core2.RemoteConfigLoader;
import app.core2.TaskCallback;
import io.reactivex.internal.disposables.DisposableHelper;
import codec.AdLog;
import app.event.Priority;
import app.glide.Scheduler;
import app.imageload.ImageStageHandler;
import app.integration.services.ServiceDispatcher;
import app.keys.Key;
import notification.MockNotifier;
import app.rx.observers.ObserverWrapper;
import app.scheduling.ConfigValue;
import app.scheduling.SchedulerConfig;
import app.scheduling.SchedulingFlag;
import io.reactivex.exceptions.CompositeException;
import app.values.Value;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;

public final class EmptyConsumer implements app.animation.FloatSource, DataLoader, Resettable, app.holders.Holder, app.platform.FileResolver, io.reactivex.functions.Consumer, tasks.DatabaseTask, app.ads.PaidEventListener, OnCompleteListener {
    public final int kind;

    public EmptyConsumer(int kind) {
        this.kind = kind;
    }

    /**
     * Every call throws, so this instance can't serve callers that use this caching check, and
     * getCurrentValue below behaves the same way.
     */
    @Override
    public boolean supportsCaching(float f) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public void accept(Object obj) {

    }

    @Override
    public Value getCurrentValue() {
        throw new IllegalStateException("not implemented");
    }

    /**
     * Reports no change for any input, and with start 0 and end 1 below, the progress range is the
     * whole unit interval.
     */
    @Override
    public boolean hasChanged(float f) {
        return false;
    }

    @Override
    public float getStartProgress() {
        return 0.0f;
    }

    /**
     * Lookups always miss: every key gives null, and putFile below stores nothing, so a get after
     * a put still returns null.
     */
    @Override
    public File getFile(Key key) {
        return null;
    }

    @Override
    public void putFile(Key key, ImageStageHandler imageStageHandler) {

    }

    @Override
    public float getEndProgress() {
        return 1.0f;
    }

    /**
     * Builds one ConfigValue per Priority: DEFAULT gets (30000, 86400000) and HIGHEST gets (1000,
     * 86400000), both with no flags, while VERY_LOW gets (86400000, 86400000) plus the DEVICE_IDLE
     * flag.
     */
    @Override
    public Object get() {
        ErrorAction errorAction = new ErrorAction(17);
        HashMap hashMap = new HashMap();
        Priority defaultPriority = Priority.DEFAULT;
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        hashMap.put(defaultPriority, new ConfigValue(30000L, 86400000L, defaultFlags));
        Priority highestPriority = Priority.HIGHEST;
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        hashMap.put(highestPriority, new ConfigValue(1000L, 86400000L, highestFlags));
        Priority veryLowPriority = Priority.VERY_LOW;
        if (Collections.emptySet() == null) {
            throw new NullPointerException("Null flags");
        }
        SchedulingFlag[] flags = {SchedulingFlag.DEVICE_IDLE};
        // The flag array is copied into a HashSet and wrapped unmodifiable, so VERY_LOW's flags
        // can't be changed through the stored set.
        Set veryLowFlags = Collections.unmodifiableSet(new HashSet(Arrays.asList(flags)));
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        hashMap.put(veryLowPriority, new ConfigValue(86400000L, 86400000L, veryLowFlags));
        // Three keys are put, so this passes only while Priority has at most three constants;
        // adding a constant makes every call throw until it gets its own entry above.
        if (hashMap.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap();
        return new SchedulerConfig(errorAction, hashMap);
    }

    @Override
    public void clear() {
    }

    public void subscribe(ObserverWrapper observerWrapper) {
        // The new wrapper is stored as the observer's disposable before installHandlerCallback
        // runs, so a failure there can dispose the chain through it.
        ObserverWrapper observerWrapper2 = new ObserverWrapper(observerWrapper, 2);
        DisposableHelper.set(observerWrapper, observerWrapper2);
        try {
            ServiceDispatcher.installHandlerCallback();
        } catch (Throwable error) {
            // The error goes to Scheduler.rethrowIfFatal first, and is handled below only if that
            // call returns.
            Scheduler.rethrowIfFatal(error);
            if (observerWrapper2.get() != DisposableHelper.DISPOSED) {
                // getAndSet swaps in DISPOSED atomically, so if two paths race to dispose, only
                // the one that sees a non-DISPOSED previous value runs the cleanup.
                io.reactivex.disposables.Disposable subscription = (io.reactivex.disposables.Disposable) observerWrapper2.getAndSet(DisposableHelper.DISPOSED);
                if (subscription != DisposableHelper.DISPOSED) {
                    try {
                        ObserverWrapper downstream = (ObserverWrapper) observerWrapper2.downstream;
                        try {
                            // Marks the downstream observer's slot disposed; an error thrown here
                            // is reported together with the original one as a CompositeException.
                            downstream.lazySet(DisposableHelper.DISPOSED);
                        } catch (Throwable callbackError) {
                            Scheduler.rethrowIfFatal(callbackError);
                            io.reactivex.plugins.RxJavaPlugins.onError(new CompositeException(error, callbackError));
                        }
                    } finally {
                        // Runs in finally, so the previous subscription is disposed even when
                        // marking downstream failed.
                        if (subscription != null) {
                            subscription.dispose();
                        }
                    }
                    return;
                }
            }
            // Reached when the wrapper was already disposed, so the error goes to RxJava's global
            // error handler instead.
            io.reactivex.plugins.RxJavaPlugins.onError(error);
        }
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void applyDataSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // obj must be a ParcelFileDescriptor, otherwise ClassCastException; the retriever reads
        // from its file descriptor, not from a path.
        mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
    }

    @Override
    public void putBitmap(app.tokens.Token token, Bitmap bitmap) {

    }

    @Override
    public void onComplete(Task task) {
        AdLog.decode(new byte[]{},
                new byte[]{});
        AdLog.decode(new byte[]{},
                new byte[]{});
        // readyState is written before the lock is taken: 1 when the task succeeded, 2 when it
        // failed.
        if (task.isSuccessful()) {
            RemoteConfigLoader.readyState = 1;
        } else {
            RemoteConfigLoader.readyState = 2;
        }
        // Locking on RemoteConfigLoader.class keeps two onComplete calls from notifying or
        // clearing pendingCallbacks at the same time.
        synchronized (RemoteConfigLoader.class) {
            // XOR-decodes an obfuscated string; the result is not used
            byte[] encoded = {};
            byte[] key = {};
            int index = 0;
            int keyIndex = 0;
            while (index < encoded.length) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                encoded[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(encoded, charset);
            ArrayList arrayList = RemoteConfigLoader.pendingCallbacks;
            arrayList.size();
            // Callbacks run over a copy, so changes to the shared list made by a callback don't
            // disturb the loop; both lists are emptied afterward, so a later completion won't call
            // these callbacks again.
            ArrayList arrayList2 = new ArrayList(arrayList);
            for (int i = 0; i < arrayList2.size(); i++) {
                byte[] encoded2 = {};
                byte[] key2 = {};
                int index2 = 0;
                int keyIndex2 = 0;
                while (index2 < encoded2.length) {
                    if (keyIndex2 >= 8) {
                        keyIndex2 = 0;
                    }
                    encoded2[index2] ^= key2[keyIndex2];
                    index2++;
                    keyIndex2++;
                }
                new String(encoded2, StandardCharsets.UTF_8);
                // The same task result chooses onSuccess or onFailure for every callback; if a
                // callback throws, the rest are skipped and neither list is cleared.
                if (task.isSuccessful()) {
                    ((TaskCallback) arrayList2.get(i)).onSuccess();
                } else {
                    ((TaskCallback) arrayList2.get(i)).onFailure();
                }
            }
            arrayList2.clear();
            RemoteConfigLoader.pendingCallbacks.clear();
        }
    }

    @Override
    public void execute(ObserverWrapper observerWrapper) {
        MockNotifier notificationBuilder = MyForegroundService.notificationBuilder;
        // The daily event fires when more than 86400000 ms (one day) has passed since the stored
        // time; with the default of 0, the first call always fires, and the stored time is reset
        // only when the event fires.
        long lastSuccessTime = prefs.PrefsHelper.getLong(MyApplication.instance, "last success mock time", 0L);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastSuccessTime > 86400000) {
            prefs.PrefsHelper.putLong(MyApplication.instance, "last success mock time", currentTimeMillis);
            Analytics.logEvent("fake_gps_function_on_or_off", "success_daily");
        }
        // The count rises by one per call and is saved even past 100. Example: a stored 4 gives
        // count 5 and the event success_5, while a stored 99 gives 100, which logs
        // success_more_than_100, as does every later call.
        int count = prefs.PrefsHelper.getInt(MyApplication.instance, 0, "success mock count") + 1;
        if (count >= 100) {
            Analytics.logEvent("fake_gps_function_on_or_off", "success_more_than_100");
        } else {
            Analytics.logEvent("fake_gps_function_on_or_off", "success_" + count);
        }
        prefs.PrefsHelper.putInt(MyApplication.instance, count, "success mock count");
    }

    @Override // java.lang.Object
    public String toString() {
        // Only kind 10 gets the fixed name; every other kind uses Object's default string.
        if (this.kind != 10) {
            return super.toString();
        }
        return "EmptyConsumer";
    }

    public EmptyConsumer(ServiceDispatcher serviceDispatcher) {
        this.kind = 11;
    }
}
