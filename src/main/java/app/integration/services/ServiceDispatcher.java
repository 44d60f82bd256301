/*
 * Groups many unrelated callback interfaces in one class, with the type field choosing the
 * behavior of apply, Continuation.then and registerComponents. The remaining callbacks ignore type
 * and delegate straight to one library helper or do one fixed job. Among these jobs are a
 * reflective handler hook for old Android versions, encoding a payload to bytes, producing
 * Firebase component instances, and padding a view by the bottom system-bar inset. An instance is
 * only meaningful for the interfaces whose methods read the type it was built with.
 */
package app.integration.services;

import app.imageload.ImageStageHandler;
import app.imageload.MessageCallback;

import app.components.InstanceFactory;
import app.components.LazyProvider;

import app.executors.UiThreadExecutor;

import android.os.Build;
import android.os.Handler;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.container.DependencyContainer;
import app.container.Encoders;

import com.applovin.impl.d3;
import com.applovin.impl.k3_2;
import com.applovin.impl.m3;
import com.applovin.impl.u2;
import com.applovin.impl.y4;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import app.payload.EncodablePayload;

import app.libraries.VersionSet;
import app.libraries.TaggedWrapper;
import app.libraries.LibraryVersion;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

import app.event.EventCallback;
import app.pipeline.PipelineStage;
import app.tasks.TaskResult;

public final class ServiceDispatcher implements INativeTokenGeneratorListener, InstanceFactory, IInvocationCallbackInvoker, Continuation, PipelineStage, EventCallback, Function, k3_2.a_2, SuccessContinuation, OnApplyWindowInsetsListener {
    public final int type;

    /**
     * type selects the branch in apply, then(Task) and registerComponents. Values not matched
     * there fall to each method's default path.
     */
    public ServiceDispatcher(int type) {
        this.type = type;
    }

    /**
     * Below Android O this uses reflection to reach the ActivityThread's internal handler mH and
     * sets its mCallback to a MessageCallback(1). On O and above it does nothing.
     */
    public static void installHandlerCallback() {
        MyApplication application = MyApplication.app;
        // Below Android O, replace the callback of the main thread's handler via reflection
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            try {
                Class<?> cls = Class.forName("android.app.ActivityThread");
                Object invoke = cls.getDeclaredMethod("currentActivityThread", null).invoke(null, null);
                Field declaredField = cls.getDeclaredField("mH");
                declaredField.setAccessible(true);
                Handler handler = (Handler) declaredField.get(invoke);
                Field declaredField2 = Handler.class.getDeclaredField("mCallback");
                declaredField2.setAccessible(true);
                declaredField2.set(handler, new MessageCallback(1));
            } catch (Throwable unused) {
                // IGNORE
            }
        }
    }

    @Override
    public final Object a(Object value) {
        return m3.c((Long) value);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 17:
                // Type 17 encodes the payload into a byte array.
                EncodablePayload bitmapData = (EncodablePayload) obj;
                bitmapData.getClass();
                ImageStageHandler encoder = Encoders.encoder;
                encoder.getClass();
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                try {
                    encoder.encodeTo(bitmapData, output);
                } catch (IOException ignored) {
                    // IGNORE
                }
                return output.toByteArray();
            case 18:
                return d3.i((y4) obj);
            case 20:
                return u2.t((y4) obj);
            case 21:
                return u2.w((y4) obj);
            case 22:
                return u2.v((y4) obj);
            case 23:
                return u2.x((y4) obj);
            case 24:
                return u2.z((y4) obj);
            // Type 19, and any type not listed, falls to this default branch.
            default:
                return u2.u((y4) obj);
        }
    }

    @Override
    public final void invokeCallback(Invocation invocation) {
        SharedInstances.a(invocation);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int noValue = BaseActivity.NO_VALUE;
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        // Only the bottom padding is replaced with the system-bar bottom inset, and left, top and
        // right keep their current values. The insets are returned unchanged, so child views still
        // receive them.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.bottom);
        return windowInsetsCompat;
    }

    @Override // com.unity3d.services.ads.token.INativeTokenGeneratorListener
    public final void onReady(String str) {
        InMemoryTokenStorage.a(str);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // The task is not read. Type 13 yields 403, and every other type yields -1.
        switch (type) {
            case 13:
                return 403;
        }
        return -1;
    }

    @Override
    public final Object registerComponents(DependencyContainer container) {
        // Types 5, 7 to 12 and 16 return the component directly. Every other type falls through to
        // build a VersionSet.
        switch (type) {
            case 5:
                return AbtRegistrar.a(container);
            case 7:
                // Types 7, 8 and 9 each return a different lazily held executor from the
                // registrar.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 8:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 9:
                return (ScheduledExecutorService) ExecutorsRegistrar.b_4.get();
            case 10:
                LazyProvider lazy = ExecutorsRegistrar.a;
                return UiThreadExecutor.INSTANCE;
            case 11:
                return TransportRegistrar.a(container);
            case 12:
                return FirebaseInstallationsRegistrar.a(container);
            case 16:
                return FirebaseMessagingRegistrar.a(container);
        }
        // The VersionSet collects every LibraryVersion the container provides.
        Set versions = container.allOf(LibraryVersion.class);
        // Lazily create the shared instance
        TaggedWrapper taggedWrapper = TaggedWrapper.instance;
        // This is double-checked creation: the field is read again under the class lock so that
        // two threads cannot both create a TaggedWrapper.
        if (taggedWrapper == null) {
            synchronized (TaggedWrapper.class) {
                taggedWrapper = TaggedWrapper.instance;
                if (taggedWrapper == null) {
                    taggedWrapper = new TaggedWrapper(0);
                    TaggedWrapper.instance = taggedWrapper;
                }
            }
        }
        return new VersionSet(versions, taggedWrapper);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        TaskResult result = (TaskResult) obj;
        // The cast result is not used. The method always returns an already-completed task holding
        // null.
        return Tasks.forResult(null);
    }
}
