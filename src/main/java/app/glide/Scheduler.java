/*
 * Bridges a subclass's subscribeActual into an RxJava ObservableSource: subscribe calls it,
 * rethrows fatal errors and turns other failures into a NullPointerException, while subscribeOn,
 * observeOn and the consumer overloads wrap or subscribe to this source. execute runs work inline
 * or through scheduleRunnable depending on isInSchedulerThread, which subclasses supply along with
 * the shutdown hooks. Beside these sit static helpers that share no state: Kotlin coroutine
 * creation and interception, duration subtraction with overflow handling, screen metrics, reverse
 * geocoding, a saved mock location, the VIP check, Firebase messaging analytics and rounded
 * bitmaps.
 */
package app.glide;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.location.Address;
import android.location.Geocoder;
import android.os.BaseBundle;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.billing.pay.db.AugmentedSkuDetails;
import com.billing.pay.db.PriceDetails;
import com.google.gson.Gson;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.firebase.FirebaseApp;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.messaging.NotificationParams;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

import prefs.PrefsHelper;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.SplashActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

import app.vip.UiUtils;
import app.vip.VipManager;
import app.vip.VipManagerHolder;
import pay.lib.core.state.State;

import kotlin.jvm.functions.Function2;

import io.reactivex.Flowable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;

import app.rx.observers.CallbackObserver;

import kotlin.jvm.internal.Intrinsics;

public abstract class Scheduler implements ObservableSource {

    /**
     * Only VirtualMachineError, ThreadDeath and LinkageError escape; any other throwable returns
     * normally so the caller can handle it.
     */
    public static void rethrowIfFatal(Throwable th) {
        if (th instanceof VirtualMachineError) {
            throw (VirtualMachineError) th;
        } else if (th instanceof ThreadDeath) {
            throw (ThreadDeath) th;
        } else if (th instanceof LinkageError) {
            throw (LinkageError) th;
        }
    }

    public static UnityBannerSize createBannerSize(app.ads8.AdFactory adSize) {
        // Calling getClass throws NullPointerException for a null argument; otherwise the argument
        // is ignored and the size is always 320 by 50.
        adSize.getClass();
        return new UnityBannerSize(320, 50);
    }

    /**
     * Only the upper bound is checked: with size 5, toIndex 5 passes and 6 throws, and a negative
     * toIndex also passes.
     */
    public static final void checkFromToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    public static Continuation createCoroutine(Continuation receiver, Continuation completion, Function2 block) {
        Continuation continuation;
        Intrinsics.checkNotNullParameter(block, "<this>");
        // Continuations that can create themselves do so. Others are wrapped.
        if (block instanceof BaseContinuationImpl) {
            continuation = ((BaseContinuationImpl) block).create(receiver, completion);
        } else {
            // Neither branch intercepts or starts the returned continuation.
            continuation = IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
        }
        return continuation;
    }

    /**
     * Uses the system display density rather than any context's, and adds 0.5 before truncating to
     * round: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public static int dpToPx(float f) {
        float f2 = Resources.getSystem().getDisplayMetrics().density;
        return (int) (f * f2 + 0.5f);
    }

    /**
     * Returns the first address line of the first geocoder match, or the empty string when there
     * is no geocoder, no match, the lookup throws, or the line is null or empty.
     */
    public static String getAddressFromLocation(Context context, double latitude, double longitude) {
        List<Address> list;
        String addressLine;
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        new ArrayList<>();
        String str = "";
        // A coordinate of exactly 0.0 counts as no location, so points on the equator or the prime
        // meridian also get the empty string.
        if (latitude == 0.0d || longitude == 0.0d) {
            addressLine = str;
        } else {
            try {
                if (Geocoder.isPresent()) {
                    list = geocoder.getFromLocation(latitude, longitude, 1);
                    if (list.size() > 0) {
                        addressLine = list.get(0).getAddressLine(0);
                    } else {
                        addressLine = str;
                    }
                } else {
                    return str;
                }
            } catch (Exception unused) {
                addressLine = str;
            }
        }
        if (!TextUtils.isEmpty(addressLine)) {
            return addressLine;
        }
        return str;
    }

    /**
     * Reads JSON saved under save_mock_location_data; a missing or empty value falls back to a
     * fixed point labelled with the hollywood string, while malformed JSON is not caught here and
     * Gson's exception reaches the caller.
     */
    public static LocationBean loadSavedLocation(Context context) {
        String m = PrefsHelper.getString(context, "save_mock_location_data");
        if (TextUtils.isEmpty(m)) {
            return new LocationBean(34.138502759528514d, -118.32029676118428d, context.getResources().getString(R.string.hollywood));
        }
        return new Gson().fromJson(m, LocationBean.class);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Walks the map in its own iteration order and returns the first element of the first
     * non-empty list, so which entry wins depends on the map type; a null map or only null or
     * empty lists give null.
     */
    public static PriceDetails getFirstPriceDetails(AugmentedSkuDetails augmentedSkuDetails) {
        Map<String, List<PriceDetails>> mPrices = augmentedSkuDetails.getMPrices();
        if (mPrices == null) {
            return null;
        }
        for (Map.Entry<String, List<PriceDetails>> entry : mPrices.entrySet()) {
            List<PriceDetails> value = entry.getValue();
            if (value != null && value.size() > 0) {
                return value.get(0);
            }
        }
        return null;
    }

    /**
     * If the platform has no dimension by this name, getIdentifier returns 0 and the lookup throws
     * Resources.NotFoundException; otherwise the size is truncated to whole pixels.
     */
    public static int getStatusBarHeight() {
        return Resources.getSystem().getDimensionPixelOffset(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android"));
    }

    /**
     * subtractDuration uses this to saturate a subtraction that overflowed.
     */
    public static final long infiniteForSign(long j) {
        // A negative j picks the negative infinity. Zero or positive picks the positive one.
        return DurationKt.toDuration(j < 0 ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY, DurationUnit.DAYS);
    }

    /**
     * Only a ContinuationImpl can be intercepted; any other continuation, or one whose
     * intercepted() gives null, comes back unchanged.
     */
    public static Continuation intercepted(Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        ContinuationImpl continuationImpl = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        if (continuationImpl != null) {
            Continuation interceptedContinuation = continuationImpl.intercepted();
            if (interceptedContinuation != null) {
                continuation = interceptedContinuation;
            }
        }
        return continuation;
    }

    /**
     * A null context counts as enabled, a missing location_mode setting counts as disabled, and
     * any nonzero mode counts as enabled.
     */
    public static final boolean isLocationEnabled(Context context) {
        if (context == null) {
            return true;
        }
        try {
            if (Settings.Secure.getInt(context.getContentResolver(), "location_mode") != 0) {
                return true;
            }
        } catch (Settings.SettingNotFoundException unused) {
        }
        return false;
    }

    public static boolean isIntentResolvable(Context context, Intent intent) {
        // True when at least one activity matches the intent under the given query flags.
        return context.getPackageManager().queryIntentActivities(intent, 65536).size() > 0;
    }

    /**
     * VIP when any of three holds: the state checker reports VIP, the lifetime flag is saved, or
     * SplashActivity.skipSplash is set. UiUtils.init runs before the manager instance is read.
     */
    public static boolean isVip(Context context) {
        boolean lifetimeVip = PrefsHelper.getBoolean(context, "save_is_lifetime_vip", false);
        UiUtils.init();
        VipManager vipManager = VipManagerHolder.instance;
        Boolean isVip;
        // An uninitialized manager logs an error and its result counts as false, leaving only the
        // other two conditions.
        if (!vipManager.initialized) {
            Log.e("VipManager", VipManager.NOT_INITIALIZED);
            isVip = null;
        } else {
            State checker = vipManager.stateLazy.getValue();
            isVip = checker.processVip(checker.vipFlag, checker.skuStore.subsSkus(), checker.skuStore.inAppSkus());
        }
        // With an uninitialized manager, no lifetime flag and skipSplash false the result is
        // false; setting skipSplash to true alone makes it true.
        if (!(isVip != null ? isVip.booleanValue() : false) && !lifetimeVip && !SplashActivity.skipSplash) {
            return false;
        }
        return true;
    }

    /**
     * Copies message metadata from the incoming bundle into a new bundle under short keys and logs
     * it as an fcm event. Returns at once if no FirebaseApp is initialized, and treats a null
     * bundle as empty.
     */
    public static void logFcmEvent(Bundle bundle, String eventName) {
        String string;
        String string2;
        String string3;
        try {
            FirebaseApp.getInstance();
        } catch (IllegalStateException unused) {
            return;
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        Bundle bundle2 = new Bundle();
        String string7 = bundle.getString("google.c.a.c_id");
        if (string7 != null) {
            bundle2.putString("_nmid", string7);
        }
        String string8 = bundle.getString("google.c.a.c_l");
        if (string8 != null) {
            bundle2.putString("_nmn", string8);
        }
        String string9 = bundle.getString("google.c.a.m_l");
        if (!TextUtils.isEmpty(string9)) {
            bundle2.putString("label", string9);
        }
        String string10 = bundle.getString("google.c.a.m_c");
        if (!TextUtils.isEmpty(string10)) {
            bundle2.putString("message_channel", string10);
        }
        String string11 = bundle.getString("from");
        // The sender is kept only when it names a topic, that is, when it starts with /topics/.
        if (string11 == null || !string11.startsWith("/topics/")) {
            string = null;
        } else {
            string = string11;
        }
        if (string != null) {
            bundle2.putString("_nt", string);
        }
        String string12 = bundle.getString("google.c.a.ts");
        if (string12 != null) {
            // A timestamp that does not parse as an int is dropped, not allowed to fail the whole
            // call.
            try {
                bundle2.putInt("_nmt", Integer.parseInt(string12));
            } catch (NumberFormatException unused) {
            }
        }
        if (bundle.containsKey("google.c.a.udt")) {
            string2 = bundle.getString("google.c.a.udt");
        } else {
            string2 = null;
        }
        if (string2 != null) {
            try {
                bundle2.putInt("_ndt", Integer.parseInt(string2));
            } catch (NumberFormatException unused2) {
            }
        }
        if (NotificationParams.isNotification(bundle)) {
            string3 = "display";
        } else {
            string3 = "data";
        }
        // The delivery type, display or data, is added only for the _nr and _nf events.
        if ("_nr".equals(eventName) || "_nf".equals(eventName)) {
            bundle2.putString("_nmc", string3);
        }
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            bundle2.toString();
        }
        FirebaseApp app = FirebaseApp.getInstance();
        AnalyticsConnector analyticsConnector = app.get(AnalyticsConnector.class);
        // Nothing is sent when no analytics connector is available.
        if (analyticsConnector != null) {
            analyticsConnector.logEvent("fcm", eventName, bundle2);
        }
    }

    /**
     * Scales the bitmap to about i by i2 pixels, ignoring its aspect ratio, then rounds its
     * corners by i3. A 200 by 100 bitmap with i and i2 of 100 gets scale factors 0.5 and 1.0. A
     * null bitmap, a zero dimension or a failed copy gives null.
     */
    public static RoundedBitmapDrawable createRoundedBitmap(Context context, Bitmap bitmap, int i, int i2, int i3) {
        if (bitmap != null) {
            Bitmap bitmap2 = null;
            if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                float width = (i * 1.0f) / bitmap.getWidth();
                float height = (1.0f * i2) / bitmap.getHeight();
                Matrix matrix = new Matrix();
                matrix.setScale(width, height);
                try {
                    bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                } catch (Exception e) {
                    return null;
                }
                if (bitmap2 == null) {
                    return null;
                }
                RoundedBitmapDrawable create = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap2);
                create.setCornerRadius(i3);
                create.setAntiAlias(true);
                return create;
            }
        }
        return null;
    }

    public static final long subtractDuration(long j, long j2, DurationUnit durationUnit) {
        long j3 = j - j2;
        // Overflowed: split at millisecond precision or saturate to infinity
        if (((j ^ j3) & (~(j2 ^ j3))) < 0) {
            DurationUnit durationUnit2 = DurationUnit.MILLISECONDS;
            // For units finer than milliseconds, both values are split into whole milliseconds and
            // remainders, subtracted part by part and rebuilt as a double; in nanoseconds g is
            // 1,000,000.
            if (durationUnit.compareTo(durationUnit2) < 0) {
                long g = DurationUnitKt.convertDurationUnit(1L, durationUnit2, durationUnit);
                long j4 = j / g;
                long j5 = j % g;
                long j6 = j2 / g;
                long j7 = j2 % g;
                return DurationKt.toDuration((double) (j4 - j6) * g + (j5 - j7), durationUnit);
            }
            // For milliseconds or coarser it saturates: ~j3 undoes the wrapped sign, so MAX_VALUE
            // minus -1, wrapped to MIN_VALUE, becomes positive infinity.
            return infiniteForSign(~j3);
        }
        return DurationKt.toDuration(j3, durationUnit);
    }

    /**
     * False for a null intent or the direct-boot receive action; otherwise true only when the
     * extras hold the string "1" under google.c.a.e.
     */
    public static boolean hasAnalyticsFlag(Intent intent) {
        boolean z;
        if (intent == null || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction())) {
            return false;
        }
        BaseBundle extras = intent.getExtras();
        if (extras == null || !"1".equals(extras.getString("google.c.a.e"))) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            return true;
        }
        return false;
    }

    /**
     * A NullPointerException passes through unchanged. Fatal errors are rethrown. Any other
     * throwable goes to RxJavaPlugins.onError and is rethrown as the cause of a NullPointerException, so
     * callers only ever see that type.
     */
    @Override
    public void subscribe(Observer observer) {
        try {
            try {
                subscribeActual(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable th) {
                rethrowIfFatal(th);
                RxJavaPlugins.onError(th);
                NullPointerException nullPointerException = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                nullPointerException.initCause(th);
                throw nullPointerException;
            }
        } catch (NullPointerException e2) {
            throw e2;
        }
    }

    /**
     * Throws NullPointerException with the given message when scheduler is null; otherwise the
     * returned source subscribes to this one on that scheduler.
     */
    public ObservableSubscribeOn subscribeOn(io.reactivex.Scheduler scheduler) {
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return new ObservableSubscribeOn(this, scheduler);
    }

    /**
     * Runs inline when already on the scheduler thread, so only calls from other threads go
     * through scheduleRunnable.
     */
    public void execute(Runnable runnable) {
        if (isInSchedulerThread()) {
            runnable.run();
        } else {
            scheduleRunnable(runnable);
        }
    }

    /**
     * The buffer is the RxJava default from Flowable.bufferSize(), and delayError is false, so an
     * error is delivered ahead of items still queued.
     */
    public ObservableObserveOn observeOn(io.reactivex.Scheduler function) {
        int bufferSize = Flowable.bufferSize();
        if (bufferSize > 0) {
            return new ObservableObserveOn(this, function, false, bufferSize);
        }
        throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
    }

    public Disposable subscribe() {
        // Subscribes with the default consumers: ignore items, report errors as missing handlers.
        CallbackObserver consumerObserver = new CallbackObserver(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING);
        subscribe(consumerObserver);
        return consumerObserver;
    }

    /**
     * Same order as subscribe(): the first consumer takes items, the second takes errors, and the
     * returned observer is the handle for disposing.
     */
    public CallbackObserver subscribeWithConsumers(Consumer consumer, Consumer consumer2) {
        CallbackObserver consumerObserver = new CallbackObserver(consumer, consumer2);
        subscribe(consumerObserver);
        return consumerObserver;
    }

    /**
     * Called only through subscribe, which turns anything it throws other than fatal errors and
     * NullPointerException into a NullPointerException.
     */
    public abstract void subscribeActual(Observer observer);

    public abstract boolean isShutdown();

    public abstract boolean isInSchedulerThread();

    public abstract void shutdown();

    /**
     * execute calls this only from threads other than the scheduler's own, so it must accept work
     * from other threads.
     */
    public abstract void scheduleRunnable(Runnable runnable);
}
