/*
 * Static helpers shared across the app: Kotlin-style range and list builders, JSON builder
 * shortcuts, store and link launchers, a coordinate offset for points inside a fixed
 * latitude/longitude box, EditText tinting, and banner and dialog ad entry points. Most methods
 * stand alone, with a few chains: pickRandomCard draws 0 or 1 at random, passes the matching
 * arguments to buildAppCard and wraps the card with singletonList2; openStore forwards to
 * openMarketUrl; showAd forwards to showAdWithDialog. The only shared state is cachedScreenSize,
 * which the first getScreenWidth call fills and later calls reuse. The store and link launchers
 * catch launch failures and print the stack trace instead of rethrowing.
 */
package app.util2;

import kotlin.collections.builders.ListBuilder;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import adformat.AdFormat;
import app.ads8.AdManager;
import app.banner.AdConfigHolder;
import app.banner.ClickHandler;
import app.billing.CallbackAdapter;
import app.glide.Scheduler;
import app.lifecycle.util.LifecycleObserverAdapter;
import ads.TaskAdapter;
import app.click.ActionDebouncer;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.ad.AdHelper$autoDisposeBannerAd$1;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import location.ui.helpers.ActionHandler;
import location.ui.helpers.PermissionDialogListener;
import location.ui.helpers.ResultCallback;
import promo.CardText;
import codec.AdLog;
import app.util.Hasher;
import kotlin.reflect.KClass;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObjectBuilder;

public abstract class AppUtils {
    /**
     * Display size from the first getScreenWidth call; once set it is never measured again, so
     * later size changes are not picked up.
     */
    public static Point cachedScreenSize;

    /**
     * Half-open range from i up to but excluding i2, for example until(0, 3) gives 0..2.
     */
    public static kotlin.ranges.IntRange until(int i, int i2) {
        // For i2 at Integer.MIN_VALUE, i2 - 1 would wrap around to Integer.MAX_VALUE, so the empty
        // range is returned instead.
        if (i2 <= Integer.MIN_VALUE) {
            kotlin.ranges.IntRange empty = kotlin.ranges.IntRange.Companion.getEMPTY();
            return kotlin.ranges.IntRange.Companion.getEMPTY();
        }
        return new kotlin.ranges.IntRange(i, i2 - 1);
    }

    /**
     * Turns the collected elements into the finished list by calling build on the builder.
     */
    public static List finishBuilder(ListBuilder rangeBuilder) {
        return rangeBuilder.build();
    }

    /**
     * Fills a promo card from string resources of the application instance. The icon and image
     * become android.resource URIs built from the app's own package name and the resource ids, and
     * the store page URL for appPackage goes into region. The card is marked verified but not
     * ready and carries the caller's token.
     */
    public static AdConfigHolder buildAppCard(String appPackage, int iconRes, int titleRes, int descriptionRes, Integer imageRes, String token) {
        // Needs MyApplication.instance to be set before any call; the resource lookups below run
        // against it.
        Context myApplication = MyApplication.instance;
        String packageName = myApplication.getPackageName();
        AdConfigHolder adConfigHolder = new AdConfigHolder();
        CardText config = adConfigHolder.config;
        config.description = myApplication.getString(descriptionRes);
        config.buttonText = myApplication.getString(R.string.download);
        config.title = myApplication.getString(titleRes);
        adConfigHolder.verified = true;
        adConfigHolder.name = "android.resource://" + packageName + "/" + iconRes;
        adConfigHolder.region = "https://play.google.com/store/apps/details?id=".concat(appPackage);
        adConfigHolder.adUnitId = "android.resource://" + packageName + "/" + imageRes;
        adConfigHolder.ready = false;
        adConfigHolder.token = token;
        return adConfigHolder;
    }

    /**
     * Clamps into the symmetric range plus or minus 4611686018427387903; for example
     * 5000000000000000000 becomes 4611686018427387903, and -3 is returned unchanged.
     */
    public static long clampLong(long j) {
        if (j < -4611686018427387903L) {
            return -4611686018427387903L;
        }
        return j > 4611686018427387903L ? 4611686018427387903L : j;
    }

    /**
     * Returns the class that a contextual serial descriptor captured, or null when the descriptor
     * captured none.
     */
    public static final KClass findRootCause(SerialDescriptor descriptor) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(descriptor, "<this>");
        return ContextAwareKt.getCapturedKClass(descriptor);
    }

    /**
     * For an empty list this returns -1, so callers doing range checks against it reject every
     * index.
     */
    public static int lastIndex(List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "<this>");
        return list.size() - 1;
    }

    /**
     * Builds a one-element list holding one of two fixed promo cards, chosen with equal chance;
     * str is passed through as the card token.
     */
    public static final List pickRandomCard(String str) {
        int i = 0;
        Collection collection = (Collection) listOfArgs(new Integer[]{0, 1});
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kotlin.random.Random.Default, "random");
        if (collection.isEmpty()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        Iterable iterable = (Iterable) collection;
        int size = collection.size();
        // nextInt(size) yields 0 up to size - 1, here 0 or 1.
        int index = kotlin.random.Random.Default.nextInt(size);
        boolean isList = iterable instanceof List;
        Object picked;
        found: {
            // listOfArgs returns a List for a non-empty array, so this direct get is the path
            // taken here; the iterator walk below covers other Iterables.
            if (isList) {
                picked = ((List) iterable).get(index);
            } else {
                // Invoking the thrower always throws IndexOutOfBoundsException
                IndexErrorThrower thrower = new IndexErrorThrower(index);
                if (!isList) {
                    if (index < 0) {
                        thrower.invoke(index);
                        throw null;
                    }
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        picked = iterator.next();
                        int next = i + 1;
                        // Counts positions while iterating and stops at the element whose position
                        // equals the drawn index.
                        if (index == i) {
                            break found;
                        }
                        i = next;
                    }
                    thrower.invoke(index);
                    throw null;
                }
                List list = (List) iterable;
                if (index < 0 || index > lastIndex(list)) {
                    thrower.invoke(index);
                    throw null;
                }
                picked = list.get(index);
            }
        }
        // A drawn 0 selects the first card's package and resources; any other value selects the
        // second.
        return singletonList2(((Number) picked).intValue() == 0 ? buildAppCard("com.gpsnavigation.maps.driving.directions.routeplanner", R.mipmap.ic_gps_icon, R.string.gps_title, R.string.gps_des, Integer.valueOf(R.mipmap.ic_gps_f), str) : buildAppCard("com.radar.detector.speed.camera.hud.speedometer", R.mipmap.ic_radar_icon, R.string.radar_title, R.string.radar_des, Integer.valueOf(R.mipmap.ic_radar_f), str));
    }

    /**
     * Returns the display width in pixels, measured once through the window service and cached;
     * the context is only used on that first call.
     */
    public static int getScreenWidth(Context context) {
        if (cachedScreenSize == null) {
            cachedScreenSize = new Point();
            ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getSize(cachedScreenSize);
        }
        return cachedScreenSize.x;
    }

    /**
     * Shifts a latitude/longitude pair by polynomial plus sine-series offsets taken around the
     * center 35N, 105E, then converts the offsets to degrees with latitude-dependent ellipsoid
     * radius terms. For example a point at latitude 60 lies outside the box and comes back
     * unchanged.
     */
    public static double[] transformCoordinates(double lat, double lng) {
        // Only points inside the bounding box are shifted; others are returned unchanged
        if (!(lng < 72.004) && !(lng > 137.8347) && !(lat < 0.8293) && !(lat > 55.8271)) {
            // x and y are the point's distance in degrees from longitude 105 and latitude 35;
            // every offset term below is a function of these two.
            double x = lng - 105.0;
            double y = lat - 35.0;
            double twoX = x * 2.0;
            double tenthX = x * 0.1;
            double tenthXY = tenthX * y;
            double latBase = Math.sqrt(Math.abs(x)) * 0.2 + (tenthXY + (y * 0.2 * y + (y * 3.0 + (-100.0 + twoX))));
            double sixXPi = 6.0 * x * 3.141592653589793;
            double latWave1 = Math.sin(sixXPi) * 20.0;
            double twoXPi = twoX * 3.141592653589793;
            double latStep1 = (Math.sin(twoXPi) * 20.0 + latWave1) * 2.0 / 3.0 + latBase;
            double yPi = y * 3.141592653589793;
            double latWave2 = Math.sin(yPi) * 20.0;
            double latStep2 = (Math.sin(y / 3.0 * 3.141592653589793) * 40.0 + latWave2) * 2.0 / 3.0 + latStep1;
            double latWave3 = Math.sin(y / 12.0 * 3.141592653589793) * 160.0;
            // dLat sums a polynomial base with three pairs of sine waves whose periods grow with
            // the divisor of y.
            double dLat = (Math.sin(yPi / 30.0) * 320.0 + latWave3) * 2.0 / 3.0 + latStep2;
            double lngBase = Math.sqrt(Math.abs(x)) * 0.1 + (tenthX * x + (y * 2.0 + (x + 300.0)) + tenthXY);
            double lngWave1 = Math.sin(sixXPi) * 20.0;
            double lngStep1 = (Math.sin(twoXPi) * 20.0 + lngWave1) * 2.0 / 3.0 + lngBase;
            double lngWave2 = Math.sin(x * 3.141592653589793) * 20.0;
            double lngStep2 = (Math.sin(x / 3.0 * 3.141592653589793) * 40.0 + lngWave2) * 2.0 / 3.0 + lngStep1;
            double lngWave3 = Math.sin(x / 12.0 * 3.141592653589793) * 150.0;
            double dLng = (Math.sin(x / 30.0 * 3.141592653589793) * 300.0 + lngWave3) * 2.0 / 3.0 + lngStep2;
            double radLat = lat / 180.0 * 3.141592653589793;
            double sinLat = Math.sin(radLat);
            // magic is 1 - e² sin²(lat) with the ellipsoid's squared eccentricity; its square root
            // scales both radius terms.
            double magic = 1.0 - 0.006693421622965943 * sinLat * sinLat;
            double sqrtMagic = Math.sqrt(magic);
            // A degree of longitude shrinks with cos(latitude), so the same dLng moves the point
            // further in degrees nearer the poles.
            double lngOffset = dLng * 180.0 / (6.378245E06 / sqrtMagic * Math.cos(radLat) * 3.141592653589793);
            Locale locale = Locale.CHINA;
            // Each shifted value is run through String.format with Locale.CHINA and parsed back
            // with Double.valueOf before being returned as [lat, lng].
            return new double[]{Double.valueOf(String.format(locale, "",
                    Double.valueOf(lat + dLat * 180.0 / (6.335552717000426E06 / (magic * sqrtMagic) * 3.141592653589793)))),
                    Double.valueOf(String.format(locale, "", Double.valueOf(lng + lngOffset)))};
        }
        return new double[]{lat, lng};
    }

    /**
     * Opens the store page for packageName, first in the store app and otherwise in whatever
     * handles the web URL.
     */
    public static void openInStore(Activity activity, String packageName) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
            // Restricting the intent to the store package makes startActivity throw
            // ActivityNotFoundException when that app is missing, which triggers the web fallback.
            intent.setPackage("com.android.vending");
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With a blank or null str2 the link str is opened as is; otherwise str is extended with two
     * decoded separators, this app's package name and str2 before opening.
     */
    public static void openStore(Activity activity, String str, String str2) {
        if (str2 == null || str2.isEmpty()) {
            openMarketUrl(activity, str);
        } else {
            openMarketUrl(activity, Hasher.builderOf(str).append(AdLog.decode(new byte[0], new byte[0])).append(activity.getPackageName()).append(AdLog.decode(new byte[0], new byte[0])).append(str2).toString());
        }
    }

    /**
     * Same two-step pattern as openInStore, store app first and a plain view intent as fallback,
     * but the action, URI prefixes and target package come from AdLog.decode.
     */
    public static void openMarketUrl(Activity activity, String str) {
        try {
            Intent intent = new Intent(AdLog.decode(new byte[0], new byte[0]), Uri.parse(AdLog.decode(new byte[0], new byte[0]) + str));
            intent.setPackage(AdLog.decode(new byte[0], new byte[0]));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            try {
                activity.startActivity(new Intent(AdLog.decode(new byte[0], new byte[0]), Uri.parse(AdLog.decode(new byte[0], new byte[0]) + str)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps a single element in an immutable one-element list; the null check only asserts the
     * result for Kotlin callers.
     */
    public static List singletonList2(Object element) {
        List singletonList = Collections.singletonList(element);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }

    /**
     * A non-empty array is returned as a fixed-size list view over that array; an empty array
     * gives the shared empty list instead.
     */
    public static List listOfArgs(Object... objArr) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(objArr, "elements");
        return objArr.length > 0 ? kotlin.collections.ArraysKt.asList(objArr) : kotlin.collections.EmptyList.INSTANCE;
    }

    /**
     * Returns the first substring of link matching the decoded pattern, or "" when link is null or
     * empty or nothing matches.
     */
    public static String packageFromLink(String link) {
        String packageName = "";
        if (TextUtils.isEmpty(link)) {
            return "";
        }
        byte[] data = {};
        byte[] key = {};
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        // XOR-decodes the pattern with a repeating key
        while (i < length) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        // find searches for the first match anywhere in link, so the pattern need not cover the
        // whole string.
        Matcher matcher = Pattern.compile(new String(data, charset)).matcher(link);
        if (matcher.find()) {
            try {
                packageName = matcher.group();
            } catch (Exception unused) {
            }
        }
        return packageName;
    }

    /**
     * Always returns a new mutable ArrayList, empty for no arguments or holding the elements in
     * order otherwise.
     */
    public static ArrayList arrayListOf(Object... objArr) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(objArr, "elements");
        return objArr.length == 0 ? new ArrayList() : kotlin.collections.CollectionsKt.arrayListOf(objArr);
    }

    /**
     * Opens str, or str joined to str2 with a decoded separator when str2 is non-empty, through a
     * view-style intent; a failed launch is only printed.
     */
    public static void openLink(Context context, String str, String str2) {
        Intent intent = new Intent(AdLog.decode(new byte[0], new byte[0]));
        intent.setData(Uri.parse(TextUtils.isEmpty(str2) ? str : Hasher.builderOf(str).append(AdLog.decode(new byte[0], new byte[0])).append(str2).toString()));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null Boolean is stored as a JSON null rather than omitting the key.
     */
    public static final void putBooleanOrNull(JsonObjectBuilder builder, String key, Boolean bool) {
        builder.put(key, bool == null ? JsonNull.INSTANCE : JsonElementKt.JsonPrimitive(bool));
    }

    /**
     * A null value is handed to JsonPrimitive as is; only the key is checked for null.
     */
    public static final void putString(JsonObjectBuilder builder, String key, String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        builder.put(key, JsonElementKt.JsonPrimitive(value));
    }

    /**
     * Wraps the action in ActionDebouncer before handing it to the click listener, so repeated
     * taps go through the debouncer first.
     */
    public static final void setOnClickAction(View view, kotlin.jvm.functions.Function1 action) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<this>");
        view.setOnClickListener(new ClickHandler(new ActionDebouncer(action), 7));
    }

    /**
     * Tints the field's background with a state list and, through reflection, recolors its text
     * cursor to the given color.
     */
    public static void tintEditText(EditText editText, int color) {
        int normalColor = CacheResource.resolveColor(editText.getContext(), androidx.appcompat.R.attr.colorControlNormal, 0);
        // State lists pick the first matching entry: disabled fields use colorControlNormal,
        // enabled fields that are neither pressed nor focused use normalColor, and any other state
        // falls to the empty set and gets color.
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{-android.R.attr.state_pressed, -android.R.attr.state_focused}, new int[0]}, new int[]{CacheResource.resolveColor(editText.getContext(), androidx.appcompat.R.attr.colorControlNormal, 0), normalColor, color});
        if (editText instanceof AppCompatEditText) {
            ((AppCompatEditText) editText).setSupportBackgroundTintList(colorStateList);
        } else {
            editText.setBackgroundTintList(colorStateList);
        }
        // Reads the cursor drawable resource from TextView, then replaces the editor's cursor
        // drawables with two tinted copies; if a field is missing, the exception is printed and
        // only the background tint stays applied.
        try {
            Field declaredField = TextView.class.getDeclaredField("mCursorDrawableRes");
            declaredField.setAccessible(true);
            int i2 = declaredField.getInt(editText);
            Field declaredField2 = TextView.class.getDeclaredField("mEditor");
            declaredField2.setAccessible(true);
            Object obj = declaredField2.get(editText);
            Field declaredField3 = obj.getClass().getDeclaredField("mCursorDrawable");
            declaredField3.setAccessible(true);
            // Two separate drawables are loaded from the same resource so that each tinted
            // instance is its own object.
            Drawable[] drawableArr = {ContextCompat.getDrawable(editText.getContext(), i2), ContextCompat.getDrawable(editText.getContext(), i2)};
            drawableArr[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawableArr[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            declaredField3.set(obj, drawableArr);
        } catch (NoSuchFieldException e) {
            e.getMessage();
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Shows a banner ad in adViewGroup unless the user is VIP, in which case the whole container
     * is hidden and nothing is loaded.
     */
    public static final void showBannerAd(ComponentActivity componentActivity, ViewGroup adContainerViewGroup, ViewGroup adViewGroup, String str, LifecycleObserverAdapter lifecycleObserverAdapter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(componentActivity, "componentActivity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adContainerViewGroup, "adContainerViewGroup");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adViewGroup, "adViewGroup");
        if (Scheduler.isVip(componentActivity)) {
            adContainerViewGroup.setVisibility(View.GONE);
            return;
        }
        adContainerViewGroup.setVisibility(View.VISIBLE);
        // The lifecycle observer is registered before rendering so the banner is tied to the
        // activity's lifecycle from the start.
        componentActivity.getLifecycle().addObserver(new AdHelper$autoDisposeBannerAd$1(componentActivity, adViewGroup, lifecycleObserverAdapter));
        AdManager.getInstance().renderAd(componentActivity, adViewGroup, AdFormat.BANNER, str, lifecycleObserverAdapter);
    }

    /**
     * Reports false at once for a destroyed or finishing activity or a VIP user; otherwise shows
     * the ad directly when no dialog is given, or through the registered dialog listener.
     */
    public static final void showAdWithDialog(Activity activity, String placementId, Dialog dialog, ResultCallback resultCallback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        if (activity.isDestroyed() || activity.isFinishing() || Scheduler.isVip(activity)) {
            resultCallback.onAdVisibilityChanged(false);
            return;
        }
        // Every outcome below reports through this adapter, which wraps the caller's callback.
        CallbackAdapter callbackAdapter = new CallbackAdapter(resultCallback, 11);
        // Without a dialog the request goes straight to ActionHandler.requestPermission.
        if (dialog == null) {
            ActionHandler.getInstance().requestPermission(activity, placementId, callbackAdapter);
            return;
        }
        // The dialog path needs a listener stored as ActionHandler's target; without one the
        // request fails.
        PermissionDialogListener permissionDialogListener = (PermissionDialogListener) ActionHandler.getInstance().target;
        if (permissionDialogListener != null) {
            permissionDialogListener.showDialog(activity, placementId, dialog, 1000L, 1, 1, true, false, callbackAdapter);
        } else {
            byte[] data = {};
            byte[] key = {};
            int i = 0;
            int k = 0;
            while (i < data.length) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= key[k];
                i++;
                k++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
            // With no listener, the adapter receives a failure followed by a hidden state, so
            // callers always get a final visibility of false.
            callbackAdapter.onAdFailed(new TaskAdapter(15));
            callbackAdapter.onAdVisibilityChanged(false);
        }
    }

    /**
     * Same as showAdWithDialog with no dialog, so the ad goes through requestPermission.
     */
    public static final void showAd(Activity activity, String placementId, ResultCallback resultCallback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        showAdWithDialog(activity, placementId, null, resultCallback);
    }

    /**
     * Creates a coroutine for block with receiver and completion, then starts it by resuming the
     * intercepted continuation with Unit in cancellable mode.
     */
    public static void startCoroutine(kotlin.jvm.functions.Function2 block, kotlinx.coroutines.AbstractCoroutine receiver, kotlinx.coroutines.AbstractCoroutine completion) {
        try {
            kotlin.coroutines.Continuation intercepted = Scheduler.intercepted(Scheduler.createCoroutine(receiver, completion, block));
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(intercepted, unit, null);
        } catch (Throwable th) {
            // If creating or starting fails, completion is resumed with the failure so it learns
            // of the error, and the throwable is still rethrown.
            completion.resumeWith(kotlin.ResultKt.createFailure(th));
            throw th;
        }
    }

    /**
     * Keeps the range's first and last values and direction but sets the step size to i; a zero or
     * negative i is rejected.
     */
    public static kotlin.ranges.IntProgression step(kotlin.ranges.IntProgression range, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(range, "<this>");
        if (i <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + Integer.valueOf(i) + ".");
        }
        // The sign follows the original step, for example 10 downTo 1 with i = 3 gets step -3 and
        // yields 10, 7, 4, 1.
        return kotlin.ranges.IntProgression.Companion.fromClosedRange(range.getFirst(), range.getLast(), range.getStep() > 0 ? i : -i);
    }

    /**
     * Always throws ArithmeticException.
     */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
