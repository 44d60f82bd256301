/*
 * Singleton that loads interstitial ads into AdSlot entries and shows them, on top of
 * AdEventHost's per-slot state, lock and pendingCallback. showAd is the load path: it fills the
 * slot's ids and timeout, answers from a loaded ad or joins a running load under the lock, and
 * otherwise queues an AdLoadTask. showDialog and requestPermission pick a slot, wrap it in a
 * UnityInterstitialRequest and pass it to showByType. showByType branches on the request style,
 * with an optional loading dialog and a delayed ShowTask. Every branch ends in showInterstitial,
 * which shows the cached ad through a FullScreenListener or starts a reload and reports failure.
 */
package ads.callbacks;

import app.ads5.AdEventForwarder;
import app.ads5.OnceCallback;
import app.ads5.UnityInterstitialRequest;

import app.tasks.AdLoadTask;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

import ads.AdDispatcher;
import ads.AdEventHost;

import app.ads3.AdRequestBase;
import app.ads4.ResultHandler;
import app.ads7.AdsInitializer;
import app.ads9.AdLoadCallback2;
import app.ads9.BaseAdConfig;
import app.ads9.AdStateFlags;
import app.ads9.BaseAdHelper;
import app.ads9.DelegatingAdHost;
import app.ads9.StringKeys;
import app.billing.CallbackAdapter;

import app.tasks.ShowTask;

import executors.AppExecutors;

import codec.AdLog;

import slots.AdSlot;

import location.ui.helpers.DefaultDialogConfig;
import location.ui.helpers.ExtendedListener;
import location.ui.helpers.PermissionDialogListener;
import location.ui.helpers.ResultCallback;
import location.ui.helpers.ResultConfig;

public final class InterstitialAdManager extends AdEventHost implements PermissionDialogListener {

    /**
     * Eagerly built; getInstance only returns this same object, so the synchronized modifier
     * guards nothing else.
     */
    public static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

    public static synchronized InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    @Override
    public final int getFormat() {
        return 2;
    }

    @Override
    public final DefaultDialogConfig createConfig() {
        // Not cached: each createConfig() call goes back to AdsInitializer's component, and
        // several methods here call it two or more times in one run.
        return AdsInitializer.INSTANCE.getComponent().getBid();
    }

    @Override
    public final AdStateFlags createRequest(AdSlot adSlot) {
        return new ResultConfig(adSlot, true, false);
    }

    @Override
    public final BaseAdConfig newRequest(AdSlot adSlot, boolean testMode) {
        // Differs from createRequest only in passing the caller's testMode as the third
        // constructor argument instead of false.
        return new ResultConfig(adSlot, true, testMode);
    }

    @Override
    public final void showAd(Context context, AdStateFlags adRequest, AdLoadCallback2 interstitialListener) {
        // Both casts throw ClassCastException if a caller passes request or listener types other
        // than ResultConfig and ExtendedListener.
        ResultConfig interstitialRequest = (ResultConfig) adRequest;
        AdLoadCallback2 listener = (ExtendedListener) interstitialListener;
        BaseAdHelper controller = AdsInitializer.INSTANCE;
        controller.isReady();
        if (context != null) {
            DelegatingAdHost.EMPTY.getComponent().getClass();
            Context applicationContext = context.getApplicationContext();
            // Only the application context is held, and weakly, so the queued AdLoadTask does not
            // pin it; it is checked right away so a cleared reference fails fast through onError.
            Reference<Context> contextRef = new WeakReference<>(applicationContext);
            if (contextRef.get() != null) {
                // When the component reports muted, slot string key 1 is filled from the locally
                // built string instead of from StringKeys.
                if (controller.getComponent().isMuted()) {
                    // decode an obfuscated string
                    byte[] encodedBytes = {};
                    byte[] keyBytes = {};
                    // Key index j wraps back to 0 after 8, so key byte k is applied to positions
                    // k, k+8, k+16 and so on.
                    for (int i = 0, j = 0; i < encodedBytes.length; i++) {
                        if (j >= 8) {
                            j = 0;
                        }
                        encodedBytes[i] ^= keyBytes[j];
                        j++;
                    }
                    String decoded = new String(encodedBytes, StandardCharsets.UTF_8);
                    ((AdSlot) interstitialRequest.slot).putString(1, decoded);
                } else {
                    AdSlot adSlot = (AdSlot) interstitialRequest.slot;
                    boolean testMode = interstitialRequest.clicked;
                    // The request's clicked flag chooses the test pair of StringKeys over the
                    // production pair for the app and unit ids.
                    AdRequestBase.fillRequest(context, adSlot,
                            testMode ? StringKeys.testAppKey : StringKeys.appKey,
                            testMode ? StringKeys.testUnitKey : StringKeys.unitKey);
                }
                ((AdSlot) interstitialRequest.slot).setTimeout(1, this.createConfig() == null ? 3000000L : this.createConfig().timeoutMillis);
                // This runs after both fill branches, so an empty key-1 string from either one
                // stops the load here with onError(null) and nothing is queued.
                if (TextUtils.isEmpty(((AdSlot) interstitialRequest.slot).getString(1))) {
                    if (listener != null) {
                        listener.onError(null);
                    }
                    return;
                }
                InterstitialAdHolder adHolder = (InterstitialAdHolder) this.getListener((AdSlot) interstitialRequest.slot);
                // The lock keeps the loaded and in-flight checks together with the in-flight
                // marker set below, so two concurrent calls cannot both start a load for one slot.
                synchronized (this.lock) {
                    // A request with clicked set skips reuse and always forces a fresh load.
                    if (!interstitialRequest.clicked) {
                        // A ready ad is handed to the listener at once through onLoaded with the
                        // holder fetched before the lock; no new load starts.
                        if (this.isLoaded((AdSlot) interstitialRequest.slot)) {
                            // decode an obfuscated string
                            byte[] encodedBytes = {};
                            byte[] keyBytes = {};
                            for (int i = 0, j = 0; i < encodedBytes.length; i++) {
                                if (j >= 8) {
                                    j = 0;
                                }
                                encodedBytes[i] ^= keyBytes[j];
                                j++;
                            }
                            new String(encodedBytes, StandardCharsets.UTF_8);
                            if (listener != null) {
                                listener.onLoaded(adHolder);
                            }
                            return;
                        }
                        // Int key 1 is set to 0 just before a load is queued, so 0 here means a
                        // load is still in flight; pendingCallback holds one listener, so a second
                        // waiting caller replaces the first.
                        if (((AdSlot) interstitialRequest.slot).getInt(1) == 0) {
                            // decode an obfuscated string
                            byte[] encodedBytes = {};
                            byte[] keyBytes = {};
                            for (int i = 0, j = 0; i < encodedBytes.length; i++) {
                                if (j >= 8) {
                                    j = 0;
                                }
                                encodedBytes[i] ^= keyBytes[j];
                                j++;
                            }
                            new String(encodedBytes, StandardCharsets.UTF_8);
                            // a load is already running; remember the listener for its result
                            this.pendingCallback = listener;
                            return;
                        }
                    }
                    ((AdSlot) interstitialRequest.slot).putInt(1, 0);
                    interstitialRequest.clicked = false;
                }
                // Drops the slot's earlier task and receiver before the new AdLoadTask is queued.
                this.cancelTask((AdSlot) interstitialRequest.slot);
                this.unregisterReceiver2((AdSlot) interstitialRequest.slot);
                // decode an obfuscated string
                byte[] encodedBytes = {};
                byte[] keyBytes = {};
                for (int i = 0, j = 0; i < encodedBytes.length; i++) {
                    if (j >= 8) {
                        j = 0;
                    }
                    encodedBytes[i] ^= keyBytes[j];
                    j++;
                }
                new String(encodedBytes, StandardCharsets.UTF_8);
                // The load itself runs on the shared scheduler; the task gets the manager,
                // request, weak context, listener and raw context, plus the tag 4.
                AppExecutors.getScheduler().execute(
                        new AdLoadTask(this, interstitialRequest, contextRef, listener, context, 4));
            } else if (listener != null) {
                listener.onError(null);
            }
        } else if (listener != null) {
            listener.onError(null);
        }
    }

    /**
     * Preloads into the config's slot; with no slot the callback gets onError(null), and otherwise
     * it is wrapped in a OnceCallback before loadAd.
     */
    public final void preloadAd(Context context, ResultHandler callback) {
        if (this.createConfig().slot == null) {
            this.createConfig().getClass();
            if (callback != null) {
                callback.onError(null);
            }
        } else {
            OnceCallback listener = new OnceCallback(callback, 1);
            // The slot is read again because createConfig() is fetched anew on each call.
            if (this.createConfig().slot != null) {
                this.loadAd(context, this.createConfig().slot, false, listener);
            }
            this.createConfig().getClass();
        }
    }

    @Override
    public final void showDialog(Activity activity, String placementId, Dialog loadingDialog, long delayMs, int dialogListenerType, int loadTimeoutMs, boolean useCache, boolean isActivityShow, ResultCallback adListener) {
        // Slot choice: the config slot when it holds a loaded ad; else a null slot when
        // isLoaded(null) is true; else the config slot anyway, so showInterstitial can start a
        // reload for it.
        if (this.isLoaded(this.createConfig().slot)) {
            AdSlot slot = this.createConfig().slot;
            UnityInterstitialRequest request = new UnityInterstitialRequest(slot, placementId, loadingDialog, delayMs, dialogListenerType, useCache, loadTimeoutMs, isActivityShow);
            this.showByType(activity, request, adListener);
        } else {
            this.createConfig().getClass();
            if (this.isLoaded(null)) {
                this.createConfig().getClass();
                UnityInterstitialRequest request = new UnityInterstitialRequest(null, placementId, loadingDialog, delayMs, dialogListenerType, useCache, loadTimeoutMs, isActivityShow);
                this.showByType(activity, request, adListener);
            } else {
                AdSlot slot = this.createConfig().slot;
                UnityInterstitialRequest request = new UnityInterstitialRequest(slot, placementId, loadingDialog, delayMs, dialogListenerType, useCache, loadTimeoutMs, isActivityShow);
                this.showByType(activity, request, adListener);
            }
        }
    }

    @Override
    public final void requestPermission(Activity activity, String placementId, CallbackAdapter adListener) {
        // Same slot choice as showDialog, but builds the two-argument request that carries only
        // slot and placement id.
        if (this.isLoaded(this.createConfig().slot)) {
            AdSlot slot = this.createConfig().slot;
            UnityInterstitialRequest request = new UnityInterstitialRequest(slot, placementId);
            this.showByType(activity, request, adListener);
        } else {
            this.createConfig().getClass();
            if (this.isLoaded(null)) {
                this.createConfig().getClass();
                UnityInterstitialRequest request = new UnityInterstitialRequest(null, placementId);
                this.showByType(activity, request, adListener);
            } else {
                AdSlot slot = this.createConfig().slot;
                UnityInterstitialRequest request = new UnityInterstitialRequest(slot, placementId);
                this.showByType(activity, request, adListener);
            }
        }
    }

    public final void showByType(Activity activity, UnityInterstitialRequest request, ResultCallback adListener) {
        AdsInitializer.INSTANCE.isReady();
        Reference<Activity> activityRef = new WeakReference<>(activity);
        // The request style picks the branch: 0 shows at once, 1 needs a dialog and a time window,
        // 2 needs a dialog, and any other case falls through to a direct show.
        int mode = request.style;
        AdEventForwarder forwarder = new AdEventForwarder(this, mode, request, adListener, 1);
        if (mode == 0) {
            // decode an obfuscated string
            byte[] encodedBytes = {};
            byte[] keyBytes = {};
            for (int i = 0, j = 0; i < encodedBytes.length; i++) {
                if (j >= 8) {
                    j = 0;
                }
                encodedBytes[i] ^= keyBytes[j];
                j++;
            }
            new String(encodedBytes, StandardCharsets.UTF_8);
            this.showInterstitial(activityRef.get(), request, forwarder);
            return;
        }
        Dialog dialog = request.dialog;
        if (mode == 1 && dialog != null) {
            AdLog.log(new byte[]{}, new byte[]{});
            if (!AdDispatcher.debug) {
                long currentTime = DelegatingAdHost.EMPTY
                        .getComponent()
                        .getTimestamp();
                long delayMs = request.durationMillis;
                // The window test uses the current timestamp minus the dialog delay; for example,
                // timestamp 10000 with durationMillis 2000 checks isWithinWindow(8000).
                if (this.isWithinWindow(currentTime - delayMs)) {
                    if (this.isLoaded((AdSlot) request.slot)) {
                        // show the loading dialog, then the ad after the delay
                        dialog.show();
                        AppExecutors.getScheduler().schedule(
                                new ShowTask(this, request, activityRef, activity, forwarder, adListener, 6),
                                delayMs);
                        return;
                    }
                    this.showInterstitial(activityRef.get(), request, forwarder);
                    return;
                }
            }
            AdLog.log(new byte[]{}, new byte[]{});
            // Debug mode or a closed window ends style 1 with failure followed by visibility
            // false, the same order every failure path here uses.
            adListener.onAdFailed(null);
            adListener.onAdVisibilityChanged(false);
            return;
        }
        if (mode == 2 && dialog != null) {
            // decode an obfuscated string
            byte[] encodedBytes = {};
            byte[] keyBytes = {};
            for (int i = 0, j = 0; i < encodedBytes.length; i++) {
                if (j >= 8) {
                    j = 0;
                }
                encodedBytes[i] ^= keyBytes[j];
                j++;
            }
            new String(encodedBytes, StandardCharsets.UTF_8);
            // Whether or not the slot is loaded, style 2 ends in showInterstitial, here or after
            // the branch.
            if (!this.isLoaded((AdSlot) request.slot)) {
                this.showInterstitial(activityRef.get(), request, forwarder);
                return;
            }
        } else {
            // decode an obfuscated string
            byte[] encodedBytes = {};
            byte[] keyBytes = {};
            for (int i = 0, j = 0; i < encodedBytes.length; i++) {
                if (j >= 8) {
                    j = 0;
                }
                encodedBytes[i] ^= keyBytes[j];
                j++;
            }
            new String(encodedBytes, StandardCharsets.UTF_8);
        }
        this.showInterstitial(activityRef.get(), request, forwarder);
    }

    public final void showInterstitial(Activity activity, UnityInterstitialRequest request, AdEventForwarder listener) {
        BaseAdHelper controller = AdsInitializer.INSTANCE;
        controller.isReady();
        controller.getComponent().getClass();
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        DelegatingAdHost host = DelegatingAdHost.EMPTY;
        // Showing needs an open time window and a live activity; if either check fails, or the
        // request has no slot, control drops to the failure report at the end.
        if (this.isWithinWindow(host.getComponent().getTimestamp()) && activityRef.get() != null) {
            AdSlot adSlot = (AdSlot) request.slot;
            if (adSlot != null) {
                // requestPrimary is issued for the slot and options before the debug check, so it
                // runs even when debug mode then reports failure.
                this.requestPrimary(activity, adSlot, (String) request.options);
                if (AdDispatcher.debug) {
                    // decode an obfuscated string
                    byte[] encodedBytes = {};
                    byte[] keyBytes = {};
                    for (int i = 0, j = 0; i < encodedBytes.length; i++) {
                        if (j >= 8) {
                            j = 0;
                        }
                        encodedBytes[i] ^= keyBytes[j];
                        j++;
                    }
                    new String(encodedBytes, StandardCharsets.UTF_8);
                    listener.onAdFailed(null);
                    listener.onAdVisibilityChanged(false);
                    return;
                }
                InterstitialAdHolder holder = (InterstitialAdHolder) this.getListener((AdSlot) request.slot);
                // Showing needs both a holder and the loaded state; each use of interstitialAd is
                // null-checked separately, so a holder without an ad skips those calls silently
                // after onAdLoaded2.
                if (holder != null && this.isLoaded((AdSlot) request.slot)) {
                    // decode an obfuscated string
                    byte[] encodedBytes = {};
                    byte[] keyBytes = {};
                    for (int i = 0, j = 0; i < encodedBytes.length; i++) {
                        if (j >= 8) {
                            j = 0;
                        }
                        encodedBytes[i] ^= keyBytes[j];
                        j++;
                    }
                    new String(encodedBytes, StandardCharsets.UTF_8);
                    listener.onAdLoaded2(holder);
                    if (holder.interstitialAd != null) {
                        // The request's cancelable flag is passed as the immersive-mode setting.
                        holder.interstitialAd.setImmersiveMode(request.cancelable);
                    }
                    // The FullScreenListener is attached before show so it receives the ad's
                    // full-screen callbacks.
                    FullScreenListener fullScreenListener = new FullScreenListener(this, activityRef, request, listener, holder);
                    if (holder.interstitialAd != null) {
                        holder.interstitialAd.setFullScreenContentCallback(fullScreenListener);
                    }
                    // The activity is read again from the weak reference at the moment of showing.
                    Activity currentActivity = activityRef.get();
                    if (holder.interstitialAd != null) {
                        holder.interstitialAd.show(currentActivity);
                    }
                } else {
                    // decode an obfuscated string
                    byte[] encodedBytes = {};
                    byte[] keyBytes = {};
                    for (int i = 0, j = 0; i < encodedBytes.length; i++) {
                        if (j >= 8) {
                            j = 0;
                        }
                        encodedBytes[i] ^= keyBytes[j];
                        j++;
                    }
                    new String(encodedBytes, StandardCharsets.UTF_8);
                    // No ready ad: a reload for the slot starts with the request's loaded flag and
                    // no callback, then failure is reported at once rather than waiting for that
                    // load.
                    this.loadAd(activityRef.get().getApplicationContext(), (AdSlot) request.slot, request.loaded, null);
                    listener.onAdFailed(null);
                    listener.onAdVisibilityChanged(false);
                }
                return;
            }
        }
        // Only the closed-window case takes this extra step; a missing activity or slot goes
        // straight to the failure report.
        if (!this.isWithinWindow(host.getComponent().getTimestamp())) {
            // decode an obfuscated string
            byte[] encodedBytes = {};
            byte[] keyBytes = {};
            for (int i = 0, j = 0; i < encodedBytes.length; i++) {
                if (j >= 8) {
                    j = 0;
                }
                encodedBytes[i] ^= keyBytes[j];
                j++;
            }
            new String(encodedBytes, StandardCharsets.UTF_8);
        }
        // Every path that reaches here reports failure and then visibility false.
        listener.onAdFailed(null);
        listener.onAdVisibilityChanged(false);
    }
}
