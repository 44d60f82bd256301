package app.util;

import V7.c;
import V7.d;

import W7.a0;

import X7.i_2;
import X7.o;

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

import n7.e;
import n7.h_2;

import tracking.DrawListenerRegistry;

import windows.WindowList;

import y7.B_2;
import y7.D_2;
import y7.l;

public abstract class WindowUtils {

    public static volatile boolean enabled = true;
    public static DrawListenerRegistry activityTracker;
    public final int kind;

    public WindowUtils(int n) {
        kind = n;
    }

    public static Object readOptionalParcelable(Parcel dest, Parcelable.Creator creator) {
        if (dest.readInt() != 0) { return creator.createFromParcel(dest); }
        else { return null; }
    }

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
                String name = B_2.a(this.getClass()).b();
                l.b(name);
                yield name;
            }
            default -> super.toString();
        };
    }

    public static final i_2 asJsonDecoder(c decoder) {
        l.e(decoder, "<this>");
        i_2 jsonDecoder = decoder instanceof i_2 ? (i_2) decoder : null;
        if (jsonDecoder != null) {
            return jsonDecoder;
        }
        throw new IllegalStateException("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + B_2.a(decoder.getClass()));
    }

    public static final o asJsonEncoder(d encoder) {
        l.e(encoder, "<this>");
        o jsonEncoder = encoder instanceof o ? (o) encoder : null;
        if (jsonEncoder != null) {
            return jsonEncoder;
        }
        throw new IllegalStateException("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + B_2.a(encoder.getClass()));
    }

    public static h_2 ensureNonEmpty(h_2 set) {
        e backing = set.a;
        backing.b();
        if (backing.h <= 0) { return h_2.b; }
        else { return set; }
    }

    public static final void encodeValue(S7.e serializer, d encoder, Object value) {
        l.e(serializer, "<this>");
        l.e(value, "value");
        encoder.a().getClass();
        y7.e baseClass = serializer.a;
        if (X6.a_2.k(baseClass).isInstance(value)) {
            D_2.c(1, null);
        }
        y7.e valueClass = B_2.a(value.getClass());
        String str = valueClass.b();
        if (str == null) { str = String.valueOf(valueClass); }
        a0.i(str, baseClass);
        throw null;
    }

    public static Drawable getThemeDrawable(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return ContextCompat.getDrawable(context, typedValue.resourceId);
    }

    public static HashMap<WindowManager.LayoutParams, View> getOverlayViews(Activity activity) {
        HashMap<WindowManager.LayoutParams, View> overlays = new HashMap<>();
        if (activity.getWindow() == null) return overlays;

        View activityView = activity.getWindow().getDecorView();
        IBinder parentWindowId = activityView.getWindowToken();
        ArrayList<View> viewList = WindowList.getViews();
        int activityIndex = viewList.indexOf(activityView);
        ArrayList<WindowManager.LayoutParams> paramsList = WindowList.getLayoutParams();
        if (activityIndex >= 0 && activityIndex < paramsList.size()) {
            IBinder topWindowToken = paramsList.get(activityIndex).token;

            // iterate through sub-windows
            for (int count = 0; count < paramsList.size(); count++) {
                WindowManager.LayoutParams layoutParams = paramsList.get(count);
                IBinder currentToken = layoutParams.token;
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
        for (Activity runningActivity : (ArrayList<Activity>) activityTracker.activities) activityViews.add(runningActivity.getWindow().getDecorView());

        ArrayList<View> viewsList = WindowList.getViews();
        int activityIndex = viewsList.indexOf(activityView);
        if (activityIndex < 0) return windows;

        for (int i = activityIndex + 1; i < viewsList.size(); i++) {
            View currentView = viewsList.get(i);
            if (activityViews.contains(currentView)) return windows;
            windows.add(currentView);
        }
        return windows;
    }

    public static Activity getCurrentActivity() {
        if (activityTracker == null) return null;

        return activityTracker.currentActivityRef != null ? (Activity) activityTracker.currentActivityRef.get() : null;
    }

    public static boolean isPackageInstalled(Context context, String pacakgeName){
        try{
            context.getPackageManager().getPackageInfo(pacakgeName, 0);
        }
        catch(Exception e){ return false; }
        return true;
    }

    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        } else {
            return Math.round(value);
        }
    }

    public static Set singletonSet(Object element) {
        Set singleton = Collections.singleton(element);
        l.d(singleton, "singleton(element)");
        return singleton;
    }
}
