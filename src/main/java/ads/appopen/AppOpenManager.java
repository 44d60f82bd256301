/*
 * Drives app-open ads through one shared manager: attachToApplication registers lifecycle
 * callbacks and starts a first load, the Context overload of showAd fills the slot's token and
 * expiry and submits an AdLoadTask, and the Activity overload shows a cached AppOpenAdHolder once
 * a chain of guards passes. showAdForRequest sits in front of that show path and, by the options'
 * style, either shows at once or first shows a dialog and schedules a delayed show. Slot status is
 * checked and set under the inherited lock, while pendingShow, the activity references and the
 * dialog fields carry state between calls. A rejected show reports onAdFailed(null) and then
 * onAdVisibilityChanged(false).
 */
package ads.appopen;

import app.ads.dialog.AdDialogHelper;
import app.ads9.AdEventListener;
import app.ads9.AdHandle;
import app.ads6.AdOptions;
import app.ads2.AdRequest2;
import state.Privacy;
import app.ads3.AdRequestBase;
import slots.AdSlot;
import app.ads5.AdEventForwarder;
import app.ads7.AdsInitializer;
import app.ads9.AdLoadCallback2;
import app.ads9.AdStateFlags;
import app.ads9.BaseAdConfig;
import app.ads9.DelegatingAdHost;
import app.ads9.StringKeys;
import app.ads9.UrlFilter;
import app.billing.CallbackAdapter;
import executors.AppExecutors;
import app.gating.ShowGate;
import app.tasks.AdLoadTask;
import app.ui.AppActivityCallbacks;
import app.ui.AppTaskCallbacks;

import ads.AdEventHost;
import ads.AdDispatcher;
import ads.TaskAdapter;
import ads.callbacks.FullScreenListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import location.ui.helpers.ActionHandler;

/**
 * The supertypes supply the lock, pendingCallback, getListener, isLoaded, isWithinWindow,
 * requestPrimary and the task helpers used below.
 */
public final class AppOpenManager extends AdEventHost implements Privacy {
    /**
     * Created eagerly when the class loads, and reached by other code through this static field.
     */
    public static final AppOpenManager instance = new AppOpenManager();
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final AtomicBoolean fetching = new AtomicBoolean(false);
    /**
     * Three AdHolder tasks are bound to this manager, told apart by the codes 0, 1 and 2.
     */
    public final AdHolder timeoutTask = new AdHolder(this, 0);
    /**
     * Cleared on attach, before each new load task and on several rejected shows; while it is
     * true, showAd(Activity) refuses to show.
     */
    public boolean pendingShow = false;
    /**
     * Held weakly, so this field never keeps an activity alive; read by isCurrentActivityEligible,
     * the load path and the mode-1 dialog dismissal.
     */
    public WeakReference currentActivityRef = null;
    public WeakReference lastActivityRef = null;
    /**
     * attachToApplication resets retryAttempt to 1 and lastLoadTime to 0.
     */
    public int retryAttempt = 1;
    public long lastLoadTime = 0L;
    /**
     * Points weakly at the options of the latest showAdForRequest call.
     */
    public WeakReference requestRef = null;
    public final AdHolder retryTask = new AdHolder(this, 1);
    /**
     * Added to the application's state listeners in attachToApplication; backgroundCallback goes
     * into its pending task list.
     */
    public final AppActivityCallbacks foregroundCallback = new AppActivityCallbacks(this, 1);
    public Dialog primaryDialog = null;
    public Dialog secondaryDialog = null;
    /**
     * Cleared when a mode-1 dialog request falls outside its time window.
     */
    public boolean awaitingDialog = false;
    public boolean loadCallbackPending = false;
    public final HashMap dismissTasks = new HashMap();
    public final AdHolder expiryTask = new AdHolder(this, 2);
    public final AppTaskCallbacks backgroundCallback = new AppTaskCallbacks(this, 1);

    @Override
    public final boolean canShow(AdSlot state) {
        return (getListener(state) != null) && state.getStatus(1) == 1 && !state.hasFlag(1);
    }

    @Override
    public final BaseAdConfig newRequest(AdSlot slot, boolean prefetch) {
        return new AdRequest2(slot, true, prefetch);
    }

    @Override
    public final AdStateFlags createRequest(AdSlot slot) {
        return new AdRequest2(slot, true, false);
    }

    @Override
    public final void showAd(Context context, AdStateFlags baseState, AdLoadCallback2 listener) {
        AdRequest2 state = (AdRequest2) baseState;
        AdLoadCallback2 callback = listener;
        AdsInitializer manager = AdsInitializer.INSTANCE;
        manager.isReady();
        if (context != null) {
            DelegatingAdHost.EMPTY.getComponent().getClass();
            if (manager.getConsentConfig().taskAdapter != null) {
                TaskAdapter adapter = manager.getConsentConfig().taskAdapter;
                Reference activityRef = this.currentActivityRef;
                if (activityRef != null) {
                    Activity activity = (Activity) activityRef.get();
                }
                adapter.getClass();
            }
            // When the component reports muted, the slot token comes from the fixed byte table
            // instead of fillRequest.
            if (manager.getComponent().isMuted()) {
                byte[] data = {-53, 71, 68, -18, -88, -83, -107, 28, -35, 68, 68, -68, -31, -23, -120, 94, -99, 16, 89,
                        -74, -31, -28, -116, 94, -99, 18, 93, -96, -31, -17, -115, 91, -101, 31, 92, -74, -22, -20};
                byte[] mask = {-88, 38, 105, -113, -40, -35, -72, 108};
                // Each of the 38 bytes is XORed with mask[k], and k wraps to 0 after 7, so bytes
                // 0, 8, 16, 24 and 32 all use mask[0].
                int k = 0;
                int i = 0;
                while (i < 38) {
                    if (k >= 8) {
                        k = 0;
                    }
                    data[i] ^= mask[k];
                    i++;
                    k++;
                }
                Charset charset = StandardCharsets.UTF_8;
                String token = new String(data, charset);
                ((AdSlot) state.slot).setToken(1, token);
            } else {
                AdSlot slot = (AdSlot) state.slot;
                // clicked picks the key pair: true uses prefetchPrimary and prefetchSecondary,
                // false uses primary and secondary.
                boolean prefetch = state.clicked;
                AdRequestBase.fillRequest(context, slot, prefetch ? StringKeys.prefetchPrimary : StringKeys.primary,
                        prefetch ? StringKeys.prefetchSecondary : StringKeys.secondary);
            }
            ((AdSlot) state.slot).setExpiry(1, manager.getConsentConfig() == null ? 14040000L : manager.getConsentConfig().timestamp);
            Context applicationContext = context.getApplicationContext();
            // Only a weak reference to the application context goes to the load task, so a queued
            // task does not hold that context alive through this reference.
            Reference ref = new WeakReference(applicationContext);
            // A load starts only if that context is still reachable and the slot has a non-empty
            // token; otherwise the method builds its message string and returns without calling
            // the callback.
            if (ref.get() != null && !TextUtils.isEmpty(((AdSlot) state.slot).getToken(1))) {
                Object lock = this.lock;
                // Holding the lock makes the cache check, the in-flight check and the status write
                // one step, so two non-click callers cannot both start a load for the same slot.
                synchronized (lock) {
                    // A clicked request skips both checks and always goes on to start a fresh
                    // load.
                    if (!state.clicked) {
                        // On a cache hit the callback receives the stored handle at once, and no
                        // task is queued.
                        if (isLoaded((AdSlot) state.slot)) {
                            byte[] data = {-97, 49, -40, 91, 24, -38, -127, -110, -70, 97, -57, 122, 41, -37, -93, -68,
                                    -65, 37, -51, 112};
                            byte[] mask = {-34, 65, -88, 20, 104, -65, -17, -45};
                            int i = 0;
                            int k = 0;
                            while (i < 20) {
                                if (k >= 8) {
                                    k = 0;
                                }
                                data[i] ^= mask[k];
                                i++;
                                k++;
                            }
                            Charset charset = StandardCharsets.UTF_8;
                            new String(data, charset);
                            if (callback != null) {
                                callback.onLoaded(getListener((AdSlot) state.slot));
                            }
                            return;
                        }
                        // Status 0 means an earlier call already marked a load, so this callback
                        // is stored in pendingCallback instead of queuing a second task. Example:
                        // with two non-click calls in a row, the first sets status 0 below and
                        // queues a task, and the second lands here.
                        if (((AdSlot) state.slot).getStatus(1) == 0) {
                            byte[] data = {3, -74, -101, -21, -101, 98, 62, 124, 38, -26, -121, -53, -118, 99, 17, 89, 98,
                                    -88, -124, -48, -53, 105, 53, 88, 38, -26, -103, -63, -121, 104, 49, 89};
                            byte[] mask = {66, -58, -21, -92, -21, 7, 80, 61};
                            int i = 0;
                            int k = 0;
                            while (i < 32) {
                                if (k >= 8) {
                                    k = 0;
                                }
                                data[i] ^= mask[k];
                                i++;
                                k++;
                            }
                            Charset charset = StandardCharsets.UTF_8;
                            new String(data, charset);
                            pendingCallback = callback;
                            return;
                        }
                    }
                    ((AdSlot) state.slot).setStatus(1, 0);
                    state.clicked = false;
                }
                // Outside the lock, pendingShow is cleared and any scheduled task and receiver for
                // the slot are dropped before the new load begins.
                pendingShow = false;
                cancelTask((AdSlot) state.slot);
                unregisterReceiver2((AdSlot) state.slot);
                byte[] data = {-5, -83, -14, -56, 121, -101, -31, 64, -34, -3, -18, -24, 104, -102, -50, 101};
                byte[] mask = {-70, -35, -126, -121, 9, -2, -113, 1};
                int i = 0;
                int k = 0;
                while (i < 16) {
                    if (k >= 8) {
                        k = 0;
                    }
                    data[i] ^= mask[k];
                    i++;
                    k++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(data, charset);
                if (manager.getConsentConfig().taskAdapter != null) {
                    TaskAdapter adapter = manager.getConsentConfig().taskAdapter;
                    Reference activityRef = this.currentActivityRef;
                    if (activityRef != null) {
                        Activity activity = (Activity) activityRef.get();
                    }
                    this.loading.get();
                    ((AdSlot) state.slot).getStatus(1);
                    adapter.getClass();
                }
                // The AdLoadTask, with code 5, gets the request, the weak context reference, the
                // callback and the original context, and is handed to the shared executor.
                AppExecutors.getInstance().execute(new AdLoadTask(this, state, ref, callback, context, 5));
            } else {
                byte[] data = {-24, -22, 11, -121, 60, 13, -53, -48, -51, -70, 23, -89, 45, 12, -28, -11, -119, -19, 29,
                        -105, 15, 7, -53, -27, -52, -30, 15, -26, 43, 13, -47, -71, -128, -70, 70, -11, 108, 6, -48, -3,
                        -59, -70, 7, -76, 108, 1, -63, -59, -56, -3, 47, -89, 25, 27, -64, -65, -64, -23, 62, -91, 60,
                        28, -36, -71, -128};
                byte[] mask = {-87, -102, 123, -56, 76, 104, -91, -111};
                int i = 0;
                int k = 0;
                while (i < 65) {
                    if (k >= 8) {
                        k = 0;
                    }
                    data[i] ^= mask[k];
                    i++;
                    k++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(data, charset);
            }
        }
    }

    @Override
    public final int getFormat() {
        return 1;
    }

    @Override
    public final UrlFilter createConfig() {
        return AdsInitializer.INSTANCE.getConsentConfig();
    }

    /**
     * Resets the show and retry state, removes any earlier registration of both lifecycle
     * callbacks before adding them back, and then starts a load on the application context with
     * false as the third argument and no callback.
     */
    public final void attachToApplication(MyApplication application, AdSlot adState) {
        pendingShow = false;
        retryAttempt = 1;
        lastLoadTime = 0L;
        ArrayList stateListeners = application.stateListeners;
        AppActivityCallbacks foreground = foregroundCallback;
        stateListeners.remove(foreground);
        ArrayList pendingTasks = application.pendingTasks;
        AppTaskCallbacks background = backgroundCallback;
        pendingTasks.remove(background);
        application.addStateListener(foreground);
        pendingTasks.add(background);
        loadAd(application.getApplicationContext(), adState, false, null);
        // A dialog helper is installed only when dismissTimeout is not -1 and no helper exists
        // yet, so an existing helper is kept.
        if (AdsInitializer.INSTANCE.getConsentConfig().dismissTimeout != -1 && AdsInitializer.INSTANCE.getConsentConfig().dialogHelper == null) {
            AdsInitializer.INSTANCE.getConsentConfig().dialogHelper = new ActionHandler(this, 16);
        }
    }

    /**
     * Front door for show requests: style 0 shows at once; style 1 with a dialog first checks the
     * elapsed time against the window, then shows the dialog and schedules BaseAdController with
     * durationMillis as the delay; every other case also shows at once. The caller's callback is
     * wrapped in an AdEventForwarder with code 2, because showAd casts its callback to that type.
     */
    public final void showAdForRequest(Activity activity, AdOptions state, AdEventListener callback) {
        int mode = state.style;
        WeakReference activityRef = new WeakReference(activity);
        requestRef = new WeakReference(state);
        AdEventForwarder wrappedCallback = new AdEventForwarder(this, mode, state, callback, 2);
        if (mode == 0) {
            showAd((Activity) activityRef.get(), state, wrappedCallback);
            return;
        }
        Dialog dialog = state.dialog;
        if (mode == 1) {
            if (dialog != null) {
                // The window test sees the current timestamp minus durationMillis; for example, a
                // timestamp of 5000 and a duration of 1000 test 4000.
                long now = DelegatingAdHost.EMPTY.getComponent().getTimestamp();
                long startTime = state.durationMillis;
                // Outside the window the secondary dialog is dismissed, with any error only
                // printed, awaitingDialog is cleared, and the failure goes to the caller's own
                // callback rather than the forwarder, skipped when that callback is null.
                if (!isWithinWindow(now - startTime)) {
                    AdsInitializer manager = AdsInitializer.INSTANCE;
                    if (manager.getConsentConfig().dialogHelper != null && currentActivityRef != null) {
                        try {
                            AdDialogHelper dialogHelper = manager.getConsentConfig().dialogHelper;
                            Activity current = (Activity) currentActivityRef.get();
                            dialogHelper.dismissSecondaryDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    awaitingDialog = false;
                    if (callback != null) {
                        callback.onAdFailed(null);
                        callback.onAdVisibilityChanged(false);
                    }
                    return;
                }
                // For a showable slot the dialog is shown only if it is not already up, and the
                // scheduled controller carries both the forwarder and the raw callback.
                if (canShow((AdSlot) state.slot)) {
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                    AppExecutors.getInstance().schedule(new BaseAdController(this, state, activityRef, wrappedCallback, callback), startTime);
                    return;
                }
            }
        } else if (mode == 2 && dialog != null && !canShow((AdSlot) state.slot)) {
            showAd((Activity) activityRef.get(), state, wrappedCallback);
            return;
        }
        // Reached by style 1 with no dialog or an unshowable slot, and by any other style.
        showAd((Activity) activityRef.get(), state, wrappedCallback);
    }

    /**
     * True only for a live current activity that is not the ads SDK's own AdActivity and whose
     * class is not listed in the config's excludedActivities; a cleared reference gives false.
     */
    public final boolean isCurrentActivityEligible() {
        Reference activityRef = this.currentActivityRef;
        return activityRef != null && activityRef.get() != null && !(this.currentActivityRef.get() instanceof AdActivity)
                && !AdsInitializer.INSTANCE.getConsentConfig().excludedActivities.contains(((Activity) this.currentActivityRef.get()).getClass());
    }

    @Override
    public final void loadAd(Activity activity, String adUnitId, CallbackAdapter callback) {
        AdsInitializer manager = AdsInitializer.INSTANCE;
        AdSlot slot = manager.getConsentConfig().slot;
        showAdForRequest(activity, new AdOptions(slot, adUnitId, null, 1000L, 0, false, manager.getConsentConfig().retryLimit), callback);
    }

    /**
     * Shows a cached ad after guards checked in this order: activity present, current timestamp
     * inside the window, slot with a token, no show pending, no other ad showing, and, for
     * requests not yet loaded when a task adapter exists, ShowGate approval. Each failure casts
     * callback to AdEventForwarder, so callers must pass that type.
     */
    public final void showAd(Activity activity, AdOptions state, AdEventListener callback) {
        AdsInitializer manager = AdsInitializer.INSTANCE;
        manager.isReady();
        // A null activity also clears pendingShow before failing.
        if (activity == null) {
            pendingShow = false;
            byte[] data = {-10, 48, 85, 6, 82, -120, -17, 116, -45, 96, 68, 42, 86, -124, -9, 92, -61, 57, 5, 32, 81, -51,
                    -17, 64, -37, 44, 11};
            byte[] mask = {-73, 64, 37, 73, 34, -19, -127, 53};
            int i = 0;
            int k = 0;
            while (i < 27) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= mask[k];
                i++;
                k++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
            AdEventForwarder forwarder = (AdEventForwarder) callback;
            forwarder.onAdFailed(null);
            forwarder.onAdVisibilityChanged(false);
            return;
        }
        if (!isWithinWindow(DelegatingAdHost.EMPTY.getComponent().getTimestamp())) {
            byte[] data = {43, -8, -112, -56, 64, -113, 93, -25, 14, -88, -95, -29, 16, -93, 93, -46, 15, -6, -106, -26,
                    92, -89, 96, -122, 4, -25, -108, -89, 125, -117, 71, -59, 2};
            byte[] mask = {106, -120, -32, -121, 48, -22, 51, -90};
            int i = 0;
            int k = 0;
            while (i < 33) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= mask[k];
                i++;
                k++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
            AdEventForwarder forwarder = (AdEventForwarder) callback;
            forwarder.onAdFailed(null);
            forwarder.onAdVisibilityChanged(false);
            return;
        }
        AdSlot slot = (AdSlot) state.slot;
        if (slot != null && !TextUtils.isEmpty(slot.getToken(1))) {
            WeakReference ref = new WeakReference(activity);
            // requestPrimary runs before the pending and showing checks, so it happens even when
            // the show is then rejected.
            requestPrimary(manager.getAppContext(), (AdSlot) state.slot, (String) state.options);
            if (pendingShow) {
                byte[] data = {31, 6, 41, 44, -68, 74, 112, 16, 58, 86, 13, 11, -87, 15, 127, 33, 46, 86, 54, 19, -87, 65,
                        62, 48, 58, 86, 48, 16, -20, 78, 114, 35, 59, 23, 61, 26, -20, 92, 118, 62, 41, 31, 55, 4, -30};
                byte[] mask = {94, 118, 89, 99, -52, 47, 30, 81};
                int i = 0;
                int k = 0;
                while (i < 45) {
                    if (k >= 8) {
                        k = 0;
                    }
                    data[i] ^= mask[k];
                    i++;
                    k++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(data, charset);
                AdEventForwarder forwarder = (AdEventForwarder) callback;
                forwarder.onAdFailed(null);
                forwarder.onAdVisibilityChanged(false);
                return;
            }
            if (AdDispatcher.adShowing) {
                byte[] data = {-118, -23, -11, 115, 109, 72, -112, -94, -81, -71, -61, 73, 113, 65, -115, -128, -71, -4,
                        -32, 82, 61, 108, -102, -61, -94, -22, -91, 79, 117, 66, -119, -118, -91, -2, -91, 82, 114, 90};
                byte[] mask = {-53, -103, -123, 60, 29, 45, -2, -29};
                int i = 0;
                int k = 0;
                while (i < 38) {
                    if (k >= 8) {
                        k = 0;
                    }
                    data[i] ^= mask[k];
                    i++;
                    k++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(data, charset);
                AdEventForwarder forwarder = (AdEventForwarder) callback;
                forwarder.onAdFailed(null);
                forwarder.onAdVisibilityChanged(false);
                return;
            }
            manager.getComponent().getClass();
            if (!state.loaded && manager.getConsentConfig().taskAdapter != null) {
                TaskAdapter adapter = manager.getConsentConfig().taskAdapter;
                Activity current = (Activity) ref.get();
                adapter.getClass();
                // A ShowGate refusal for the activity clears pendingShow and fails the show.
                if (!ShowGate.allows(current)) {
                    pendingShow = false;
                    byte[] data = {-68, -106, -66, -76, -4, 19, -92, 62, -103, -58, -67, -109, -29, 1, -117, 27, -57, -58,
                            -83, -102, -30, 86, -92, 16, -119, -58, -67, -109, -29, 1, -117, 15, -115, -87, -66, -98,
                            -30, 55, -82};
                    byte[] mask = {-3, -26, -50, -5, -116, 118, -54, 127};
                    int i = 0;
                    int k = 0;
                    while (i < 39) {
                        if (k >= 8) {
                            k = 0;
                        }
                        data[i] ^= mask[k];
                        i++;
                        k++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    new String(data, charset);
                    AdEventForwarder forwarder = (AdEventForwarder) callback;
                    forwarder.onAdFailed(null);
                    forwarder.onAdVisibilityChanged(false);
                    return;
                }
            }
            // The slot's cached handle is taken to be an AppOpenAdHolder; it is shown only when it
            // wraps a non-null ad and canShow passes.
            AppOpenAdHolder holder = (AppOpenAdHolder) getListener((AdSlot) state.slot);
            if (holder != null) {
                AppOpenAd ad = holder.appOpenAd;
                if (ad != null && canShow((AdSlot) state.slot)) {
                    ((AdEventForwarder) callback).onAdLoaded2(holder);
                    byte[] data = {116, -69, -69, -81, -35, -5, 0, -93, 81, -21, -68, -119, -63, -14, 78, -111, 93, -92,
                            -68, -50};
                    byte[] mask = {53, -53, -53, -32, -83, -98, 110, -30};
                    int i = 0;
                    int k = 0;
                    while (i < 20) {
                        if (k >= 8) {
                            k = 0;
                        }
                        data[i] ^= mask[k];
                        i++;
                        k++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    new String(data, charset);
                    // Requests not yet loaded under forceImmersive show with immersive mode off;
                    // otherwise the request's cancelable flag sets immersive mode.
                    if (!state.loaded && manager.getConsentConfig().forceImmersive) {
                        manager.getConsentConfig().getClass();
                        if (ad != null) {
                            ad.setImmersiveMode(false);
                        }
                    } else {
                        boolean immersive = state.cancelable;
                        if (ad != null) {
                            ad.setImmersiveMode(immersive);
                        }
                    }
                    AdEventForwarder forwarder = (AdEventForwarder) callback;
                    // The full-screen callback is attached before show, so events from the show
                    // reach FullScreenListener, which gets the activity reference, request,
                    // forwarder and holder.
                    ad.setFullScreenContentCallback(new FullScreenListener(this, ref, state, forwarder, holder));
                    ad.show((Activity) ref.get());
                    return;
                }
            }
            // With no usable cached ad, a new load starts on the activity with state.loaded as the
            // third argument, and then this show fails.
            pendingShow = false;
            byte[] data = {-59, -57, -80, -53, 22, -39, -121, 22, -32, -105, -90, -27, 15, -48, -55, 35, -21, -105, -77,
                    -20, 9, -53};
            byte[] mask = {-124, -73, -64, -124, 102, -68, -23, 87};
            int i = 0;
            int k = 0;
            while (i < 22) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= mask[k];
                i++;
                k++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
            loadAd((Context) ref.get(), (AdSlot) state.slot, state.loaded, null);
            AdEventForwarder forwarder = (AdEventForwarder) callback;
            forwarder.onAdFailed(null);
            forwarder.onAdVisibilityChanged(false);
            return;
        }
        // Reached when the slot is null or has no token; the show fails without starting a load.
        pendingShow = false;
        byte[] data = {-127, 121, -119, -51, 52, 16, 45, -101, -92, 41, -72, -14, 52, 58, 51, -65, -82, 72, -99, -53, 32,
                6, 99, -71, -95, 103, -34, -10, 100, 23, 38, -6, -82, 124, -107, -18, 104, 85, 58, -75, -75, 41, -108,
                -9, 55, 1, 99, -77, -82, 96, -115, -94, 38, 16, 37, -75, -78, 108, -39, -15, 44, 26, 52};
        byte[] mask = {-64, 9, -7, -126, 68, 117, 67, -38};
        int i = 0;
        int k = 0;
        while (i < 63) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= mask[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        AdEventForwarder forwarder = (AdEventForwarder) callback;
        forwarder.onAdFailed(null);
        forwarder.onAdVisibilityChanged(false);
    }
}
