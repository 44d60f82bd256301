/*
 * Relays ad lifecycle callbacks from an ad controller to a listener, with each callback picking
 * its behaviour by `variant`. Variant 0 treats the controller as a UnityInterstitialAdapter,
 * variant 1 as an InterstitialAdManager, and any other value as an AppOpenManager. On expiry and
 * on click it first starts a new request through the controller with the stored request's slot and
 * options, and only then notifies the listener. When mode is 2 and the request carries a dialog, a
 * visible event is handed to a scheduled task instead of being passed straight on. The default
 * branch also keeps AppOpenManager's pendingShow and awaitingDialog flags and the consent overlay
 * in step with these events.
 */
package app.ads5;

import android.app.Activity;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.ads6.AdOptions;
import app.ads6.AdOverlay;
import app.ads7.AdsController;
import app.ads7.AdsInitializer;
import app.ads9.AdController;
import app.ads9.AdEventListener;
import app.ads9.AdHandle;
import app.ads9.BaseAdHelper;
import app.ads9.DialogAd;
import app.bridge.CallbackTask;
import app.bridge.DispatchTask;
import executors.AppExecutors;
import slots.AdSlot;
import ads.appopen.AppOpenManager;
import ads.callbacks.InterstitialAdManager;
import ads.TaskAdapter;

import location.ui.helpers.EventListener;
import location.ui.helpers.ResultCallback;

public final class AdEventForwarder implements ResultCallback, AdEventListener {
    /**
     * The controller's concrete type must match `variant`, because every callback casts it without
     * a check.
     */
    public final AdController ad;
    public final AdEventListener listener;
    /**
     * Only the value 2 is tested, in onAdVisibilityChanged, where it enables the dialog and
     * scheduled-task path.
     */
    public final int mode;
    /**
     * Holds a UnityInterstitialRequest for variants 0 and 1 and an AdOptions otherwise. It
     * supplies the slot and options for re-requests, plus the dialog and durationMillis for the
     * delayed visibility path.
     */
    public final DialogAd adData;

    /**
     * Variants 0 and 1 cast the listener to ResultCallback and call it with no null check, so it
     * must be a non-null ResultCallback. Only the default branch tolerates a null listener.
     */
    public final int variant;

    /**
     * The argument order differs from the field order: `i` becomes mode and `i2` becomes variant.
     */
    public AdEventForwarder(AdController adapter, int i, DialogAd dialogAd, AdEventListener adEventListener, int i2) {
        this.variant = i2;
        this.ad = adapter;
        this.mode = i;
        this.adData = dialogAd;
        this.listener = adEventListener;
    }

    /**
     * Variants 0 and 1 cast the handle to EventListener and pass it on. The default branch may
     * attach the consent overlay to the current activity before forwarding the handle unchanged.
     */
    @Override
    public final void onAdLoaded2(AdHandle adHandle) {
        String adUnitId;
        AdEventListener adEventListener = this.listener;
        AdController adController = this.ad;
        switch (this.variant) {
            case 0:
                EventListener eventListener = (EventListener) adHandle;
                adUnitId = ((UnityInterstitialAdapter) adController).tag;
                byte[] data = {13, -114, -10, -4, -114, -84, 70, -105, 100, -126, -25, -1, -109, -83, 98, -96, 44,
                        -113, -11, -48, -102, -109, 104, -110, 32, -123, -26};
                byte[] key = {68, -32, -126, -103, -4, -33, 7, -13};
                int i = 0;
                int j = 0;
                while (i < 27) {
                    if (j >= 8) {
                        j = 0;
                    }
                    data[i] ^= key[j];
                    i++;
                    j++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(data, charset);
                ((ResultCallback) adEventListener).onAdLoaded2(eventListener);
                return;
            case 1:
                EventListener eventListener2 = (EventListener) adHandle;
                adUnitId = ((InterstitialAdManager) adController).tag;
                byte[] data2 = {123, -25, 53, 24, -66, 99, -1, -18, 18, -21, 36, 27, -93, 98, -37, -39, 90, -26, 54,
                        52, -86, 92, -47, -21, 86, -20, 37};
                byte[] key2 = {50, -119, 65, 125, -52, 16, -66, -118};
                int i2 = 0;
                int j2 = 0;
                while (i2 < 27) {
                    if (j2 >= 8) {
                        j2 = 0;
                    }
                    data2[i2] ^= key2[j2];
                    i2++;
                    j2++;
                }
                Charset charset2 = StandardCharsets.UTF_8;
                new String(data2, charset2);
                ((ResultCallback) adEventListener).onAdLoaded2(eventListener2);
                return;
            default:
                AdHandle adResult = adHandle;
                AppOpenManager appOpenManager = (AppOpenManager) adController;
                appOpenManager.getClass();
                AdsInitializer adsInitializer = AdsInitializer.INSTANCE;
                // The overlay is attached only when all three hold: an overlay is configured, an
                // activity reference is held, and the manager is awaiting a dialog.
                if (adsInitializer.getConsentConfig().overlay != null && appOpenManager.currentActivityRef != null && appOpenManager.awaitingDialog) {
                    adsInitializer.getConsentConfig().overlay.attach((Activity) appOpenManager.currentActivityRef.get());
                }
                AdEventListener adListener2 = adEventListener;
                if (adListener2 != null) {
                    adListener2.onAdLoaded2(adResult);
                    return;
                }
                return;
        }
    }

    /**
     * Failure is passed straight through; unlike expiry or click, it starts no new request.
     */
    @Override
    public final void onAdFailed(TaskAdapter taskAdapter) {
        AdEventListener adEventListener = this.listener;
        switch (this.variant) {
            case 0:
                ((ResultCallback) adEventListener).onAdFailed(taskAdapter);
                return;
            case 1:
                ((ResultCallback) adEventListener).onAdFailed(taskAdapter);
                return;
            default:
                AdEventListener adListener2 = adEventListener;
                if (adListener2 != null) {
                    adListener2.onAdFailed(taskAdapter);
                    return;
                }
                return;
        }
    }

    /**
     * Expiry asks the controller for a secondary request with the same slot and options before the
     * listener hears of it. Variant 0 takes the context from AdsController; the others take it
     * from AdsInitializer.
     */
    @Override
    public final void onAdExpired() {
        AdEventListener adEventListener = this.listener;
        switch (this.variant) {
            case 0:
                UnityInterstitialRequest request = (UnityInterstitialRequest) this.adData;
                ((UnityInterstitialAdapter) this.ad).requestSecondary(AdsController.INSTANCE.getAppContext(), (AdSlot) request.slot, (String) request.options);
                ((ResultCallback) adEventListener).onAdExpired();
                return;
            case 1:
                UnityInterstitialRequest unityInterstitialRequest = (UnityInterstitialRequest) this.adData;
                ((InterstitialAdManager) this.ad).requestSecondary(AdsInitializer.INSTANCE.getAppContext(), (AdSlot) unityInterstitialRequest.slot, (String) unityInterstitialRequest.options);
                ((ResultCallback) adEventListener).onAdExpired();
                return;
            default:
                AppOpenManager appOpenManager = (AppOpenManager) this.ad;
                // pendingShow is raised before the re-request. onAdVisibilityChanged lowers it
                // again only when it forwards without delay.
                appOpenManager.pendingShow = true;
                AdOptions adOptions = (AdOptions) this.adData;
                appOpenManager.requestSecondary(AdsInitializer.INSTANCE.getAppContext(), (AdSlot) adOptions.slot, (String) adOptions.options);
                AdEventListener adListener2 = adEventListener;
                if (adListener2 != null) {
                    adListener2.onAdExpired();
                    return;
                }
                return;
        }
    }

    /**
     * Reports visibility changes, either straight to the listener or, for a mode 2 request with a
     * dialog, through a task scheduled after the request's durationMillis.
     */
    @Override
    public final void onAdVisibilityChanged(boolean z) {
        AdEventListener adEventListener = this.listener;
        switch (this.variant) {
            case 0:
                ResultCallback resultCallback = (ResultCallback) adEventListener;
                // The delayed path needs mode 2, a non-null dialog and z true; a hide (z false) or
                // a missing dialog is forwarded at once. Example: mode 2, a dialog present,
                // durationMillis 1500 and z true show the dialog and schedule a DispatchTask 1500
                // ms later, and the listener is not called here.
                if (this.mode == 2) {
                    UnityInterstitialRequest request = (UnityInterstitialRequest) this.adData;
                    if (request.dialog != null && z) {
                        request.dialog.show();
                        AppExecutors.getExecutor().schedule(new DispatchTask(request, resultCallback, z, 1), request.durationMillis);
                        return;
                    }
                }
                resultCallback.onAdVisibilityChanged(z);
                return;
            case 1:
                ResultCallback resultCallback2 = (ResultCallback) adEventListener;
                if (this.mode == 2) {
                    UnityInterstitialRequest unityInterstitialRequest = (UnityInterstitialRequest) this.adData;

                    if (unityInterstitialRequest.dialog != null && z) {
                        unityInterstitialRequest.dialog.show();
                        AppExecutors.getExecutor().schedule(new DispatchTask(unityInterstitialRequest, resultCallback2, z, 6), unityInterstitialRequest.durationMillis);
                        return;
                    }
                }
                resultCallback2.onAdVisibilityChanged(z);
                return;
            default:
                AppOpenManager appOpenManager = (AppOpenManager) this.ad;
                appOpenManager.getClass();
                AdsInitializer adsInitializer = AdsInitializer.INSTANCE;
                // The overlay is hidden and then shown again. Any exception is printed and does
                // not stop the rest of the method.
                if (adsInitializer.getConsentConfig().overlay != null && appOpenManager.currentActivityRef != null && appOpenManager.awaitingDialog) {
                    try {
                        AdOverlay overlay = adsInitializer.getConsentConfig().overlay;
                        Activity activity = (Activity) appOpenManager.currentActivityRef.get();
                        overlay.hide();
                        AdOverlay overlay2 = adsInitializer.getConsentConfig().overlay;
                        Activity activity2 = (Activity) appOpenManager.currentActivityRef.get();
                        overlay2.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // awaitingDialog is cleared on every visibility change, whatever z is. The overlay
                // steps here and in onAdLoaded2 are then skipped until the flag is set again.
                appOpenManager.awaitingDialog = false;
                AdEventListener adListener2 = adEventListener;
                if (this.mode == 2) {
                    AdOptions adOptions = (AdOptions) this.adData;
                    if (adOptions.dialog != null && z) {
                        // Unlike variants 0 and 1, this branch does not show the dialog itself.
                        // pendingShow is left as it is, and the CallbackTask receives this
                        // forwarder, the options, the listener and z.
                        AppExecutors.getExecutor().schedule(new CallbackTask(this, adOptions, adListener2, z, 9), adOptions.durationMillis);
                        return;
                    }
                }
                // pendingShow is cleared only on the immediate path, just before the listener is
                // told.
                appOpenManager.pendingShow = false;
                if (adListener2 != null) {
                    adListener2.onAdVisibilityChanged(z);
                    return;
                }
                return;
        }
    }

    /**
     * A click asks the controller for a fresh ad through requestAd (expiry uses requestSecondary)
     * before notifying the listener. The default branch then also records a display through
     * AdController.recordDisplay.
     */
    @Override
    public final void onAdClicked() {
        AdEventListener adEventListener = this.listener;
        switch (this.variant) {
            case 0:
                UnityInterstitialRequest request = (UnityInterstitialRequest) this.adData;
                ((UnityInterstitialAdapter) this.ad).requestAd(AdsController.INSTANCE.getAppContext(), (AdSlot) request.slot, (String) request.options);
                ((ResultCallback) adEventListener).onAdClicked();
                return;
            case 1:
                UnityInterstitialRequest unityInterstitialRequest = (UnityInterstitialRequest) this.adData;
                ((InterstitialAdManager) this.ad).requestAd(AdsInitializer.INSTANCE.getAppContext(), (AdSlot) unityInterstitialRequest.slot, (String) unityInterstitialRequest.options);
                ((ResultCallback) adEventListener).onAdClicked();
                return;
            default:
                BaseAdHelper baseAdHelper = AdsInitializer.INSTANCE;
                AdOptions adOptions = (AdOptions) this.adData;
                ((AppOpenManager) this.ad).requestAd(baseAdHelper.getAppContext(), (AdSlot) adOptions.slot, (String) adOptions.options);
                AdEventListener adListener2 = adEventListener;
                if (adListener2 != null) {
                    adListener2.onAdClicked();
                }
                AdController.recordDisplay();
                baseAdHelper.getComponent().getClass();
                return;
        }
    }

    /**
     * Closing is passed straight through; only the default branch skips a null listener.
     */
    @Override
    public final void onAdClosed() {
        AdEventListener adEventListener = this.listener;
        switch (this.variant) {
            case 0:
                ((ResultCallback) adEventListener).onAdClosed();
                return;
            case 1:
                ((ResultCallback) adEventListener).onAdClosed();
                return;
            default:
                AdEventListener adListener2 = adEventListener;
                if (adListener2 != null) {
                    adListener2.onAdClosed();
                    return;
                }
                return;
        }
    }

    /**
     * Impressions are passed straight through, with the same null handling as onAdClosed.
     */
    @Override
    public final void onAdImpression() {
        AdEventListener adEventListener = this.listener;
        switch (this.variant) {
            case 0:
                ((ResultCallback) adEventListener).onAdImpression();
                return;
            case 1:
                ((ResultCallback) adEventListener).onAdImpression();
                return;
            default:
                AdEventListener adListener2 = adEventListener;
                if (adListener2 != null) {
                    adListener2.onAdImpression();
                    return;
                }
                return;
        }
    }
}
