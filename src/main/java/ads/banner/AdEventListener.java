/*
 * Relays Google Mobile Ads banner callbacks for one request to a BannerAdManager, keying every
 * lookup by the request's AdSlot (holder.adSize). Each callback forwards to the manager's per-slot
 * listener when one is registered for that slot. onAdLoaded and onAdFailedToLoad also update the
 * manager and slot state and notify the ChainedCallback. Both then end with cancelPending on the
 * slot. A load marks state code 1 and registers slots[0], while a failure marks state code 2 and
 * reports AdResult(15).
 */
package ads.banner;

import app.ads9.AdController;
import app.ads8.AdRequestBase;
import app.ads3.AdResult;
import app.ads3.ChainedCallback;
import app.ads7.AdsInitializer;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import slots.AdSlot;

import codec.AdLog;

public final class AdEventListener extends AdListener {
    /**
     * Only element 0 is read, in onAdLoaded, so the array must hold at least one wrapper when a
     * load succeeds.
     */
    public final AdViewWrapper[] slots;
    public final ChainedCallback callback;
    public final AdRequestHolder holder;
    public final BannerAdManager manager;

    public AdEventListener(BannerAdManager manager, ChainedCallback callback, AdRequestHolder holder, AdViewWrapper[] slots) {
        super();
        this.manager = manager;
        this.callback = callback;
        this.holder = holder;
        this.slots = slots;
    }

    @Override
    public final void onAdClicked() {
        BannerAdManager manager = this.manager;
        String tag = manager.tag;
        AdLog.decode(new byte[]{}, new byte[]{});
        AdRequestBase request = this.holder;
        // A per-slot listener is optional; when getAdListener returns null the event is handled
        // here only and nothing is forwarded.
        if (manager.getAdListener(request.adSize) != null) {
            manager.getAdListener(request.adSize).onAdClicked();
        }

        AdController.recordDisplay();
        AdsInitializer.INSTANCE.getComponent().getClass();
    }

    @Override
    public final void onAdClosed() {
        BannerAdManager manager = this.manager;
        String tag = manager.tag;
        byte[] text = {};
        byte[] mask = {};
        int i = 0;
        int j = 0;
        // XOR-decodes the inline bytes with a repeating 8-byte mask
        while (i < text.length) {
            if (j >= 8) {
                j = 0;
            }
            text[i] ^= mask[j];
            i++;
            j++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(text, charset);
        AdRequestBase request = this.holder;
        if (manager.getAdListener(request.adSize) != null) {
            manager.getAdListener(request.adSize).onAdClosed();
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        BannerAdManager manager = this.manager;
        String tag = manager.tag;
        byte[] text = {};
        byte[] mask = {};
        int i = 0;
        int j = 0;
        // XOR-decodes the inline bytes with a repeating 8-byte mask
        while (i < text.length) {
            if (j >= 8) {
                j = 0;
            }
            text[i] ^= mask[j];
            i++;
            j++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(text, charset);
        error.getCode();
        error.getMessage();
        AdRequestBase request = this.holder;
        // The failure code 2 is written both to the manager's per-slot map and to the slot itself,
        // so either view of the state reads as failed.
        manager.putStateCode(request.adSize, "", 2);
        request.adSize.setState(1, 2);
        ChainedCallback callback = this.callback;
        error.getCode();
        // The chained callback hears about the failure before any per-slot listener, and it always
        // gets the fixed AdResult(15) whatever the LoadAdError code was.
        callback.onError(new AdResult(15));
        if (manager.getAdListener(request.adSize) != null) {
            manager.getAdListener(request.adSize).onAdFailedToLoad(error);
        }

        // Runs last, after every notification, so pending work for the slot is cleared only once
        // listeners have seen the outcome.
        manager.cancelPending(request.adSize);
    }

    @Override
    public final void onAdImpression() {
        BannerAdManager manager = this.manager;
        String tag = manager.tag;
        byte[] text = {};
        byte[] mask = {};
        int i = 0;
        int j = 0;
        // XOR-decodes the inline bytes with a repeating 8-byte mask
        while (i < text.length) {
            if (j >= 8) {
                j = 0;
            }
            text[i] ^= mask[j];
            i++;
            j++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(text, charset);
        AdRequestBase request = this.holder;
        if (manager.getAdListener(request.adSize) != null) {
            manager.getAdListener(request.adSize).onAdImpression();
        }
    }

    @Override
    public final void onAdLoaded() {
        BannerAdManager manager = this.manager;
        String tag = manager.tag;
        byte[] text = {};
        byte[] mask = {};
        int i = 0;
        int j = 0;
        // XOR-decodes the inline bytes with a repeating 8-byte mask
        while (i < text.length) {
            if (j >= 8) {
                j = 0;
            }
            text[i] ^= mask[j];
            i++;
            j++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(text, charset);
        AdRequestBase request = this.holder;
        // Registration under key "" must come before resolveAd below, which looks the wrapper up
        // with the same slot and key.
        manager.registerAd(request.adSize, "", this.slots[0]);
        manager.putStateCode(request.adSize, "", 1);
        request.adSize.setLoadTime(1, System.currentTimeMillis());
        AdViewWrapper wrapper = (AdViewWrapper) manager.resolveAd(request.adSize, "");
        AdSlot adSlot = request.adSize;
        adSlot.setState(1, 1);
        // Sets expiry value 3000000 on the slot's first entry, alongside the load time stamped
        // just above.
        adSlot.setExpiry(1, 3000000L);
        manager.state = 3;
        if (wrapper != null) {
            System.currentTimeMillis();
        }

        // The callback is invoked even if resolveAd returned null, so receivers must accept a null
        // wrapper.
        this.callback.onLoaded(wrapper);
        if (manager.getAdListener(request.adSize) != null) {
            manager.getAdListener(request.adSize).onAdLoaded();
        }

        manager.cancelPending(request.adSize);
    }

    @Override
    public final void onAdOpened() {
        BannerAdManager manager = this.manager;
        String tag = manager.tag;
        byte[] text = {};
        byte[] mask = {};
        int i = 0;
        int j = 0;
        // XOR-decodes the inline bytes with a repeating 8-byte mask
        while (i < text.length) {
            if (j >= 8) {
                j = 0;
            }
            text[i] ^= mask[j];
            i++;
            j++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(text, charset);
        AdRequestBase request = this.holder;
        if (manager.getAdListener(request.adSize) != null) {
            manager.getAdListener(request.adSize).onAdOpened();
        }
    }
}
