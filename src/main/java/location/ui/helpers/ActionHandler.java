/*
 * Gathers many unrelated roles in one class: Glide loader factories and cache-key updating, ad and
 * permission forwarding, app-open dialog handling, location-permission outcomes, background work
 * on an observer emitter, and descriptions of a held job. Each instance has a fixed type and one
 * Object target whose class depends on its role, and each method casts target to the class it
 * expects. Calling a method on an instance built for a different role throws ClassCastException.
 * The int-only constructor builds the target itself for some types, the two-argument one takes it
 * from the caller, and getInstance lazily shares a type-0 instance.
 */
package location.ui.helpers;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.DataUrlLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;

import P1.l;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import app.ads7.AdsInitializer;
import app.ads9.AdHandle;
import app.ads9.AdLoadCallback2;
import app.ads9.AdLoader;
import app.ads9.AdResponse;
import app.ads9.AdStateFlags;
import app.ads9.DelegatingAdHost;
import app.ads.dialog.AdDialogHelper;
import app.ads.holder.JobHolder;
import slots.AdSlot;
import app.analytics.Analytics;
import app.billing.CallbackAdapter;
import app.callbacks.AdShowCallback;
import tasks.DatabaseTask;
import app.callbacks2.LoadingDialog;
import app.callbacks2.MapStyleDialog;
import executors.AppExecutors;
import app.handlers.PostedTask;
import app.joystick.listeners.ActivityActionRunnable;
import app.glide.Scheduler;
import app.messaging.MessageHandler;
import app.location.LocationCallback;
import app.rx.observers.ObserverWrapper;
import app.storage.HistoryDbHelper;
import app.tasks.DelayedTask;
import app.ui.dialog.DialogShowListener;
import prefs.PrefsHelper;

import ads.TaskAdapter;
import ads.appopen.FullScreenDialog;
import ads.appopen.AppOpenManager;

import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.ActivityTask;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.MyLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

public final class ActionHandler implements PermissionDialogListener, ModelLoaderFactory, UriLoader.LocalUriFetcherFactory, Option.CacheKeyUpdater, l, ResultCallback, DatabaseTask, LocationCallback, AdResponse, AdLoader, AdDialogHelper {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    public static volatile ActionHandler instance;
    // Selects which of the merged behaviours this instance performs.
    public final int type;
    /**
     * Holds the role-specific object that each method casts; type 6 from the int constructor
     * leaves it null.
     */
    public Object target;

    public ActionHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Types 1, 3 and 17 get a new StreamFactory, 4-byte buffer or HashMap, and type 6 keeps a null
     * target. Every other type, including the 0 used by getInstance, takes
     * DelegatingAdHost.EMPTY.getNative().
     */
    public ActionHandler(int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.target = new DataUrlLoader.StreamFactory();
                return;
            case 3:
                this.target = ByteBuffer.allocate(4);
                return;
            case 6:
                return;
            case 17:
                this.target = new HashMap<>();
                return;
            default:
                this.target = DelegatingAdHost.EMPTY.getNative();
                return;
        }
    }

    public static ActionHandler getInstance() {
        if (instance == null) {
            synchronized (ActionHandler.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance. The outer check avoids locking once the instance exists.
                if (instance == null) {
                    instance = new ActionHandler(0);
                }
            }
        }

        return instance;
    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest digest) {
        // Any non-null value that is not an Integer throws ClassCastException here.
        Integer integer = (Integer) value;
        if (integer != null) {
            digest.update(keyBytes);
            // The buffer is shared by every call, so it is locked to stop a concurrent call from
            // overwriting the int before array() is read.
            synchronized ((ByteBuffer) this.target) {
                ((Buffer) (ByteBuffer) this.target).position(0);
                // putInt moves the position to 4, so the reset to 0 just above is needed for each
                // reuse. In big-endian order, for example, value 1 writes 00 00 00 01.
                digest.update(((ByteBuffer) this.target).putInt(integer.intValue()).array());
            }
        }
    }

    @Override
    public void onAdLoaded2(AdHandle ad) {
    }

    /**
     * Makes the dialog cancelable and dismisses it only while its context is usable and it is
     * showing. primaryDialog is cleared afterwards even if dismiss throws.
     */
    @Override
    public void dismissPrimaryDialog() {
        AppOpenManager manager = (AppOpenManager) this.target;
        Dialog dialog = manager.primaryDialog;
        if (dialog != null) {
            dialog.setCancelable(true);
            manager.primaryDialog.setCanceledOnTouchOutside(true);

            // Exceptions are printed instead of thrown, so the field below is still cleared.
            try {
                Context context = manager.primaryDialog.getContext();
                if (context != null && !context.isRestricted() && manager.primaryDialog.isShowing()) {
                    manager.primaryDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            manager.primaryDialog = null;
        }
    }

    @Override
    public void onAdFailed(TaskAdapter error) {
    }

    /**
     * The target must be a MyLocationActivity, and the LoadingDialog with mode 3 is shown on its
     * selfActivity.
     */
    @Override
    public void onStartWithoutLocation() {
        int requestCode = MyLocationActivity.REQUEST_CODE;
        BaseActivity activity = ((MyLocationActivity) this.target).selfActivity;
        new LoadingDialog(activity, 3, (byte) 0).show();
    }

    /**
     * Does nothing for a destroyed or finishing activity, or when secondaryDialogMode is -1.
     * Otherwise it replaces secondaryDialog with a new FullScreenDialog of variant 1 and shows it.
     * That dialog's Context comes from the manager's currentActivityRef, not from the activity
     * argument.
     */
    @Override
    public void showSecondaryDialog(Activity activity) {
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            AppOpenManager manager = (AppOpenManager) this.target;
            AdsInitializer initializer = AdsInitializer.INSTANCE;
            if (initializer.getConsentConfig().secondaryDialogMode != -1) {
                (manager.secondaryDialog = new FullScreenDialog(this, (Context) manager.currentActivityRef.get(), initializer.getConsentConfig().dialogStyle, 1)).setOnShowListener(new DialogShowListener(this, 2));
                manager.secondaryDialog.show();
            }
        }
    }

    /**
     * The target must be a ContentResolver, which the returned fetcher uses to open the uri.
     */
    @Override
    public DataFetcher build(Uri uri) {
        return new StreamLocalUriFetcher((ContentResolver) this.target, uri);
    }

    /**
     * Forwards to the delegate in target when one is set. With a null target, the callback instead
     * gets onAdFailed with TaskAdapter(15) and then onAdVisibilityChanged(false), which ends the
     * flow.
     */
    @Override
    public void requestPermission(Activity activity, String placementId, CallbackAdapter callback) {
        PermissionDialogListener delegate = (PermissionDialogListener) this.target;
        if (delegate != null) {
            delegate.requestPermission(activity, placementId, callback);
        } else {
            byte[] encoded = {80, -23, -95, 53, 11, -111, 45, 105, 89, -19, -119, 53, 30, -109, 58, 90, 29, -55, -101, 123, 17, -127, 51, 68};
            byte[] key = {59, -37, -60, 87, 118, -127, 38, 45};
            int i = 0;
            int k = 0;
            // XOR-decodes the bytes in place with the repeating key
            while (i < 24) {
                if (k >= 8) {
                    k = 0;
                }
                encoded[i] ^= key[k];
                i++;
                k++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(encoded, charset);
            callback.onAdFailed(new TaskAdapter(15));
            callback.onAdVisibilityChanged(false);
        }
    }

    /**
     * The target must be a MyLocationActivity, and a short toast on its selfActivity asks for the
     * location permission.
     */
    @Override
    public void onLocationPermissionDenied() {
        int requestCode = MyLocationActivity.REQUEST_CODE;
        Toast.makeText(((MyLocationActivity) this.target).selfActivity, R.string.please_turn_on_location_permissions, Toast.LENGTH_SHORT).show();
    }

    public void onPermissionRequestCancelled() {
    }

    /**
     * If location services are on, an AdShowCallback of type 8 is scheduled after 2000 ms.
     * Otherwise a toast asks the user to enable GPS and nothing is scheduled.
     */
    @Override
    public void onLocationGranted() {
        int requestCode = MyLocationActivity.REQUEST_CODE;
        BaseActivity activity = (MyLocationActivity) this.target;
        if (Scheduler.isLocationEnabled(activity.selfActivity)) {
            PrefsHelper.postDelayed(2000, activity, new AdShowCallback(activity, 8));
        } else {
            Toast.makeText(activity.selfActivity, R.string.please_turn_on_gps_or_location_information, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Skips a destroyed or finishing activity and a primaryDialogMode of -1. A primary dialog that
     * is still showing first has its pending task cancelled and removed from dismissTasks, and is
     * then dismissed. A new dialog of variant 0 is then shown with a fresh delayed task.
     */
    @Override
    public void showPrimaryDialog(Activity activity) {
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            AppOpenManager manager = (AppOpenManager) this.target;
            AdsInitializer initializer = AdsInitializer.INSTANCE;
            if (initializer.getConsentConfig().primaryDialogMode != -1) {
                Dialog dialog = manager.primaryDialog;
                if (dialog != null && dialog.isShowing()) {
                    AppExecutors.getInstance().removeCallbacks((Runnable) manager.dismissTasks.get(manager.primaryDialog));
                    manager.dismissTasks.remove(manager.primaryDialog);
                    dismissPrimaryDialog();
                }
                (manager.primaryDialog = new FullScreenDialog(this, (Context) manager.currentActivityRef.get(), initializer.getConsentConfig().dialogStyle, 0)).show();
                DelayedTask task = new DelayedTask(this, 28);
                // The delay is the configured duration plus 100 ms; a primaryDialogDuration of
                // 3000, for example, posts the task after 3100 ms.
                AppExecutors.getInstance().postDelayed(task, initializer.getConsentConfig().primaryDialogDuration + 100L);
                // The task is stored under its dialog so that a later showPrimaryDialog can find
                // and cancel it.
                manager.dismissTasks.put(manager.primaryDialog, task);
            }
        }
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void execute(ObserverWrapper emitter) throws InterruptedException {
        int empty = 1;
        int showEmpty = 0;
        switch (this.type) {
            // Looks up an address for the activity's location, stores it on that location and then
            // emits an empty string.
            case 8: {
                MockLocationActivity activity = (MockLocationActivity) this.target;
                String address = Scheduler.getAddressFromLocation(activity, activity.location.getLatitude(), activity.location.getLongitude());
                activity.location.setAddress(address);
                emitter.onNext("");
                return;
            }
            // Writes 2 to "start counting" only while it reads as 0, so any other stored value is
            // left unchanged.
            case 9: {
                ActivityTask task = (ActivityTask) this.target;
                BaseActivity activity = ((ActivityActionRunnable) ((MessageHandler) task.handler).data).activity;
                int mode = MockLocationActivity.DEFAULT_MODE;
                if (PrefsHelper.getInt(activity.selfActivity, 0, "start counting") == 0) {
                    PrefsHelper.putInt(((ActivityActionRunnable) ((MessageHandler) task.handler).data).activity.selfActivity, 2, "start counting");
                }
                return;
            }
            // Blocks until the activity's latch is released, and an interrupt propagates as
            // InterruptedException. It logs one event for each non-empty list, and "empty" only
            // when all three lists are null or empty. For example, if only mock history has
            // entries, with_mock_history is logged and showEmpty stays 0.
            case 11: {
                SearchAddressActivity activity = (SearchAddressActivity) this.target;
                activity.latch.await();
                AbsBaseRecyclerViewAdapter favoriteAdapter = activity.favoriteAdapter;
                if (favoriteAdapter != null && favoriteAdapter.dataList.size() > 0) {
                    Analytics.logEvent("search_page_display", "with_favorite");
                    empty = 0;
                }

                AbsBaseRecyclerViewAdapter historyAdapter = activity.searchHistoryAdapter;
                if (historyAdapter != null && historyAdapter.dataList.size() > 0) {
                    Analytics.logEvent("search_page_display", "with_search_history");
                    empty = 0;
                }

                AbsBaseRecyclerViewAdapter mockAdapter = activity.mockHistoryAdapter;
                if (mockAdapter != null && mockAdapter.dataList.size() > 0) {
                    Analytics.logEvent("search_page_display", "with_mock_history");
                } else {
                    showEmpty = empty;
                }

                if (showEmpty != 0) {
                    Analytics.logEvent("search_page_display", "empty");
                }

                return;
            }
            // The target must be a MapStyleDialog, and the stored map style int is emitted.
            case 13:
                emitter.onNext(PrefsHelper.getInt(((MapStyleDialog) this.target).getContext(), 0, "pref map style"));
                return;
            // Deletes every row of the history table and closes the database before emitting 1.
            // The target must be a HistoryDbHelper.
            default: {
                SQLiteDatabase database = ((HistoryDbHelper) this.target).getDatabase();
                database.execSQL("delete from history");
                database.close();
                emitter.onNext(1);
                return;
            }
        }
    }

    @Override
    public void showDialog(Activity activity, String placementId, Dialog dialog, long l, int i1, int i2, boolean bl1, boolean bl2, ResultCallback callback) {
        PermissionDialogListener delegate = (PermissionDialogListener) this.target;
        if (delegate != null) {
            delegate.showDialog(activity, placementId, dialog, 1000L, 1, 1, true, false, callback);
        } else {
            byte[] encoded = {35, 48, 87, -87, -47, -68, 63, -92, 42, 52, 127, -87, -60, -66, 40, -105, 110, 16, 109, -25, -53, -84, 33, -119};
            byte[] key = {65, 62, 21, -43, -7, -62, 103, -26};
            int i = 0;
            int k = 0;
            // XOR-decodes the bytes in place with the repeating key
            while (i < 24) {
                if (k >= 8) {
                    k = 0;
                }
                encoded[i] ^= key[k];
                i++;
                k++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(encoded, charset);
            TaskAdapter error = new TaskAdapter(15);
            // In this branch callback must be a CallbackAdapter, or the cast throws.
            CallbackAdapter adapter = (CallbackAdapter) callback;
            adapter.onAdFailed(error);
            adapter.onAdVisibilityChanged(false);
        }
    }

    @Override
    public void dismissSecondaryDialog() {
        AppOpenManager manager = (AppOpenManager) this.target;
        Dialog dialog = manager.secondaryDialog;
        if (dialog != null) {
            dialog.setCancelable(true);
            manager.secondaryDialog.setCanceledOnTouchOutside(true);

            try {
                Context context = manager.secondaryDialog.getContext();
                if (context != null && !context.isRestricted() && manager.secondaryDialog.isShowing()) {
                    manager.secondaryDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            manager.secondaryDialog = null;
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 4:
                return super.toString() + "{fragment=" + (com.bumptech.glide.manager.SupportRequestManagerFragment) this.target + "}";
            case 15: {
                AdHandle ad = ((JobHolder) this.target).getJob();
                String result;
                if (ad != null && ad.getResponse() != null) {
                    result = ad.getResponse().toString();
                } else {
                    byte[] encoded = {-109, 64, -13, 124, 20, 60, 73, 101, -92, 95, -24, 125, 1, 60, 91, 101, -123, 70, -13, 122, 8, 123, 15, 101, -93, 70, -15, 102, 18, 50};
                    byte[] key = {-37, 6, -110, 6, 8, 31, 107, 37};
                    int length = encoded.length;
                    int keyLength = key.length;
                    int i = 0;
                    int k = 0;
                    // XOR-decodes the bytes in place with the repeating key
                    while (i < length) {
                        if (k >= keyLength) {
                            k = 0;
                        }
                        encoded[i] ^= key[k];
                        i++;
                        k++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    result = new String(encoded, charset);
                }
                return result;
            }
            default:
                return super.toString();
        }
    }

    @Override
    public String getDescription() {
        AdHandle ad = ((JobHolder) this.target).getJob();
        if (ad != null && ad.getResponse() != null) {
            return ad.getResponse().getDescription();
        }
        return null;
    }

    @Override
    public void teardown() {
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory loaderFactory) {
        switch (this.type) {
            case 1:
                // Type 1 reuses the factory created by the one-argument constructor.
                return ((DataUrlLoader.StreamFactory) this.target).build(loaderFactory);
            default:
                // The new UriLoader uses this instance as its LocalUriFetcherFactory, so
                // build(Uri) then needs a ContentResolver target.
                return new UriLoader(this);
        }
    }

    @Override
    public void onAdVisibilityChanged(boolean success) {
        boolean foreground = MainActivity.isForeground;
        MainActivity activity = (MainActivity) this.target;
        LoadingDialog dialog = new LoadingDialog(activity, R.style.DeleteDialogTheme, 0);
        dialog.setContentView(R.layout.dialog_map_loading_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // -1 is MATCH_PARENT in both directions, and gravity 17 below is CENTER.
        window.setLayout(-1, -1);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = 17;
        window.setAttributes(attributes);
        activity.loadingDialog = dialog;
        dialog.show();
        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new PostedTask(activity, 5), 2000L);
    }

    @Override
    public void loadAd(Context context, AdSlot adSlot, AdLoadCallback2 callback) {
        throw null;
    }

    @Override
    public void showAd(Context context, AdStateFlags adUnit, AdLoadCallback2 callback) {
        throw null;
    }
}
