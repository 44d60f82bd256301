/*
 * Receives Unity banner callbacks for one request and updates the shared UnityBannerManager's
 * per-slot maps and state. Each callback derives the slot key from the request's slot through
 * getViewTag. On a load it drops the pending view, marks the slot loaded and filled, caches a new
 * UnityBannerAd and sets the manager state to 3. It then removes the key's observer and state and
 * attaches the banner when the holder has a container. On a failure it records state 2 and may
 * start a new request; a click requests a secondary ad with the holder's options.
 */
package ads.unity.banner;

import android.content.Context;
import android.text.TextUtils;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

import slots.AdSlot;
import app.ads7.AdsController;
import app.ads8.AdHolder;
import app.ads9.AdController;
import app.lifecycle.util.LifecycleObserverAdapter;
import codec.AdLog;

public final class UnityBannerListener extends BannerListenerBase {

    public final UnityBannerManager adapter;

    public final AdHolder request;

    /**
     * Weak, so the listener does not hold the Context alive. get() may return null:
     * onBannerFailedToLoad checks for that before retrying, but onBannerClick passes the value on
     * unchecked.
     */
    public final WeakReference contextRef;

    /**
     * Only the manager, request and context reference are kept; observer, placementId and
     * fallbackObserver are dropped.
     */
    public UnityBannerListener(
            UnityBannerManager manager,
            LifecycleObserverAdapter observer,
            AdHolder request,
            String placementId,
            WeakReference contextRef,
            LifecycleObserverAdapter fallbackObserver
    ) {
        this.adapter = manager;
        this.request = request;
        this.contextRef = contextRef;
    }

    @Override
    public void onBannerLoaded(BannerView view) {
        UnityBannerManager manager = this.adapter;
        String tag = manager.tag;
        // Decodes an obfuscated message; the result is not kept.
        byte[] bytes = {};
        byte[] key = new byte[]{};
        int keyIndex = 0;

        for (int index = 0; index < bytes.length; ++keyIndex) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }

            bytes[index] = (byte) (bytes[index] ^ key[keyIndex]);
            ++index;
        }
        new String(bytes, StandardCharsets.UTF_8);
        String slotKey = manager.getViewTag((AdSlot) this.request.slot);
        manager.bannerViews.remove(slotKey);
        LifecycleObserverAdapter observer = (LifecycleObserverAdapter) manager.getViewByKey(slotKey);
        // The holder registered under the key is preferred; this listener's own request is used
        // only when none is registered.
        AdHolder holder = manager.getHolder(slotKey);
        if (holder == null) {
            holder = this.request;
        }

        ((AdSlot) holder.slot).setLoadedAt(4, System.currentTimeMillis());
        ((AdSlot) holder.slot).markFilled(4);
        // Writes value 1 to both the manager's per-key state and the slot's own state after a
        // load; onBannerFailedToLoad writes 2 in the same two places.
        manager.putViewState((AdSlot) holder.slot, slotKey, 1);
        ((AdSlot) holder.slot).setState(4, 1);
        UnityBannerAd ad = new UnityBannerAd();
        ad.bannerView = view;
        // The ad is cached under this listener's request slot, which can differ from the slot of
        // the holder found above.
        AdSlot slot = (AdSlot) this.request.slot;
        // Holds the manager's monitor across createConfig and cacheAd, so the pair runs as one
        // step against any other block synchronized on the same manager.
        synchronized (manager) {
            manager.createConfig();
            manager.cacheAd(slot, ad);
        }

        System.currentTimeMillis();
        manager.createConfig();
        // BannerAdResolver compares against this value: with state 3 and a ready cached banner it
        // returns null instead of the observer's delegate.
        manager.state = 3;
        manager.removeViewByKey(slotKey);
        manager.removeState(slotKey);
        // When a container is present the banner is attached at once; otherwise it stays only in
        // the cache.
        if (holder.getContainer() != null) {
            manager.attachBanner(holder.getContainer(), ad);
        }
    }

    @Override
    public void onBannerShown(BannerView view) {
        UnityBannerManager manager = this.adapter;
        String tag = manager.tag;
        // Decodes an obfuscated message; the result is not kept.
        byte[] bytes = {};
        byte[] key = new byte[]{};
        int keyIndex = 0;

        for (int index = 0; index < bytes.length; ++keyIndex) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }

            bytes[index] = (byte) (bytes[index] ^ key[keyIndex]);
            ++index;
        }
        new String(bytes, StandardCharsets.UTF_8);
        manager.createConfig();
        LifecycleObserverAdapter observer = (LifecycleObserverAdapter) manager.getViewByKey(manager.getViewTag((AdSlot) this.request.slot));
    }

    @Override
    public void onBannerClick(BannerView view) {
        UnityBannerManager manager = this.adapter;
        String tag = manager.tag;
        AdLog.log(new byte[]{}, new byte[]{});
        AdHolder holder = this.request;
        String slotKey = manager.getViewTag((AdSlot) holder.slot);
        LifecycleObserverAdapter observer = (LifecycleObserverAdapter) manager.getViewByKey(slotKey);
        // A holder registered under the key takes precedence over this listener's request.
        AdHolder found = manager.getHolder(slotKey);
        if (found != null) {
            holder = found;
        }

        // The context may already be cleared, so requestSecondary can receive null here.
        manager.requestSecondary((Context) this.contextRef.get(), (AdSlot) holder.slot, (String) holder.options);
        manager.createConfig();
        AdController.recordDisplay();
        AdsController.INSTANCE.getComponent();
    }

    @Override
    public void onBannerFailedToLoad(BannerView view, BannerErrorInfo errorInfo) {
        UnityBannerManager manager = this.adapter;
        String tag = manager.tag;
        // Decodes an obfuscated message; the result is not kept.
        byte[] bytes = {};
        byte[] key = new byte[]{};
        int keyIndex = 0;

        for (int index = 0; index < bytes.length; ++keyIndex) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }

            bytes[index] = (byte) (bytes[index] ^ key[keyIndex]);
            ++index;
        }

        new String(bytes, StandardCharsets.UTF_8);
        AdHolder holder = this.request;
        String slotKey = manager.getViewTag((AdSlot) holder.slot);
        // Drops the key's pending banner view before recording the failure, as onBannerLoaded does
        // on success.
        manager.bannerViews.remove(slotKey);

        LifecycleObserverAdapter observer = (LifecycleObserverAdapter) manager.getViewByKey(slotKey);
        AdHolder retryHolder = manager.getHolder(slotKey);
        if (retryHolder == null) {
            retryHolder = holder;
        }

        // The failure state 2 is recorded on the request's own slot, while any retry below is
        // issued with retryHolder.
        manager.putViewState((AdSlot) holder.slot, slotKey, 2);
        ((AdSlot) holder.slot).setState(4, 2);
        manager.fallbackTasks.remove((AdSlot) holder.slot);

        // A retry needs three things: a non-empty ad id for code 4 (TextUtils.isEmpty treats null
        // as empty), a context that is still alive, and a config that allows the request for the
        // current component. onRequestStart runs before requestAdWithTracking, which receives the
        // observer, key and retryHolder.
        if (!TextUtils.isEmpty(((AdSlot) holder.slot).getAdId(4))) {
            Reference reference = this.contextRef;
            if (reference.get() != null && manager.createConfig().allowsRequest(AdsController.INSTANCE.getComponent())) {
                manager.onRequestStart((AdSlot) holder.slot);
                manager.requestAdWithTracking((Context) reference.get(), observer, slotKey, retryHolder);
            }
        }

        manager.createConfig();
    }

    @Override
    public void onBannerLeftApplication(BannerView view) {
        UnityBannerManager manager = this.adapter;
        String tag = manager.tag;
        // Decodes an obfuscated message; the result is not kept.
        byte[] bytes = {};
        byte[] key = new byte[]{};
        int keyIndex = 0;

        for (int index = 0; index < bytes.length; ++keyIndex) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }

            bytes[index] = (byte) (bytes[index] ^ key[keyIndex]);
            ++index;
        }

        new String(bytes, StandardCharsets.UTF_8);
        manager.createConfig();
        LifecycleObserverAdapter observer = (LifecycleObserverAdapter) manager.getViewByKey(manager.getViewTag((AdSlot) this.request.slot));
    }
}
