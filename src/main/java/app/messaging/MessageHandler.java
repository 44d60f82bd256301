/*
 * One class stands in for many callback interfaces (Glide loaders, ad loaders, dialog helpers,
 * location and task callbacks, background jobs). The `kind` chosen at construction and the object
 * stored in `data` decide which role an instance plays. Each method casts `data` to the type its
 * role needs, so an instance only works for the methods that match how it was built. The
 * Bundle-based methods read notification payloads: getStringValue resolves a key, and the boolean,
 * integer, JSON and localized readers build on it. execute runs kind-specific work and hands
 * results to an observer or to an activity's UI thread. The dialog methods create, auto-dismiss
 * and clear the dialogs held by an AppOpenAdManager.
 */
package app.messaging;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;

import runnables.UiRunnable;

import app.ads.dialog.AdDialogHelper;

import flags.FeatureFlags;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;

import executors.AppExecutors;

import app.analytics.Analytics;

import tasks.DatabaseTask;

import app.util.Hasher;

import prefs.PrefsHelper;

import ads.appopen.AppOpenAdHolder;

import app.ads9.AdLoadCallback2;
import app.ads9.AdLoader;
import app.ads9.DelegatingAdHost;
import app.ads9.AdResponse;
import app.ads9.AdStateFlags;
import app.ads9.BaseAdHelper;

import app.callbacks.DelayedTask;

import app.callbacks2.DialogViewHolder;
import app.callbacks2.LoadingDialog;

import app.geo.Coordinate;

import app.glide.Scheduler;

import app.imageload.TaskDispatcher;

import app.joystick.listeners.ActivityActionRunnable;
import app.joystick.listeners.JoystickButtonListener;
import listeners.JoystickLoadCallback;

import app.rx.observers.ObserverWrapper;

import app.ui.AppOpenAdManager;
import app.ui.FullScreenDialog;

import app.ui.dialog.DialogShowListener;

import state.AdsState;
import app.ads7.AdsController;

import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import items.MapStyle;

import download.DownloadTask;

import selection.SelectionHost;

import l8.MockHistoryDao;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.SplashActivity;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockActivityRunnable;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.MyLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase_Impl;

import location.ui.helpers.ActionHandler;

import app.location.LocationCallback;

import org.json.JSONArray;
import org.json.JSONException;

import tracking.LocationReceiver;
import tracking.LocationTarget;

import slots.AdSlot;

import ads.TaskAdapter;

import holders.LocationHolder;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.MissingFormatArgumentException;
import java.util.Objects;

public final class MessageHandler implements LocationDialogListener, AdLoader, ModelLoaderFactory, UriLoader.LocalUriFetcherFactory, AdDialogHelper, DatabaseTask, SelectionHost, LocationCallback, OnCompleteListener, AdResponse {

    /**
     * Lazily created singleton of kind 0. It is volatile so the double-checked locking in
     * getInstance publishes a fully built object.
     */
    public static volatile MessageHandler instance;
    public final int kind;
    /**
     * Role-dependent target. Every method casts it, so a mismatched type raises ClassCastException
     * at the call.
     */
    public Object data;

    public MessageHandler(Object bundle, int kind)
    {
        this.kind = kind;
        this.data = bundle;
    }

    /**
     * Kind 1 leaves data null. Any other kind fills it from the registry's helper, so
     * DelegatingAdHost.EMPTY must already have its service.
     */
    public MessageHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                break;
            default:
                this.data = DelegatingAdHost.EMPTY.getTracker();
                break;
        }
    }

    /**
     * Kind 17 copies the handler's HashMap into a new map and wraps it read-only, so later changes
     * to the source map are not visible here.
     */
    public MessageHandler(ActionHandler actionHandler, byte b9)
    {
        this.kind = 17;
        this.data = Collections.unmodifiableMap(new HashMap((HashMap) actionHandler.target));
    }

    /**
     * Kind 5. The cast fails at construction if the handler's target is not a zzai.
     */
    public MessageHandler(ActionHandler actionHandler)
    {
        this.kind = 5;
        this.data = (zzai) actionHandler.target;
    }

    /**
     * Kind 13 copies the bundle, so later edits by the caller do not change what the getters read.
     */
    public MessageHandler(Bundle bundle) {
        this.kind = 13;
        this.data = new Bundle(bundle);
    }

    /**
     * For keys that start with "gcm.n.", takes the text after the six-character prefix
     * ("gcm.n.title" gives "title"). Callers invoke it when a value fails to parse or resolve.
     */
    public static void trimNotificationKey(String key) {
        if (key.startsWith("gcm.n.")) {
            key.substring(6);
        }
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static MessageHandler getInstance() {
        if (instance == null) {
            synchronized (MessageHandler.class) {
                if (instance == null) {
                    instance = new MessageHandler(0);
                }
            }
        }
        return instance;
    }

    /**
     * True only when the "e" flag is exactly "1" under the short "gcm.n." or the long
     * "gcm.notification." prefix. A missing key yields null, which never equals "1".
     */
    public static boolean hasNotificationFlag(Bundle extras) {
        return "1".equals(extras.getString("gcm.n.e")) || "1".equals(extras.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Returns a copy that keeps only "google.c.a." keys and "from". It walks the original's keys
     * and removes from the copy, so removal never disturbs the iteration.
     */
    public Bundle stripNonDataKeys() {
        Bundle bundle = new Bundle((Bundle) this.data);
        Iterator it = ((Bundle) this.data).keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                bundle.remove(key);
            }
        }
        return bundle;
    }

    /**
     * "1" counts as true. Otherwise Boolean.parseBoolean applies: "TRUE" or "true" is true, and
     * anything else, null included, is false.
     */
    public boolean getBooleanValue(String key) {
        String stringValue = getStringValue(key);
        if ("1".equals(stringValue)) {
            return true;
        }
        return Boolean.parseBoolean(stringValue);
    }

    /**
     * Returns null for a missing or empty value or for text that is not a base-10 int, such as
     * "12a" or "3000000000", which overflows int.
     */
    public Integer getIntegerValue(String key) {
        String stringValue = getStringValue(key);
        if (!TextUtils.isEmpty(stringValue)) {
            try {
                return Integer.parseInt(stringValue);
            } catch (NumberFormatException unused) {
                trimNotificationKey(key);
                return null;
            }
        }
        return null;
    }

    @Override
    public DataFetcher build(Uri uri) {
        return new FileDescriptorLocalUriFetcher((ContentResolver) this.data, uri);
    }

    /**
     * Returns null when the value is missing or empty or is not a valid JSON array.
     */
    public JSONArray getJsonArray(String key) {
        String stringValue = getStringValue(key);
        if (!TextUtils.isEmpty(stringValue)) {
            try {
                return new JSONArray(stringValue);
            } catch (JSONException unused) {
                trimNotificationKey(key);
                return null;
            }
        }
        return null;
    }

    @Override
    public void showLocationDialog(BaseActivity baseActivity, String str, ResultCallback resultCallback) {
        LocationDialogListener listener = (LocationDialogListener) this.data;
        if (listener != null) {
            listener.showLocationDialog(baseActivity, str, resultCallback);
            return;
        }
        // decodes an obfuscated message; the result is not used
        byte[] decoded = {111, -106, -54, 23, -61, 64, 50, -65, 102, -119, -50, 14, -61, 85, 51, -88, 34, -83, -36, 64,
                -52, 71, 58, -74};
        byte[] keyBytes = {2, -60, -81, 96, -94, 50, 86, -38};
        for (int i8 = 0; i8 < 24; i8++) {
            decoded[i8] = (byte) (decoded[i8] ^ keyBytes[i8 % keyBytes.length]);
        }
        new String(decoded, StandardCharsets.UTF_8);
        resultCallback.onAdFailed(new TaskAdapter(15));
        resultCallback.onAdVisibilityChanged(false);
    }

    @Override
    public void onLocationGranted() {
        MockLocationActivity mockLocationActivity = (MockLocationActivity) this.data;
        if (Scheduler.isLocationEnabled(mockLocationActivity)) {
            if (!mockLocationActivity.fromFavorite) {
                mockLocationActivity.resetMockProviders();
                return;
            } else {
                return;
            }
        }
        int i8 = MockLocationActivity.DEFAULT_MODE;
        mockLocationActivity.showToast(R.string.please_turn_on_gps_or_location_information);
    }

    /**
     * `str` is the package to search and `str2` the key. A literal value wins. Otherwise
     * key+"_loc_key" names a string resource, formatted with key+"_loc_args". For example,
     * "body_loc_key"="greet" and "body_loc_args"=["x"] give getString(R.string.greet, "x").
     * Returns null when no resource matches (identifier 0) or the arguments fall short.
     */
    public String getLocalizedMessage(String str, Resources resources, String str2) {
        String stringValue = getStringValue(str2);
        if (!TextUtils.isEmpty(stringValue)) {
            return stringValue;
        }
        String stringValue2 = getStringValue(str2 + "_loc_key");
        if (TextUtils.isEmpty(stringValue2)) {
            return null;
        }
        int identifier = resources.getIdentifier(stringValue2, "string", str);
        if (identifier == 0) {
            trimNotificationKey(str2 + "_loc_key");
            return null;
        }
        String[] strArr = null;
        JSONArray jsonArray = getJsonArray(str2 + "_loc_args");
        if (jsonArray != null) {
            int length = jsonArray.length();
            strArr = new String[length];
            // optString turns each JSON element into a string argument.
            for (int i8 = 0; i8 < length; i8++) {
                strArr[i8] = jsonArray.optString(i8);
            }
        }
        // With no args array the resource is returned unformatted, even if it contains
        // placeholders.
        if (strArr == null) {
            return resources.getString(identifier);
        }
        try {
            return resources.getString(identifier, strArr);
        } catch (MissingFormatArgumentException unused) {
            trimNotificationKey(str2);
            Arrays.toString(strArr);
            return null;
        }
    }

    @Override
    public void onLocationPermissionDenied() {
        Analytics.logEventWithParam("main_change_location_page_btn_click", "start_without_location");
        int i8 = MockLocationActivity.DEFAULT_MODE;
        ((MockLocationActivity) this.data).showToast(R.string.please_turn_on_location_permissions);
    }

    @Override
    public void onStartWithoutLocation() {
        Analytics.logEventWithParam("main_change_location_page_btn_click", "start_without_location");
        Analytics.logEvent("location_permission_dialog_display");
        new LoadingDialog((MockLocationActivity) this.data, 3, (byte) 0).show();
    }

    @Override
    public void showSecondaryDialog(Activity activity) {
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            AppOpenAdManager manager = (AppOpenAdManager) this.data;
            AdsState config = AdsController.INSTANCE.getAdsState();
            if (config.secondaryDialogMode != -1) {
                (manager.fullScreenDialog = new FullScreenDialog(this, (Context) manager.resumedActivity.get(), config.dialogStyle, 1)).setOnShowListener(new DialogShowListener(this, 1));
                manager.fullScreenDialog.show();
            }
        }
    }

    @Override
    public void showPrimaryDialog(Activity activity) {
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            AppOpenAdManager manager = (AppOpenAdManager) this.data;
            AdsState config = AdsController.INSTANCE.getAdsState();
            if (config.primaryDialogMode != -1) {
                Dialog dialog = manager.dialog;
                if (dialog != null && dialog.isShowing()) {
                    AppExecutors.getInstance().removeCallbacks((Runnable) manager.dismissTasks.get(manager.dialog));
                    manager.dismissTasks.remove(manager.dialog);
                    dismissPrimaryDialog();
                }
                (manager.dialog = new FullScreenDialog(this, (Context) manager.resumedActivity.get(), config.dialogStyle, 0)).show();
                UiRunnable dismissTask = new UiRunnable(this, 7);
                // Auto-dismisses 100 ms after the configured duration. A duration of 3000 runs the
                // task at 3100 ms. The task is keyed by its dialog so a replacement can cancel it.
                AppExecutors.getInstance().postDelayed(dismissTask, config.primaryDialogDuration + 100L);
                manager.dismissTasks.put(manager.dialog, dismissTask);
            }
        }
    }

    @Override
    public void dismissPrimaryDialog() {
        AppOpenAdManager manager = (AppOpenAdManager) this.data;
        Dialog dialog = manager.dialog;
        if (dialog != null) {
            dialog.setCancelable(true);
            manager.dialog.setCanceledOnTouchOutside(true);
            try {
                Context context = manager.dialog.getContext();
                if (context != null && !context.isRestricted() && manager.dialog.isShowing()) {
                    manager.dialog.dismiss();
                }
            } catch (Exception e8) {
                e8.printStackTrace();
            }
            manager.dialog = null;
        }
    }

    @Override
    public void dismissSecondaryDialog() {
        AppOpenAdManager manager = (AppOpenAdManager) this.data;
        Dialog dialog = manager.fullScreenDialog;
        if (dialog != null) {
            dialog.setCancelable(true);
            manager.fullScreenDialog.setCanceledOnTouchOutside(true);
            try {
                Context context = manager.fullScreenDialog.getContext();
                if (context != null && !context.isRestricted() && manager.fullScreenDialog.isShowing()) {
                    manager.fullScreenDialog.dismiss();
                }
            } catch (Exception e8) {
                e8.printStackTrace();
            }
            manager.fullScreenDialog = null;
        }
    }

    @Override
    public void showAd(Context context, AdStateFlags adStateFlags, AdLoadCallback2 adLoadCallback2) {
        // Throwing null raises a NullPointerException, so every call to this method fails.
        throw null;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory loaderOptions) {
        return new UriLoader(this);
    }

    @Override
    public void teardown() {
    }

    /**
     * The exact key is tried first. Only when it is absent and starts with "gcm.n." is the
     * "gcm.notification." form used, and only if that key exists. For "gcm.n.title" stored as
     * "gcm.notification.title", the long key is read. Missing keys return null.
     */
    public String getStringValue(String key) {
        String str;
        Bundle bundle2 = (Bundle) this.data;
        if (!bundle2.containsKey(key) && key.startsWith("gcm.n.")) {
            if (!key.startsWith("gcm.n.")) {
                str = key;
            } else {
                str = key.replace("gcm.n.", "gcm.notification.");
            }
            if (bundle2.containsKey(str)) {
                key = str;
            }
        }
        return bundle2.getString(key);
    }

    @Override
    public void loadAd(Context context, AdSlot adSlot, AdLoadCallback2 adLoadCallback2) {
        deliverMessage(context, adSlot, (JoystickLoadCallback) adLoadCallback2);
    }

    public void deliverMessage(final Context context, final AdSlot adSlot, final JoystickLoadCallback loadCallback) {
        // Delegates to the wrapped loader. With none, the callback gets onError carrying
        // TaskAdapter code 15.
        AdLoader adLoader = (LocationDialogListener) this.data;
        if (adLoader != null) {
            adLoader.loadAd(context, adSlot, loadCallback);
        } else {
            // decodes an obfuscated message; the result is not used
            byte[] decoded = {85, -104, -106, -99, 81, -83, -59, -27, 92, -121, -110, -124, 81, -72, -60, -14, 24, -93, -128,
                    -54, 94, -86, -51, -20};
            byte[] xorKey = {56, -54, -13, -22, 48, -33, -95, -128};
            for (int i8 = 0; i8 < 24; i8++) {
                decoded[i8] = (byte) (decoded[i8] ^ xorKey[i8 % xorKey.length]);
            }
            new String(decoded, StandardCharsets.UTF_8);
            loadCallback.onError(new TaskAdapter(15));
        }
    }

    @Override
    public void onComplete(Task task) {
        LocationHolder locationHolder;
        // isSuccessful is checked before getResult because getResult throws on a failed task. A
        // null result or a missing holder drops the location silently.
        if (task.isSuccessful() && task.getResult() != null && (locationHolder = ((LocationTarget) this.data).holder) != null) {
            Location result = (Location) task.getResult();
            ((LocationReceiver) locationHolder.receiver).onLocation(result);
        }
    }

    @Override
    public void onItemSelected(int index, Object item) {
        MapStyle optionItem = (MapStyle) item;
        JoystickButtonListener listener = (JoystickButtonListener) this.data;
        // `index` selects from FeatureFlags.valuesOf(4), and an index outside that array throws.
        // The speed mode is stored even when no joystick view exists to update.
        listener.activity.speedMode = FeatureFlags.valuesOf(4)[index];
        JoystickActivity joystickActivity = listener.activity;
        if (joystickActivity.joystickView != null) {
            joystickActivity.updateSpeed(index);
        }
    }

    @Override
    public void execute(ObserverWrapper observer) {
        // Each case expects a different type in `data`: SplashActivity for 6, JoystickActivity for
        // 7, ActivityActionRunnable for 10, MyLocationActivity for 11, SearchAddressActivity for
        // 12, DialogViewHolder otherwise.
        switch (this.kind) {
            case 6:
                BaseActivity splashActivity = (SplashActivity) this.data;
                int i8 = SplashActivity.splashCount;

                // Foreground is flagged when "start counting" holds any nonzero value.
                MyApplication.isForeground = PrefsHelper.getInt(splashActivity.selfActivity, 0, "start counting") != 0;

                // The stored launch count replaces the static value, is incremented, and is saved.
                // A stored 4 becomes 5 in memory and in preferences.
                SplashActivity.splashCount = PrefsHelper.getInt(MyApplication.instance, 0, "pref launch count");
                PrefsHelper.putInt(MyApplication.instance, ++SplashActivity.splashCount, "pref launch count");

                int i9 = PrefsHelper.getInt(MyApplication.instance, 0, "start counting");

                ((SplashActivity) this.data).runOnUiThread(new DelayedTask(i9));

                String str = PrefsHelper.getString(((SplashActivity) this.data).getApplicationContext(), "CURRENCY_CODE");
                // The UI task runs only when no currency code has been saved yet.
                if (TextUtils.isEmpty(str)) {

                    ((SplashActivity) this.data).runOnUiThread(new TaskDispatcher(this, 6));
                    return;
                }
                return;
            case 7:
                boolean unlocked = JoystickActivity.isUnlocked;

                // Emits the joystick trial time, defaulting to 3 when unset.
                observer.onNext(PrefsHelper.getInt(((JoystickActivity) this.data).selfActivity, 3, "joystick trial time"));
                return;
            case 10:
                MockLocationActivity mockLocationActivity = ((ActivityActionRunnable) this.data).activity;
                LocationBean locationBean = mockLocationActivity.location;
                Objects.toString(locationBean);
                // Saves the current location as Gson JSON under "save_mock_location_data" in
                // preferences named after the package. commit writes synchronously before the UI
                // runnable is posted.
                String json = new Gson().toJson(locationBean);
                SharedPreferences.Editor edit = mockLocationActivity.getSharedPreferences(mockLocationActivity.getPackageName(), 0).edit();
                edit.putString("save_mock_location_data", json);
                edit.commit();
                ((ActivityActionRunnable) this.data).activity.runOnUiThread(new MockActivityRunnable(this, 0));
                return;
            case 11:
                int i10 = MyLocationActivity.LOCATION_REQUEST_CODE;

                MyLocationActivity myLocationActivity = ((MyLocationActivity) this.data);

                // Reverse-geocodes the activity's latLng off the UI thread. The address is stored
                // on the activity before the UI task reads it.
                myLocationActivity.address = Scheduler.getAddressFromLocation(myLocationActivity.selfActivity, myLocationActivity.latLng.latitude, myLocationActivity.latLng.longitude);

                myLocationActivity.runOnUiThread(new TaskDispatcher(this, 14));
                return;
            case 12:
                // The database and DAO are created on first use and cached on the activity for
                // later runs.
                if (((SearchAddressActivity) this.data).database == null) {
                    ((SearchAddressActivity) this.data).database = MockDatabase.getInstance(((SearchAddressActivity) this.data).selfActivity);
                }
                if (((SearchAddressActivity) this.data).historyDao == null) {
                    ((SearchAddressActivity) this.data).historyDao = ((SearchAddressActivity) this.data).database.historyDao();
                }
                MockHistoryDao mockHistoryDao = ((SearchAddressActivity) this.data).historyDao;
                // Returns the ten newest history rows, highest id first.
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM mock_history ORDER BY id DESC LIMIT 10", 0);

                MockDatabase_Impl mockDatabase_Impl = (MockDatabase_Impl) mockHistoryDao.primary;
                mockDatabase_Impl.assertNotSuspendingTransaction();

                Cursor query = DBUtil.query(mockDatabase_Impl, acquire, false, null);

                ArrayList all;
                try {
                    // Columns are looked up by name, so column order does not matter. A null
                    // address stays null rather than becoming a string.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "address");
                    all = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        Coordinate coordinate = new Coordinate(query.getDouble(columnIndexOrThrow2), query.getDouble(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));

                        coordinate.index = query.getInt(columnIndexOrThrow);
                        all.add(coordinate);
                    }
                } finally {
                    query.close();
                    acquire.release();
                }
                // Emits the list, which is empty when the table has no rows.
                observer.onNext(all);
                return;
            default:
                DialogViewHolder holder = (DialogViewHolder) this.data;
                Context context = holder.getContext();
                // With no context attached to the holder, nothing is posted.
                if (context != null) {
                    // YEAR_AMOUNT_MICRO holds micros: 29990000 yields 29.99 in the yearly text. An
                    // unset value, -1, yields -1.0E-6.
                    long j3 = PrefsHelper.getLong(context.getApplicationContext(), "YEAR_AMOUNT_MICRO", -1L);
                    String str2 = PrefsHelper.getString(context.getApplicationContext(), "CURRENCY_CODE");
                    String string = context.getString(R.string.per_year);

                    // Both texts start from a builder made from the currency code. The yearly one
                    // appends the amount, a space and the per-year label. The other appends the
                    // holder's formatted price.
                    String yearlyText = Hasher.createBuilder(str2).append(((float) j3 / 1000000.0f)).append(" ").append(string).toString();
                    String priceText = Hasher.createBuilder(str2).append(DialogViewHolder.formatPrice(holder, j3)).toString();

                    holder.activity.runOnUiThread(new DownloadTask(this, yearlyText, priceText, str2, string));
                    return;
                }
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 16:
                AppOpenAd appOpenAd = ((AppOpenAdHolder) this.data).appOpenAd;
                // Kind 16 describes the loaded app-open ad's response, or returns an empty string
                // when no ad is held.
                return appOpenAd != null ? appOpenAd.getResponseInfo().toString() : "";

            default:
                return super.toString();
        }
    }

    @Override
    public String getDescription() {
        AppOpenAd appOpenAd = ((AppOpenAdHolder) this.data).appOpenAd;
        return appOpenAd != null ? appOpenAd.getResponseInfo().getMediationAdapterClassName() : null;
    }
}
