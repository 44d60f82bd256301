/*
 * Static helpers for Android windows and Kotlin serialization, plus a base class whose kind code
 * picks its toString and hashCode. The window helpers read the process-wide root views and layout
 * params from WindowList and match them by the same index. They rely on the static
 * activityTracker, and return empty or null results until it is assigned. Other helpers read and
 * write optional Parcelables, narrow encoders and decoders to their Json forms, resolve theme
 * drawables, look up packages, round floats and build singleton sets.
 */
package app.util;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.AbstractPolymorphicSerializerKt;

import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonEncoder;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import kotlin.collections.builders.SetBuilder;

import tracking.DrawListenerRegistry;

import windows.WindowList;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;

public abstract class WindowUtils {

    public static volatile boolean enabled = true;
    /**
     * Stays null until assigned; getWindowsAbove then returns an empty list and getCurrentActivity
     * returns null.
     */
    public static DrawListenerRegistry activityTracker;
    /**
     * Kind 7 makes toString the Kotlin simple class name and hashCode that name's hash; every
     * other kind uses Object's behaviour.
     */
    public final int kind;

    public WindowUtils(int n) {
        kind = n;
    }

    /**
     * Reads the int flag written by writeOptionalParcelable; any non-zero flag means a value
     * follows, so reads and writes must stay in the same order.
     */
    public static Object readOptionalParcelable(Parcel dest, Parcelable.Creator creator) {
        if (dest.readInt() != 0) { return creator.createFromParcel(dest); }
        else { return null; }
    }

    /**
     * Writes 1 and then the value, or only 0 for null, so the reader knows whether to unpack an
     * object.
     */
    public static void writeOptionalParcelable(Parcel dest, Parcelable value, int flags) {
        if (value != null) {
            dest.writeInt(1);
            value.writeToParcel(dest, flags);
        }
        else { dest.writeInt(0); }
    }

    @Override
    public int hashCode() {
        return switch (kind) {
            case 7 -> toString().hashCode();
            default -> super.hashCode();
        };
    }

    @Override
    public String toString() {
        return switch (kind) {
            case 7 -> {
                // For kind 7 two instances of the same class give the same string and hash.
                String name = Reflection.getOrCreateKotlinClass(this.getClass()).getSimpleName();
                Intrinsics.checkNotNull(name);
                yield name;
            }
            default -> super.toString();
        };
    }

    /**
     * Returns the decoder only if it is a JsonDecoder; any other format throws
     * IllegalStateException naming the decoder's class.
     */
    public static final JsonDecoder asJsonDecoder(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "<this>");
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        if (jsonDecoder != null) {
            return jsonDecoder;
        }
        throw new IllegalStateException("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + Reflection.getOrCreateKotlinClass(decoder.getClass()));
    }

    public static final JsonEncoder asJsonEncoder(Encoder encoder) {
        Intrinsics.checkNotNullParameter(encoder, "<this>");
        JsonEncoder jsonEncoder = encoder instanceof JsonEncoder ? (JsonEncoder) encoder : null;
        if (jsonEncoder != null) {
            return jsonEncoder;
        }
        throw new IllegalStateException("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + Reflection.getOrCreateKotlinClass(encoder.getClass()));
    }

    public static Set ensureNonEmpty(SetBuilder set) {
        return set.build();
    }

    /**
     * Never returns normally: it always reaches the subtype-not-registered report, and the
     * trailing throw null ends the method if that report returns.
     */
    public static final void encodeValue(kotlinx.serialization.internal.AbstractPolymorphicSerializer serializer, Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(serializer, "<this>");
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.getSerializersModule().getClass();
        KClass baseClass = serializer.getBaseClass();
        if (kotlin.jvm.JvmClassMappingKt.getJavaClass(baseClass).isInstance(value)) {
            TypeIntrinsics.isFunctionOfArity(null, 1);
        }
        KClass valueClass = Reflection.getOrCreateKotlinClass(value.getClass());
        String str = valueClass.getSimpleName();
        // Anonymous and local classes have no simple name, so the KClass string is used instead.
        if (str == null) { str = String.valueOf(valueClass); }
        AbstractPolymorphicSerializerKt.throwSubtypeNotRegistered(str, baseClass);
        throw null;
    }

    public static Drawable getThemeDrawable(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so resourceId names the final drawable and not an
        // intermediate attribute.
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return ContextCompat.getDrawable(context, typedValue.resourceId);
    }

    /**
     * Maps each qualifying sub-window's layout params to its root view; it is empty when the
     * activity has no window or its decor view is not in the global list.
     */
    public static HashMap<WindowManager.LayoutParams, View> getOverlayViews(Activity activity) {
        HashMap<WindowManager.LayoutParams, View> overlays = new HashMap<>();
        if (activity.getWindow() == null) return overlays;

        View activityView = activity.getWindow().getDecorView();
        IBinder parentWindowId = activityView.getWindowToken();
        ArrayList<View> viewList = WindowList.getViews();
        int activityIndex = viewList.indexOf(activityView);
        ArrayList<WindowManager.LayoutParams> paramsList = WindowList.getLayoutParams();
        if (activityIndex >= 0 && activityIndex < paramsList.size()) {
            // Token from the activity's own layout params; windows holding this token, the decor
            // view's token, or no token count as belonging to the activity.
            IBinder topWindowToken = paramsList.get(activityIndex).token;

            // iterate through sub-windows
            for (int count = 0; count < paramsList.size(); count++) {
                WindowManager.LayoutParams layoutParams = paramsList.get(count);
                IBinder currentToken = layoutParams.token;
                // Skips the activity's own entry and any view that shares its window id.
                if (count != activityIndex
                        && (currentToken == parentWindowId
                                || currentToken == null
                                || currentToken == topWindowToken)
                        && activityView.getWindowId() != viewList.get(count).getWindowId()) {

                    int flags = layoutParams.flags;
                    // WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    // WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    if ((flags & 0x00000008) == 0
                            && (flags & 0x00000020) == 0) {

                        overlays.put(layoutParams, viewList.get(count));
                    }
                }
            }
        }
        return overlays;
    }

    public static ArrayList<View> getWindowsAbove(Activity activity) {
        ArrayList<View> windows = new ArrayList<>();
        if (activityTracker == null) return windows;

        View activityView = activity.getWindow().getDecorView();
        ArrayList<View> activityViews = new ArrayList<>();
        // Decor views of every tracked activity mark where one activity's windows stop and the
        // next one's begin.
        for (Activity runningActivity : activityTracker.activities) activityViews.add(runningActivity.getWindow().getDecorView());

        ArrayList<View> viewsList = WindowList.getViews();
        int activityIndex = viewsList.indexOf(activityView);
        if (activityIndex < 0) return windows;

        // Collects views after the activity up to the next tracked activity; for the list A, p1,
        // p2, B, p3 and activity A the result is p1, p2.
        for (int i = activityIndex + 1; i < viewsList.size(); i++) {
            View currentView = viewsList.get(i);
            if (activityViews.contains(currentView)) return windows;
            windows.add(currentView);
        }
        return windows;
    }

    public static Activity getCurrentActivity() {
        if (activityTracker == null) return null;

        // Null if the tracker, its reference or the referenced activity is missing.
        return activityTracker.currentActivityRef != null ? activityTracker.currentActivityRef.get() : null;
    }

    public static boolean isPackageInstalled(Context context, String pacakgeName){
        // Any exception from the lookup, not just a missing package, is reported as false.
        try{
            context.getPackageManager().getPackageInfo(pacakgeName, 0);
        }
        catch(Exception e){ return false; }
        return true;
    }

    /**
     * Math.round rounds halves up (2.5 gives 3, -2.5 gives -2) and clamps out-of-range values to
     * the int limits; NaN throws here where Math.round would return 0.
     */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        } else {
            return Math.round(value);
        }
    }

    public static Set singletonSet(Object element) {
        // Collections.singleton returns an immutable one-element set; the check only asserts it is
        // not null.
        Set singleton = Collections.singleton(element);
        Intrinsics.checkNotNullExpressionValue(singleton, "singleton(element)");
        return singleton;
    }
}
