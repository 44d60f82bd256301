/*
 * Listens to a banner AdView load and keys its work by the manager's entry tag for the request
 * slot. It prefers the holder the manager currently stores for that tag, and falls back to the one
 * captured at construction. A load is accepted only if the resolved view measures non-zero in both
 * dimensions; otherwise it is routed into onAdFailedToLoad(null). A failure marks state 2 and
 * retries through requestAdWithTracking when the slot has a unit id, the referenced context is
 * alive and the config allows it. Clicks start a secondary request, and an impression runs a
 * fallback load marked FALSE in fallbackTasks.
 */
package ads.banner;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import app.ads9.AdController;
import app.ads9.BaseAdHelper;
import app.ads8.AdHolder;
import app.lifecycle.util.LifecycleObserverAdapter;
import app.ads7.AdsInitializer;


import slots.AdSlot;

import codec.AdLog;

public final class AdLoadListener extends AdListener {
    public final BannerAdManager manager;
    public final AdHolder adRequestInfo;
    /**
     * Its referent is cast to Context when retrying after a failure; once it is cleared, no retry
     * request is made.
     */
    public final WeakReference adViewRef;
    /**
     * Holds a WeakReference to the AdView this listener was set on, checked in onAdLoaded before
     * registering that view.
     */
    public final AtomicReference listenerRef;
    public final String adUnitId;
    public final Context context;
    public final AdSlot request;

    public AdLoadListener(BannerAdManager manager, AdHolder requestInfo, LifecycleObserverAdapter adapter, WeakReference reference, AtomicReference reference1, String adUnitId, Context context) {
        super();
        this.manager = manager;
        this.adRequestInfo = requestInfo;
        this.adViewRef = reference;
        this.listenerRef = reference1;
        this.adUnitId = adUnitId;
        this.context = context;
        // The slot from the request info is the key for every callback, through
        // manager.getEntryTag.
        this.request = (AdSlot) requestInfo.slot;
    }

    @Override
    public final void onAdClicked() {
        BannerAdManager manager = this.manager;
        String tag = manager.tag;
        AdLog.decode(new byte[]{}, new byte[]{});
        String slotKey = manager.getEntryTag(this.request);
        LifecycleObserverAdapter observer = (LifecycleObserverAdapter) manager.getConfig(slotKey);
        // The manager's stored holder for this tag takes precedence, so a newer request for the
        // same slot supplies its slot and options.
        AdHolder holder = manager.getHolder(slotKey);
        if (holder == null) {
            holder = this.adRequestInfo;
        }

        BaseAdHelper helper = AdsInitializer.INSTANCE;
        // The secondary request uses the chosen holder's slot, with its options cast to String as
        // the unit name.
        manager.requestSecondary(helper.getAppContext(), (AdSlot) holder.slot, (String) holder.options);
        manager.createConfig().getClass();
        AdController.recordDisplay();
        helper.getComponent().getClass();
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
        manager.createConfig().getClass();
        this.adRequestInfo.getClass();
        LifecycleObserverAdapter observer = (LifecycleObserverAdapter) manager.getConfig(manager.getEntryTag(this.request));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        BannerAdManager manager = this.manager;
        String tag = manager.tag;
        AdLog.decode(new byte[]{}, new byte[]{});
        // A null error arrives when onAdLoaded rejects a zero-sized view, so every later use of
        // error is guarded.
        if (error == null) {
            AdLog.decode(new byte[]{}, new byte[]{});
        } else {
            error.getCode();
            error.getMessage();
        }

        AdSlot slot = this.request;
        String slotKey = manager.getEntryTag(slot);
        // Dropping the cached view for this tag means a later lookup cannot return the view that
        // just failed.
        manager.cachedViews.remove(slotKey);
        LifecycleObserverAdapter observer = (LifecycleObserverAdapter) manager.getConfig(slotKey);
        AdHolder holder = manager.getHolder(slotKey);
        if (holder == null) {
            holder = this.adRequestInfo;
        }

        manager.putStateCode(slot, slotKey, 2);
        slot.setState(1, 2);
        // The fallback task entry is removed so a later impression cannot trigger a fallback load
        // for this failed slot.
        manager.fallbackTasks.remove(slot);
        holder.getClass();
        // TextUtils.isEmpty is true for both null and empty, so a slot without a unit id is never
        // retried.
        if (!TextUtils.isEmpty(slot.getUnitId(1))) {
            Reference contextRef = this.adViewRef;
            // A retry needs both a still-referenced context and permission from the config for the
            // current component.
            if (contextRef.get() != null && manager.createConfig().allowsRequest(AdsInitializer.INSTANCE.getComponent())) {
                manager.onRequestStart(slot);
                Context applicationContext = ((Context) contextRef.get()).getApplicationContext();
                if (error != null) {
                    error.getCode();
                }
                manager.requestAdWithTracking(applicationContext, observer, slotKey, holder);
            }
        }

        manager.createConfig().getClass();
        if (observer != null && error != null) {
            error.getCode();
        }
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
        AdSlot slot = this.request;
        String slotKey = manager.getEntryTag(slot);
        LifecycleObserverAdapter observer = (LifecycleObserverAdapter) manager.getConfig(slotKey);
        AdHolder holder = manager.getHolder(slotKey);
        if (holder == null) {
            holder = this.adRequestInfo;
        }

        HashMap pending = manager.fallbackTasks;
        // Only an entry explicitly equal to Boolean.FALSE triggers the load; a missing or TRUE
        // entry leaves the map untouched.
        if (pending.get(slot) != null && Boolean.FALSE.equals(pending.get(slot))) {
            // Removing the entry first makes the fallback load run at most once per entry, even if
            // more impressions follow.
            pending.remove(slot);
            Context appContext = AdsInitializer.INSTANCE.getAppContext();
            String unitName = (String) holder.options;
            AdLog.decode(new byte[]{}, new byte[]{});
            manager.performLoad(appContext, slot, unitName,
                    AdLog.decode(new byte[]{}, new byte[]{}));
        }

        manager.createConfig().getClass();
        holder.getClass();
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
        AdSlot slot = this.request;
        String slotKey = manager.getEntryTag(slot);
        manager.cachedViews.remove(slotKey);
        LifecycleObserverAdapter observer = (LifecycleObserverAdapter) manager.getConfig(slotKey);
        AdHolder holder = manager.getHolder(slotKey);
        AdHolder requestInfo = this.adRequestInfo;
        if (holder == null) {
            holder = requestInfo;
        }

        AtomicReference listenerRef = this.listenerRef;
        // The view is registered only if the reference is set, the AdView is still alive and its
        // current listener is this instance. A listener that has been replaced by a newer one
        // therefore does not overwrite the registration.
        if (listenerRef.get() != null && ((WeakReference) listenerRef.get()).get() != null
                && ((AdView) ((WeakReference) listenerRef.get()).get()).getAdListener() == this) {
            AdView view = (AdView) ((WeakReference) listenerRef.get()).get();
            AdViewWrapper loadedView = new AdViewWrapper(view);
            // Registration uses the original request's slot and adUnitId, not the tag-derived
            // holder chosen above.
            manager.registerAd((AdSlot) requestInfo.slot, this.adUnitId, loadedView);
        }

        // The result is dereferenced straight away, so a wrapper must already be registered for
        // this slot and tag.
        AdViewWrapper wrapper = (AdViewWrapper) manager.resolveAd((AdSlot) holder.slot, slotKey);
        // Measure spec 0 is UNSPECIFIED with size 0, so the view reports its natural size; for
        // example, a 320x50 result passes, while a height of 0 falls through to the failure path.
        wrapper.adView.measure(0, 0);
        int measuredHeight = wrapper.adView.getMeasuredHeight();
        int measuredWidth = wrapper.adView.getMeasuredWidth();
        if (measuredHeight != 0 && measuredWidth != 0) {
            ((AdSlot) holder.slot).setLoadTime(1, System.currentTimeMillis());
            ((AdSlot) holder.slot).reset(1);
            manager.putStateCode((AdSlot) holder.slot, slotKey, 1);
            slot.setState(1, 1);
            System.currentTimeMillis();
            manager.createConfig().getClass();
            manager.state = 3;
            // The config and count stored for this tag are cleared only on an accepted load; a
            // rejected one keeps them for the retry.
            manager.removeConfig(slotKey);
            manager.removeCount(slotKey);
            // The view is attached only when the holder has a container; otherwise it stays
            // registered for a later lookup.
            if (holder.getContainer() != null) {
                manager.attachAdView(holder.getContainer(), wrapper);
            }

            // The paid-event listener is keyed from the original request info, not from the holder
            // chosen by tag.
            manager.attachPaidListener(this.context.getApplicationContext(), wrapper, BannerAdManager.buildRequestKey(requestInfo));
            return;
        }

        // Reached only when a dimension is zero, so the empty view is handled exactly like a load
        // error.
        this.onAdFailedToLoad(null);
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
        manager.createConfig().getClass();
        this.adRequestInfo.getClass();
        LifecycleObserverAdapter observer = (LifecycleObserverAdapter) manager.getConfig(manager.getEntryTag(this.request));
    }
}
