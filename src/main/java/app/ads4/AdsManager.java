package app.ads4;

import app.ads3.AdManagerBase;

import app.ads5.UnityInterstitialAdapter;
import app.ads5.UnityInterstitialRequest;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.runtime.AdsRuntime;

import app.slot.AdSlot;

import app.ads9.AdLoadCallback2;
import app.ads9.AdLoader;
import app.ads9.AdStateFlags;
import app.ads7.AdsController;
import app.ads9.BaseAdConfig;

import app.location.ActivityAdCallback;
import app.location.ResourceFetcher;

import app.ui.AppOpenAdManager;

import app.callbacks.Action;
import app.callbacks.AdShowCallback;

import app.codec.AdLog;

public final class AdsManager extends AdManagerBase implements ActivityAdCallback {
    public static final AdsManager INSTANCE = new AdsManager();

    public static synchronized AdsManager getInstance() {
        AdsManager adsManager;
        synchronized (AdsManager.class) {
            adsManager = INSTANCE;
        }
        return adsManager;
    }

    @Override
    public final AdLoader createLoader(AdSlot adSlot, boolean z) {
        return new ResourceFetcher(adSlot, true, true);
    }

    @Override
    public final boolean isReady(AdSlot adSlot) {
        AdsController controller = AdsRuntime.controller;
        if (controller.getAdConfig().provider == 1 && adSlot != null) {
            return UnityInterstitialAdapter.getInstance().isReady(adSlot);
        }
        if (controller.getAdConfig().provider == 2 && adSlot != null) {
            return AppOpenAdManager.INSTANCE.isReady(adSlot);
        }
        UnityInterstitialAdapter unityInterstitialAdapter = UnityInterstitialAdapter.getInstance();
        return unityInterstitialAdapter.isReady(unityInterstitialAdapter.getConfig().slot) || unityInterstitialAdapter.isReady(null);
    }

    public final void showAd(Activity activity, UnityInterstitialRequest unityInterstitialRequest, AdShowCallback adShowCallback) {
        Action action = new Action(adShowCallback, 3);
        if (hasAdUnit()) {
            UnityInterstitialAdapter.getInstance().requestAndShow(activity, new UnityInterstitialRequest((AdSlot) AdsRuntime.controller.getAdConfig().adSlot, (String) unityInterstitialRequest.unitId, unityInterstitialRequest.title, unityInterstitialRequest.content, unityInterstitialRequest.confirmText, unityInterstitialRequest.cancelText, unityInterstitialRequest.theme, true), action);
        } else {
            UnityInterstitialAdapter.getInstance().showDialog(activity, (String) unityInterstitialRequest.unitId, unityInterstitialRequest.title, unityInterstitialRequest.content, unityInterstitialRequest.confirmText, unityInterstitialRequest.theme, unityInterstitialRequest.cancelText, true, action);
        }
    }

    public final void loadAd(Context context, ResourceFetcher resourceFetcher) {
        AdsController controller = AdsRuntime.controller;
        controller.loadConfig();
        if (controller.getAdConfig().provider == 1 && controller.getAdConfig().adSlot != null) {
            // XOR-decodes an embedded constant; the result is not used.
            byte[] data = {};
            byte[] key = {};
            int i = 0;
            int k = 0;
            while (i < 18) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= key[k];
                i++;
                k++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
            AdSlot adSlot = (AdSlot) resourceFetcher.slot;
            boolean preload = resourceFetcher.preload;
            ResultHandler resultHandler = new ResultHandler(0);
            if (preload) {
                UnityInterstitialAdapter.getInstance().preload(context, adSlot, true, resultHandler);
            } else {
                UnityInterstitialAdapter.getInstance().load(context, adSlot, true, resultHandler);
            }
        } else if (controller.getAdConfig().provider == 2 && controller.getAdConfig().adSlot != null) {
            byte[] data = {};
            byte[] key = {};
            int i = 0;
            int k = 0;
            while (i < 40) {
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
            while (i < 20) {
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
    public final BaseAdConfig createConfig() {
        return AdsRuntime.controller.getAdConfig();
    }

    @Override
    public final AdStateFlags createRequest(AdSlot adSlot) {
        return new ResourceFetcher(adSlot, true, true);
    }

    public final boolean hasAdUnit() {
        AdsController controller = AdsRuntime.controller;
        return controller.getAdConfig().adSlot != null && !TextUtils.isEmpty(controller.getAdConfig().adSlot.getValue(4));
    }

    @Override
    public final void show(Activity activity, AdShowCallback adShowCallback) {
        AdsController controller = AdsRuntime.controller;
        AdSlot adSlot = controller.getAdConfig().adSlot;
        UnityInterstitialRequest unityInterstitialRequest = new UnityInterstitialRequest(adSlot);
        controller.loadConfig();
        if (controller.getAdConfig().provider == 1 && controller.getAdConfig().adSlot != null) {
            // XOR-decodes an embedded constant; the result is not used.
            byte[] data = {};
            byte[] key = {};
            int i = 0;
            int k = 0;
            while (i < 40) {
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
        } else if (controller.getAdConfig().provider == 2 && controller.getAdConfig().adSlot != null) {
            AdLog.decode(new byte[]{},
                    new byte[]{});
            AdLog.decode(new byte[]{}, new byte[]{});
        } else {
            byte[] data = {};
            byte[] key = {};
            int i = 0;
            int k = 0;
            while (i < 23) {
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
        ResourceFetcher resourceFetcher = (ResourceFetcher) adStateFlags;
        if (adLoadCallback2 == null) {
            loadAd(context, resourceFetcher);
            return;
        }
        throw new ClassCastException();
    }
}
