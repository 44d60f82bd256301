package app.util2;

import W7.j0_2;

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
import clicks.ActionDebouncer;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.ad.AdHelper$autoDisposeBannerAd$1;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import location.ui.helpers.ActionHandler;
import location.ui.helpers.PermissionDialogListener;
import location.ui.helpers.ResultCallback;
import promo.CardText;
import strings.AdLog;
import text.Hasher;
import F7.c;
import U7.g_2;
import U7.b_2;
import X7.t;
import X7.q;

public abstract class AppUtils {
    public static Point cachedScreenSize;

    public static E7.g_2 until(int i, int i2) {
        if (i2 <= Integer.MIN_VALUE) {
            E7.g_2 empty = E7.g_2.d;
            return E7.g_2.d;
        }
        return new E7.g_2(i, i2 - 1, 1);
    }

    public static n7.b_2 finishBuilder(n7.b_2 rangeBuilder) {
        if (!(rangeBuilder.e_3 == null)) {
            throw new IllegalStateException();
        }
        rangeBuilder.e();
        rangeBuilder.d = true;
        return rangeBuilder.c > 0 ? rangeBuilder : n7.b_2.g;
    }

    public static AdConfigHolder buildAppCard(String str, int i, int i2, int i3, Integer num, String str2) {
        Context myApplication = MyApplication.instance;
        String packageName = myApplication.getPackageName();
        AdConfigHolder adConfigHolder = new AdConfigHolder();
        CardText config = adConfigHolder.config;
        config.description = myApplication.getString(i3);
        config.buttonText = myApplication.getString(R.string.download);
        config.title = myApplication.getString(i2);
        adConfigHolder.rect = true;
        adConfigHolder.clipRect = "android.resource://" + packageName + "/" + i;
        adConfigHolder.zClipRect = "https://play.google.com/store/apps/details?id=".concat(str);
        adConfigHolder.clipDirection = "android.resource://" + packageName + "/" + num;
        adConfigHolder.styleGamma = false;
        adConfigHolder.zTrim = str2;
        return adConfigHolder;
    }

    public static long clampLong(long j) {
        if (j < -4611686018427387903L) {
            return -4611686018427387903L;
        }
        return j > 4611686018427387903L ? 4611686018427387903L : j;
    }

    public static final c findRootCause(g_2 descriptor) {
        c kClass;
        y7.l.e(descriptor, "<this>");
        if (descriptor instanceof b_2) {
            kClass = ((b_2) descriptor).b;
        } else {
            if (!(descriptor instanceof j0_2)) {
                return null;
            }
            kClass = findRootCause(((j0_2) descriptor).a);
        }
        return kClass;
    }

    public static int lastIndex(List list) {
        y7.l.e(list, "<this>");
        return list.size() - 1;
    }

    public static final List pickRandomCard(String str) {
        int i = 0;
        Collection collection = (Collection) listOfArgs(new Integer[]{0, 1});
        y7.l.e(C7.e.a, "random");
        if (collection.isEmpty()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        Iterable iterable = (Iterable) collection;
        int size = collection.size();
        int index = C7.e.b.f(size);
        boolean isList = iterable instanceof List;
        Object picked;
        found: {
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
        return singletonList2(((Number) picked).intValue() == 0 ? buildAppCard("com.gpsnavigation.maps.driving.directions.routeplanner", R.mipmap.ic_gps_icon, R.string.gps_title, R.string.gps_des, Integer.valueOf(R.mipmap.ic_gps_f), str) : buildAppCard("com.radar.detector.speed.camera.hud.speedometer", R.mipmap.ic_radar_icon, R.string.radar_title, R.string.radar_des, Integer.valueOf(R.mipmap.ic_radar_f), str));
    }

    public static int getScreenWidth(Context context) {
        if (cachedScreenSize == null) {
            cachedScreenSize = new Point();
            ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getSize(cachedScreenSize);
        }
        return cachedScreenSize.x;
    }

    public static double[] transformCoordinates(double lat, double lng) {
        // Only points inside the bounding box are shifted; others are returned unchanged
        if (!(lng < 72.004) && !(lng > 137.8347) && !(lat < 0.8293) && !(lat > 55.8271)) {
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
            double magic = 1.0 - 0.006693421622965943 * sinLat * sinLat;
            double sqrtMagic = Math.sqrt(magic);
            double lngOffset = dLng * 180.0 / (6.378245E06 / sqrtMagic * Math.cos(radLat) * 3.141592653589793);
            Locale locale = Locale.CHINA;
            return new double[]{Double.valueOf(String.format(locale, "",
                    Double.valueOf(lat + dLat * 180.0 / (6.335552717000426E06 / (magic * sqrtMagic) * 3.141592653589793)))),
                    Double.valueOf(String.format(locale, "", Double.valueOf(lng + lngOffset)))};
        }
        return new double[]{lat, lng};
    }

    public static void openInStore(Activity activity, String str) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + str));
            intent.setPackage("com.android.vending");
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + str)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void openInStoreWithExtra(Activity activity, String str, String str2) {
        if (str2 == null || str2.isEmpty()) {
            openMarketUrl(activity, str);
        } else {
            openMarketUrl(activity, Hasher.builderOf(str).append(AdLog.decode(new byte[0], new byte[0])).append(activity.getPackageName()).append(AdLog.decode(new byte[0], new byte[0])).append(str2).toString());
        }
    }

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

    public static List singletonList2(Object obj) {
        List singletonList = Collections.singletonList(obj);
        y7.l.d(singletonList, "singletonList(element)");
        return singletonList;
    }

    public static List listOfArgs(Object... objArr) {
        y7.l.e(objArr, "elements");
        return objArr.length > 0 ? AppContext.asList(objArr) : EmptyList.INSTANCE;
    }

    public static String findFirstMatch(String str) {
        String str2 = "";
        if (TextUtils.isEmpty(str)) {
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
        Matcher matcher = Pattern.compile(new String(data, charset)).matcher(str);
        if (matcher.find()) {
            try {
                str2 = matcher.group();
            } catch (Exception unused) {
            }
        }
        return str2;
    }

    public static ArrayList arrayListOf(Object... objArr) {
        y7.l.e(objArr, "elements");
        return objArr.length == 0 ? new ArrayList() : new ArrayList(new ArrayAsCollection(objArr, true));
    }

    public static void openUrl(Context context, String str, String str2) {
        Intent intent = new Intent(AdLog.decode(new byte[0], new byte[0]));
        intent.setData(Uri.parse(TextUtils.isEmpty(str2) ? str : Hasher.builderOf(str).append(AdLog.decode(new byte[0], new byte[0])).append(str2).toString()));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void putBooleanOrNull(V0.c builder, String str, Boolean bool) {
        builder.A(bool == null ? t.a : new q(bool, false), str);
    }

    public static final void putString(V0.c builder, String key, String str2) {
        y7.l.e(key, "key");
        builder.A(CacheResource.jsonPrimitive(str2), key);
    }

    public static final void setOnClickAction(View view, x7.l action) {
        y7.l.e(view, "<this>");
        view.setOnClickListener(new ClickHandler(new ActionDebouncer(action), 7));
    }

    public static void tintEditText(EditText editText, int i) {
        int normalColor = CacheResource.resolveColor(editText.getContext(), F0.m_2.colorControlNormal, 0);
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{-android.R.attr.state_pressed, -android.R.attr.state_focused}, new int[0]}, new int[]{CacheResource.resolveColor(editText.getContext(), F0.m_2.colorControlNormal, 0), normalColor, i});
        if (editText instanceof AppCompatEditText) {
            ((AppCompatEditText) editText).setSupportBackgroundTintList(colorStateList);
        } else {
            editText.setBackgroundTintList(colorStateList);
        }
        try {
            Field declaredField = TextView.class.getDeclaredField("mCursorDrawableRes");
            declaredField.setAccessible(true);
            int i2 = declaredField.getInt(editText);
            Field declaredField2 = TextView.class.getDeclaredField("mEditor");
            declaredField2.setAccessible(true);
            Object obj = declaredField2.get(editText);
            Field declaredField3 = obj.getClass().getDeclaredField("mCursorDrawable");
            declaredField3.setAccessible(true);
            Drawable[] drawableArr = {ContextCompat.getDrawable(editText.getContext(), i2), ContextCompat.getDrawable(editText.getContext(), i2)};
            drawableArr[0].setColorFilter(i, PorterDuff.Mode.SRC_IN);
            drawableArr[1].setColorFilter(i, PorterDuff.Mode.SRC_IN);
            declaredField3.set(obj, drawableArr);
        } catch (NoSuchFieldException e) {
            e.getMessage();
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public static final void showBannerAd(ComponentActivity componentActivity, ViewGroup adContainerViewGroup, ViewGroup adViewGroup, String str, LifecycleObserverAdapter lifecycleObserverAdapter) {
        y7.l.e(componentActivity, "componentActivity");
        y7.l.e(adContainerViewGroup, "adContainerViewGroup");
        y7.l.e(adViewGroup, "adViewGroup");
        if (Scheduler.isAdFree(componentActivity)) {
            adContainerViewGroup.setVisibility(8);
            return;
        }
        adContainerViewGroup.setVisibility(0);
        componentActivity.getLifecycle().addObserver(new AdHelper$autoDisposeBannerAd$1(componentActivity, adViewGroup, lifecycleObserverAdapter));
        AdManager.getInstance().renderAd(componentActivity, adViewGroup, AdFormat.BANNER, str, lifecycleObserverAdapter);
    }

    public static final void showAdWithDialog(Activity activity, String str, Dialog dialog, ResultCallback resultCallback) {
        y7.l.e(activity, "activity");
        if (activity.isDestroyed() || activity.isFinishing() || Scheduler.isAdFree(activity)) {
            resultCallback.onResult(false);
            return;
        }
        CallbackAdapter callbackAdapter = new CallbackAdapter(resultCallback, 11);
        if (dialog == null) {
            ActionHandler.getInstance().requestPermission(activity, str, callbackAdapter);
            return;
        }
        PermissionDialogListener permissionDialogListener = (PermissionDialogListener) ActionHandler.getInstance().payload;
        if (permissionDialogListener != null) {
            permissionDialogListener.showDialog(activity, str, dialog, 1000L, 1, 1, true, false, callbackAdapter);
        } else {
            byte[] data = {};
            byte[] key = {};
            int i = 0;
            int k = 0;
            while (i < 24) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= key[k];
                i++;
                k++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
            callbackAdapter.onError(new TaskAdapter(15));
            callbackAdapter.onResult(false);
        }
    }

    public static final void showAd(Activity activity, String str, ResultCallback resultCallback) {
        y7.l.e(activity, "activity");
        showAdWithDialog(activity, str, null, resultCallback);
    }

    public static void startCoroutine(x7.p block, J7.a_2 receiver, J7.a_2 completion) {
        try {
            p7.d intercepted = Scheduler.intercepted(Scheduler.createCoroutine(receiver, completion, block));
            l7.v_2 unit = l7.v_2.a;
            O7.a_2.i(unit, null, intercepted);
        } catch (Throwable th) {
            completion.resumeWith(l7.a_2.b(th));
            throw th;
        }
    }

    public static E7.e step(E7.g_2 range, int i) {
        y7.l.e(range, "<this>");
        if (i <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + Integer.valueOf(i) + ".");
        }
        return new E7.e(range.a, range.b, range.c > 0 ? i : -i);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
