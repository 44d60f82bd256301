/*
 * Singleton ad manager that routes interstitial loads and shows by the listener code in the shared
 * AdsController config. Code 1 uses UnityInterstitialAdapter, code 2 uses AppOpenAdManager for
 * readiness only, and other codes fall back to the Unity adapter. Loads enter through
 * showAd(Context, ...), which casts the request to ResourceFetcher and hands it to loadAd. Shows
 * enter through show(Activity, ...), which wraps the configured slot in a UnityInterstitialRequest
 * and passes it to showAd(Activity, ...). That method then chooses between request-and-show and a
 * plain dialog, depending on hasAdUnit.
 */
package app.ads4;

import app.location.TimeoutConfig;
import app.ads9.AdEventListener;
import app.ads3.AdManagerBase;

import app.ads5.UnityInterstitialAdapter;
import app.ads5.UnityInterstitialRequest;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;


import slots.AdSlot;

import app.ads9.AdLoadCallback2;
import app.ads9.AdLoader;
import app.ads9.AdStateFlags;
import app.ads7.AdsController;
import app.ads9.BaseAdConfig;

import app.location.ActivityAdCallback;
import app.location.ResourceFetcher;

import app.ui.AppOpenAdManager;

import location.ui.helpers.ResultCallback;

import codec.AdLog;

public final class AdsManager extends AdManagerBase implements ActivityAdCallback {
    /**
     * Created eagerly at class load; getInstance only hands it out.
     */
    public static final AdsManager INSTANCE = new AdsManager();

    public static synchronized AdsManager getInstance() {
        AdsManager adsManager;
        // Both the static synchronized modifier and this block lock the AdsManager class object.
        // Java monitors are reentrant, so the nested acquire succeeds at once.
        synchronized (AdsManager.class) {
            adsManager = INSTANCE;
        }
        return adsManager;
    }

    @Override
    public final BaseAdConfig createLoader(AdSlot adSlot, boolean forceReload) {
        // Each call builds a fresh ResourceFetcher for the slot with both boolean flags set to
        // true.
        return new ResourceFetcher(adSlot, true, true);
    }

    @Override
    public final boolean canShow(AdSlot adSlot) {
        AdsController controller = AdsController.INSTANCE;
        // Listener code 1 with a non-null slot defers to the Unity adapter's readiness for that
        // exact slot.
        if (controller.getAdConfig().listener == 1 && adSlot != null) {
            return UnityInterstitialAdapter.getInstance().isReady(adSlot);
        }
        // Code 2 asks AppOpenAdManager instead.
        if (controller.getAdConfig().listener == 2 && adSlot != null) {
            return AppOpenAdManager.INSTANCE.isReady(adSlot);
        }
        // Reached for any other code or for a null slot. It reports ready if either the adapter's
        // default config slot or the null slot is ready. For example, listener 1 with a null
        // adSlot skips both branches above and lands here.
        UnityInterstitialAdapter unityInterstitialAdapter = UnityInterstitialAdapter.getInstance();
        return unityInterstitialAdapter.isReady(unityInterstitialAdapter.createConfig().slot) || unityInterstitialAdapter.isReady(null);
    }

    public final void showAd(Activity activity, UnityInterstitialRequest unityInterstitialRequest, AdEventListener adShowCallback) {
        // Wraps the listener as a ResultCallback, so the adapter reports visibility changes
        // straight back to the caller's onAdVisibilityChanged.
        ResultCallback action = adShowCallback::onAdVisibilityChanged;
        // With a usable ad unit, a new request is built with the configured slot as its source. It
        // keeps the caller's options, dialog, duration, style, cancelable flag and priority, and
        // sets the last flag to true.
        if (hasAdUnit()) {
            UnityInterstitialAdapter.getInstance().requestAndShow(activity, new UnityInterstitialRequest(AdsController.INSTANCE.getAdConfig().result, (String) unityInterstitialRequest.options, unityInterstitialRequest.dialog, unityInterstitialRequest.durationMillis, unityInterstitialRequest.style, unityInterstitialRequest.cancelable, unityInterstitialRequest.priority, true), action);
        } else {
            // Without an ad unit, only the dialog is shown with the request's settings. In this
            // call priority comes before cancelable, the reverse of the constructor order above.
            UnityInterstitialAdapter.getInstance().showDialog(activity, (String) unityInterstitialRequest.options, unityInterstitialRequest.dialog, unityInterstitialRequest.durationMillis, unityInterstitialRequest.style, unityInterstitialRequest.priority, unityInterstitialRequest.cancelable, true, action);
        }
    }

    public final void loadAd(Context context, ResourceFetcher resourceFetcher) {
        AdsController controller = AdsController.INSTANCE;
        // Its return value is not consulted; the branches below depend only on the config's
        // listener code and slot.
        controller.isReady();
        if (controller.getAdConfig().listener == 1 && controller.getAdConfig().result != null) {
            // XOR-decodes an embedded constant; the result is not used.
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
            // The fetcher's clicked flag decides between preparing the ad in advance and starting
            // a load now. Both paths report to a mode-0 ResultHandler, whose callbacks return
            // without action.
            AdSlot adSlot = (AdSlot) resourceFetcher.slot;
            boolean preload = resourceFetcher.clicked;
            ResultHandler resultHandler = new ResultHandler(0);
            if (preload) {
                UnityInterstitialAdapter.getInstance().prepareAd(context, adSlot, true, resultHandler);
            } else {
                UnityInterstitialAdapter.getInstance().startLoad(context, adSlot, true, resultHandler);
            }
        } else if (controller.getAdConfig().listener == 2 && controller.getAdConfig().result != null) {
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
        }
    }

    @Override
    public final int getFormat() {
        return 0;
    }

    @Override
    public final TimeoutConfig createConfig() {
        // Returns the same shared AdsController config that every routing decision in this class
        // reads.
        return AdsController.INSTANCE.getAdConfig();
    }

    @Override
    public final AdStateFlags createRequest(AdSlot adSlot) {
        // Same construction as createLoader, so loader and request objects are interchangeable
        // ResourceFetchers.
        return new ResourceFetcher(adSlot, true, true);
    }

    public final boolean hasAdUnit() {
        AdsController controller = AdsController.INSTANCE;
        // True only when a slot is configured and its value at index 4 is neither null nor empty.
        // TextUtils.isEmpty treats null and an empty string alike.
        return controller.getAdConfig().result != null && !TextUtils.isEmpty(controller.getAdConfig().result.getValue(4));
    }

    @Override
    public final void show(Activity activity, AdEventListener adShowCallback) {
        AdsController controller = AdsController.INSTANCE;
        // The configured slot may be null; the request wraps it either way, and a null slot takes
        // the final branch below.
        AdSlot adSlot = controller.getAdConfig().result;
        UnityInterstitialRequest unityInterstitialRequest = new UnityInterstitialRequest(adSlot);
        controller.isReady();
        // Code 1 and the fallback both end in showAd. Code 2 only runs AdLog.decode twice, so
        // nothing is shown and adShowCallback is not called.
        if (controller.getAdConfig().listener == 1 && controller.getAdConfig().result != null) {
            // XOR-decodes an embedded constant; the result is not used.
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
            showAd(activity, unityInterstitialRequest, adShowCallback);
        } else if (controller.getAdConfig().listener == 2 && controller.getAdConfig().result != null) {
            AdLog.decode(new byte[]{},
                    new byte[]{});
            AdLog.decode(new byte[]{}, new byte[]{});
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
            showAd(activity, unityInterstitialRequest, adShowCallback);
        }
    }

    @Override
    public final void showAd(Context context, AdStateFlags adStateFlags, AdLoadCallback2 adLoadCallback2) {
        // The cast expects the ResourceFetcher that createRequest produces; any other AdStateFlags
        // type throws ClassCastException.
        ResourceFetcher resourceFetcher = (ResourceFetcher) adStateFlags;
        loadAd(context, resourceFetcher);
    }
}
