package ads.unity.banner;

import android.content.Context;
import android.text.TextUtils;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

import adslot.AdSlot;
import app.ads7.AdsController;
import app.ads8.AdHolder;
import app.ads9.AdController;
import app.lifecycle.util.LifecycleObserverAdapter;
import logging.AdLog;

public final class UnityBannerListener extends BannerListenerBase {

    public final UnityBannerManager adapter;

    public final AdHolder request;

    public final WeakReference contextRef;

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

        for (int index = 0; index < 19; ++keyIndex) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }

            bytes[index] = (byte) (bytes[index] ^ key[keyIndex]);
            ++index;
        }
        new String(bytes, StandardCharsets.UTF_8);
        String slotKey = manager.getSlotKey((AdSlot) this.request.slot);
        manager.bannerViews.remove(slotKey);
        LifecycleObserverAdapter observer = (LifecycleObserverAdapter) manager.findObserver(slotKey);
        AdHolder holder = manager.findRequest(slotKey);
        if (holder == null) {
            holder = this.request;
        }

        ((AdSlot) holder.slot).setLoadedAt(4, System.currentTimeMillis());
        ((AdSlot) holder.slot).markFilled(4);
        manager.reportLoadResult((AdSlot) holder.slot, slotKey, 1);
        ((AdSlot) holder.slot).setState(4, 1);
        UnityBannerAd ad = new UnityBannerAd();
        ad.bannerView = view;
        AdSlot slot = (AdSlot) this.request.slot;
        synchronized (manager) {
            manager.getConfig();
            manager.cacheAd(slot, ad);
        }

        System.currentTimeMillis();
        manager.getConfig();
        manager.state = 3;
        manager.onSlotLoaded(slotKey);
        manager.dispatchLoaded(slotKey);
        if (holder.getTarget() != null) {
            manager.attachBanner(holder.getTarget(), ad);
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

        for (int index = 0; index < 19; ++keyIndex) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }

            bytes[index] = (byte) (bytes[index] ^ key[keyIndex]);
            ++index;
        }
        new String(bytes, StandardCharsets.UTF_8);
        manager.getConfig();
        LifecycleObserverAdapter observer = (LifecycleObserverAdapter) manager.findObserver(manager.getSlotKey((AdSlot) this.request.slot));
    }

    @Override
    public void onBannerClick(BannerView view) {
        UnityBannerManager manager = this.adapter;
        String tag = manager.tag;
        AdLog.log(new byte[]{}, new byte[]{});
        AdHolder holder = this.request;
        String slotKey = manager.getSlotKey((AdSlot) holder.slot);
        LifecycleObserverAdapter observer = (LifecycleObserverAdapter) manager.findObserver(slotKey);
        AdHolder found = manager.findRequest(slotKey);
        if (found != null) {
            holder = found;
        }

        manager.trackClick((Context) this.contextRef.get(), (AdSlot) holder.slot, (String) holder.placementId);
        manager.getConfig();
        AdController.notifyClick();
        AdsController.INSTANCE.getSdkConfig();
    }

    @Override
    public void onBannerFailedToLoad(BannerView view, BannerErrorInfo errorInfo) {
        UnityBannerManager manager = this.adapter;
        String tag = manager.tag;
        // Decodes an obfuscated message; the result is not kept.
        byte[] bytes = {};
        byte[] key = new byte[]{};
        int keyIndex = 0;

        for (int index = 0; index < 26; ++keyIndex) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }

            bytes[index] = (byte) (bytes[index] ^ key[keyIndex]);
            ++index;
        }

        new String(bytes, StandardCharsets.UTF_8);
        AdHolder holder = this.request;
        String slotKey = manager.getSlotKey((AdSlot) holder.slot);
        manager.bannerViews.remove(slotKey);

        LifecycleObserverAdapter observer = (LifecycleObserverAdapter) manager.findObserver(slotKey);
        AdHolder retryHolder = manager.findRequest(slotKey);
        if (retryHolder == null) {
            retryHolder = holder;
        }

        manager.reportLoadResult((AdSlot) holder.slot, slotKey, 2);
        ((AdSlot) holder.slot).setState(4, 2);
        manager.loadingSlots.remove((AdSlot) holder.slot);

        if (!TextUtils.isEmpty(((AdSlot) holder.slot).getAdId(4))) {
            Reference reference = this.contextRef;
            if (reference.get() != null && manager.getConfig().isAllowed(AdsController.INSTANCE.getSdkConfig())) {
                manager.prepareRetry((AdSlot) holder.slot);
                manager.reload((Context) reference.get(), observer, slotKey, retryHolder);
            }
        }

        manager.getConfig();
    }

    @Override
    public void onBannerLeftApplication(BannerView view) {
        UnityBannerManager manager = this.adapter;
        String tag = manager.tag;
        // Decodes an obfuscated message; the result is not kept.
        byte[] bytes = {};
        byte[] key = new byte[]{};
        int keyIndex = 0;

        for (int index = 0; index < 19; ++keyIndex) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }

            bytes[index] = (byte) (bytes[index] ^ key[keyIndex]);
            ++index;
        }

        new String(bytes, StandardCharsets.UTF_8);
        manager.getConfig();
        LifecycleObserverAdapter observer = (LifecycleObserverAdapter) manager.findObserver(manager.getSlotKey((AdSlot) this.request.slot));
    }
}
