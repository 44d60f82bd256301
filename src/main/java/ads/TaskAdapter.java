/*
 * Implements many single-method interfaces in one class, and the int type given at construction
 * picks the behaviour of two of them. getInstance returns a lazily created shared instance of type
 * 0. accept with type 10 reports a throwable to RxJavaPlugins, and create with type 2 makes a
 * PooledResource and otherwise a SHA-256 DigestContainer. Static helpers turn a map into a Bundle
 * for analytics logging and open a GET connection.
 */
package ads;

import analytics.AdConfig;
import concurrent.ExecutorWrapper;
import digest.DigestContainer;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import event.EventHandler;
import io.reactivex.functions.Consumer;
import imageload.PooledResource;
import lifecycle.LifecycleCallback;
import lifecycle.LifecycleHost;
import lifecycle.LifecycleTracker;
import listeners.PaidEventListener;
import app.messaging.ResultData;
import network.HttpResponse;
import options.KeyUpdater;
import pools.ObjectFactory;
import providers.ExecutorSupplier;
import io.reactivex.plugins.RxJavaPlugins;
import video.RetrieverInitializer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.android.gms.internal.play_billing.zzhe;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class TaskAdapter implements ExecutorSupplier, KeyUpdater, RetrieverInitializer, ResultData, LifecycleHost, LifecycleTracker, EventHandler, Consumer, PaidEventListener, ObjectFactory {
    public static TaskAdapter instance;
    /**
     * Only accept (case 10) and create (case 2) read this; any other value takes their default
     * branch.
     */
    public final int type;

    public TaskAdapter(int type) {
        this.type = type;
    }

    /**
     * A static synchronized method already holds the TaskAdapter.class lock, so the inner block
     * takes the same lock again; the shared instance is created once, with type 0.
     */
    public static synchronized TaskAdapter getInstance() {
        TaskAdapter taskAdapter;
        synchronized (TaskAdapter.class) {
            if (instance == null) {
                instance = new TaskAdapter(0);
            }
            taskAdapter = instance;
        }
        return taskAdapter;
    }

    public static void logEvent(Context context, String eventName, HashMap hashMap) {
        // Nothing is logged when the context is null or the event name is null or empty.
        if (context != null && !TextUtils.isEmpty(eventName)) {
            try {
                Bundle bundle = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    // Branch order matters: String is tested before CharSequence, and ArrayList
                    // before Serializable, so lists go to putParcelableArrayList. Integer, Long,
                    // Double and Boolean values match only Serializable and are stored with
                    // putSerializable, while null values match no test and are dropped.
                    if (value instanceof Byte) {
                        bundle.putByte(key, ((Byte) value).byteValue());
                    } else if (value instanceof String) {
                        bundle.putString(key, (String) value);
                    } else if (value instanceof Character) {
                        bundle.putChar(key, ((Character) value).charValue());
                    } else if (value instanceof Short) {
                        bundle.putShort(key, ((Short) value).shortValue());
                    } else if (value instanceof Float) {
                        bundle.putFloat(key, ((Float) value).floatValue());
                    } else if (value instanceof CharSequence) {
                        bundle.putCharSequence(key, (CharSequence) value);
                    } else if (value instanceof Parcelable) {
                        bundle.putParcelable(key, (Parcelable) value);
                    } else if (value instanceof Parcelable[]) {
                        bundle.putParcelableArray(key, (Parcelable[]) value);
                    } else if (value instanceof ArrayList) {
                        bundle.putParcelableArrayList(key, (ArrayList) value);
                    } else if (value instanceof SparseArray) {
                        bundle.putSparseParcelableArray(key, (SparseArray) value);
                    } else if (value instanceof Serializable) {
                        bundle.putSerializable(key, (Serializable) value);
                    }
                }
                // Any Throwable thrown while building the bundle or logging, including from a null
                // map, is caught and printed, so the caller never sees it.
                AdConfig.log(context, eventName, bundle);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Opens a GET connection and returns after connect(); a malformed URL or connection failure
     * surfaces as IOException.
     */
    public static HttpResponse openConnection2(String url) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        return new HttpResponse(httpURLConnection);
    }

    @Override
    public void updateKey(byte[] bytes, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public void accept(Object obj) {
        switch (this.type) {
            case 10:
                // For a null obj, the message stays null and a new NullPointerException becomes
                // the cause.
                Throwable th = (Throwable) obj;
                String message = null;
                if (th != null) {
                    message = th.getMessage();
                }
                RxJavaPlugins.onError(new OnErrorNotImplementedException(message, th == null ? new NullPointerException() : th));
                return;
            default:
                Throwable th2 = (Throwable) obj;
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // The argument must be a zzhe, and its zzc() result is returned as is.
        return ((zzhe) obj).zzc();
    }

    @Override
    public Object create() {
        switch (this.type) {
            case 2:
                return new PooledResource();
            default:
                try {
                    // Java platforms must support SHA-256, so the checked exception is only
                    // wrapped in a RuntimeException.
                    return new DigestContainer(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public void addListener(LifecycleCallback listener) {
        // onStart is called at once and no reference is kept, so removeListener has nothing to
        // undo.
        listener.onStart();
    }

    @Override
    public void removeListener(LifecycleCallback listener) {
    }

    @Override
    public Object get() {
        // Each call builds a new single-thread executor, so repeated calls give separate threads.
        return new ExecutorWrapper(Executors.newSingleThreadExecutor(), 1);
    }

    @Override
    public void initialize(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        // Using the start offset and length reads only the descriptor's region, which is needed
        // when the asset sits inside a larger file; obj must be an AssetFileDescriptor.
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }
}
