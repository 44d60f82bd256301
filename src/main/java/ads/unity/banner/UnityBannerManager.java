package ads.unity.banner;

import app.banner.AdLifecycleManager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import app.ads.base.BaseLoadCallback;
import app.ads.base.BaseUnityAdHelper;
import app.ads7.AdsController;
import app.ads8.AdRenderer;
import app.ads8.AdRequestBase;
import app.ads8.AdHolder;
import app.ads8.PlaceholderCache;
import app.ads8.SessionState;
import app.ads9.AdStateFlags;
import app.ads9.AdLoadCallback2;
import app.ads9.CooldownTimer;
import app.ads9.ExtendedAdLoadCallback;
import app.ads9.AdController;
import app.ads2.AdTask;
import app.banner.TaskRunnable;
import app.glide.Scheduler;
import app.lifecycle.util.LifecycleObserverAdapter;
import app.util.FileUtils;
import app.net.NetworkUtils;
import app.slot.AdSlot;
import app.log.AdLog;

import com.unity3d.services.banners.BannerView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;

public final class UnityBannerManager
        extends BaseUnityAdHelper
        implements AdRenderer {

    public static final UnityBannerManager instance = new UnityBannerManager();

    public int activeSlot = -1;

    /** BannerViews created by createAndLoadBanner, keyed by holder key. */
    public final ConcurrentHashMap<Object, BannerView> bannerViews;

    public UnityBannerManager() {
        // Decodes an embedded string; the result is not used.
        byte[] bs = {};
        byte[] bs1 = {};
        int i = 0;
        int i1 = 0;
        while (i < 4) {
            if (i1 >= 8) {
                i1 = 0;
            }
            bs[i] ^= bs1[i1];
            i++;
            i1++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(bs, charset);
        bannerViews = new ConcurrentHashMap<>();
    }

    /** Find the BannerView child inside a container ViewGroup. */
    public static BannerView findBannerView(ViewGroup v) {
        if (v != null && v.getChildCount() > 0) {
            for (int i = 0, c = v.getChildCount(); i < c; i++) {
                View e = v.getChildAt(i);
                if (e instanceof BannerView) return (BannerView) e;
            }
        }
        return null;
    }

    /**
     * True when the banner is the container's BannerView child and its
     * parent is the container.
     */
    public static boolean isBannerAttached(ViewGroup layout, BannerView banner) {
        return layout != null && banner != null
                && (findBannerView(layout) == banner)
                && banner.getParent() != null
                && banner.getParent() == layout;
    }

    /**
     * Mounts the controller's BannerView into the layout container.
     */
    public final void attachBanner(ViewGroup layout, BaseAdController controller) {
        if (!createConfig().enabled) return;
        if (layout == null) {
            byte[] bs = {};
            byte[] bs1 = {};
            int i = 0;
            int i1 = 0;
            while (i < 50) {
                if (i1 >= 8) {
                    i1 = 0;
                }
                bs[i] ^= bs1[i1];
                i++;
                i1++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(bs, charset);
            return;
        }
        if (controller == null) {
            byte[] bs = {};
            byte[] bs1 = {};
            int i = 0;
            int i1 = 0;
            while (i < 54) {
                if (i1 >= 8) {
                    i1 = 0;
                }
                bs[i] ^= bs1[i1];
                i++;
                i1++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(bs, charset);
            return;
        }

        AdLog.decode(new byte[]{}, new byte[]{});
        synchronized (lock) {
            BannerView banner = controller.bannerView;
            if (banner == null) return;

            AdLifecycleManager.INSTANCE.reset(layout);

            // Already attached: only refresh state and timers.
            if (isBannerAttached(layout, banner)) {
                AdLog.decode(new byte[]{}, new byte[]{});
                markAdVisible(layout);
                controller.onShown();
                if (layout.getTag() != null) {
                    AdHolder h = getHolder(layout.getTag().toString());
                    if (h != null)
                        scheduleRefreshTimer(h, layout.getTag().toString(), controller);
                }
                return;
            }

            if (layout.getTag() != null &&
                    isLoadingOrLoaded(layout.getTag().toString())) return;

            // Detach the banner from any previous parent.
            ViewGroup existingParent = (ViewGroup) banner.getParent();
            if (existingParent != null) existingParent.removeView(banner);

            removeBannerViews(layout);
            if (banner.getParent() == null) {
                AdController.addToLayout(layout, banner);
                controller.onShown();
                if (layout.getTag() != null) {
                    AdHolder h = getHolder(layout.getTag().toString());
                    if (h != null)
                        scheduleRefreshTimer(h, layout.getTag().toString(), controller);
                }
            }
            layout.postDelayed(new TaskRunnable(layout, false, banner, 1), 50L);

            layout.setVisibility(View.VISIBLE);

            markAdVisible(layout);
        }
    }

    /** Remove all child BannerViews from the layout container. */
    public final void removeBannerViews(ViewGroup layout) {
        if (!createConfig().enabled) return;
        if (layout != null && layout.getChildCount() > 0) {
            for (int i = 0, c = layout.getChildCount(); i < c; i++) {
                View e = layout.getChildAt(i);
                if (e instanceof BannerView) layout.removeView(e);
            }
        }
    }

    @Override
    public final SessionState createConfig() {
        return AdsController.INSTANCE.getComponent().getSessionState();
    }

    @Override
    public final void load(AdRequestBase builder, ExtendedAdLoadCallback callback) {
        ((BaseLoadCallback) callback).onError(null);
    }

    /**
     * Shows the cached banner for the container's tag when it is still
     * fresh, otherwise starts a new load for the slot.
     */
    @Override
    public final void loadBanner(ViewGroup layout) {
        AdLog.decode(new byte[]{}, new byte[]{});
        AdsController.INSTANCE.isReady();

        if (layout == null) {
            AdLog.decode(new byte[]{}, new byte[]{});
            return;
        }
        if (layout.getTag() == null) {
            AdLog.decode(new byte[]{}, new byte[]{});
            return;
        }

        AdLifecycleManager lifecycle = AdLifecycleManager.INSTANCE;
        if (AdLifecycleManager.isPaused(layout))
            lifecycle.resume(layout);
        markAdVisible(layout);

        String key = layout.getTag().toString();
        putState(key, 1);
        tryShow(layout, key);

        AdHolder holder = getHolder(key);
        if (holder == null) {
            AdLog.decode(new byte[]{}, new byte[]{});
            return;
        }

        registerSlot((AdSlot) holder.slot, key);
        holder.containerRef = new WeakReference<>(layout);

        BaseAdController controller =
                (BaseAdController) findCached((AdSlot) holder.slot, key);
        BannerView cached = (controller == null) ? null : controller.bannerView;

        AdLog.decode(new byte[]{}, new byte[]{});
        long now = System.currentTimeMillis();
        CooldownTimer timer = ((AdSlot) holder.slot).getTimer(4);
        // A new BannerView is needed once the refresh interval has passed or no usable view is cached.
        boolean needsRefresh = (now - (timer != null ? timer.timestamp : 0L) > this.createConfig().refreshIntervalMs)
                || cached == null
                || isStale(holder);

        String serialized = getViewTag((AdSlot) holder.slot);
        AdLoadCallback2 current = null;
        synchronized (this) {
            Reference lr = this.listenerRef;
            if (lr != null) {
                current = (AdLoadCallback2) lr.get();
            }
        }
        Object listener = getViewByKey(key);
        if (current != listener)
            setListener((LifecycleObserverAdapter) listener);

        // ── Cached banner that doesn't need a refresh ─────────────────
        if (key.equals(serialized)) {
            if (getViewState((AdSlot) holder.slot, key) == 0) {
                return;
            }
            if (!needsRefresh) {
                if (isBannerAttached(layout, cached)) {
                    if (!layout.isShown()) {
                        layout.setVisibility(View.VISIBLE);
                        controller.onShown();
                        scheduleRefreshTimer(holder, key, controller);
                    }
                    return;
                }
                if (findBannerView(layout) == null) {
                    AdLog.decode(new byte[]{}, new byte[]{});
                    AdSlot serverSlot = (AdSlot) holder.slot;
                    if (scheduledTasks.get(serverSlot) == null) {
                        cancelScheduled(key);
                        cancelTimeout(key);
                    }
                    layout.post(new AdTask(this, key, controller, layout, 1));
                    return;
                }
            }
        }

        // ── Will need a new load ──────────────────────────────────────
        this.registerSlot((AdSlot) holder.slot, key);

        holder.reloadRequired = needsRefresh;
        holder.reattach = true;

        loadBannerInternal(layout.getContext(), holder,
                (LifecycleObserverAdapter) getViewByKey(key));
    }

    @Override
    public final void renderAd(ComponentActivity activity, ViewGroup layout,
                               AdSlot slot, String placementName,
                               LifecycleObserverAdapter listener) {
        WeakReference<ComponentActivity> actRef =
                new WeakReference<>(activity);
        if (actRef.get() == null) return;

        AdHolder holder =
                new AdHolder(slot, placementName, layout, layout);

        this.loadBannerInternal(actRef.get(), holder, listener);
    }

    @Override
    public final void hideBanner(ViewGroup layout) {
        byte[] bs = {};
        byte[] bs1 = {};
        int i = 0;
        int i1 = 0;
        while (i < 16) {
            if (i1 >= 8) {
                i1 = 0;
            }
            bs[i] ^= bs1[i1];
            i++;
            i1++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(bs, charset);
        if (layout == null || layout.getTag() == null) return;
        String key = layout.getTag().toString();
        putState(key, 2);

        AdHolder holder = getHolder(key);
        if (holder == null) return;

        BaseAdController controller =
                (BaseAdController) findCached((AdSlot) holder.slot, key);
        if (controller != null) controller.onHidden();

        registerSlot((AdSlot) holder.slot, key);

        if (findBannerView(layout) != null)
            PlaceholderCache.attachPlaceholder(layout.getContext(), layout);

        // Always remove the BannerView from the live layout.
        removeBannerViews(layout);

        synchronized (lock) {
            if (fallbackTasks.get((AdSlot) holder.slot) != null &&
                    Boolean.FALSE.equals(fallbackTasks.get((AdSlot) holder.slot))) {
                fallbackTasks.remove((AdSlot) holder.slot);
            }
        }

        AdLifecycleManager.INSTANCE.pause(layout);
        activeSlot = -1;
    }

    @Override
    public final void destroyBanner(ViewGroup layout) {
        AdLog.decode(new byte[]{}, new byte[]{});
        if (layout == null || layout.getTag() == null) return;

        PlaceholderCache.releaseEntry(layout);
        String key = layout.getTag().toString();
        putState(key, 3);

        AdHolder holder;
        synchronized (this) {
            holder = (AdHolder) this.holders.remove(key);
        }
        unregisterTag(layout);

        AdLifecycleManager.INSTANCE.reset(layout);

        BaseAdController controller =
                (holder != null) ? (BaseAdController) findCached((AdSlot) holder.slot, key) : null;

        if (holder == null) {
            BannerView orphan = findBannerView(layout);
            if (orphan != null) {
                if (orphan.getListener() instanceof BannerListenerBase)
                    ((BannerListenerBase) orphan.getListener()).getClass();
                orphan.setListener(null);
                orphan.destroy();
                if (controller != null) controller.onHidden();
            }
            removeBannerViews(layout);
            return;
        }

        cancelScheduled(key);
        cancelTimeout(key);

        BannerView banner = (controller == null) ? null : controller.bannerView;

        ConcurrentHashMap<Object, BannerView> viewMap = this.bannerViews;

        if (!containsHolder((AdSlot) holder.slot)) {
            BannerView mapped = viewMap.remove(key);
            if (mapped != null) {
                if (mapped.getListener() instanceof BannerListenerBase)
                    ((BannerListenerBase) mapped.getListener()).getClass();
                mapped.setListener(null);
                mapped.destroy();
            }
            if (banner != null) {
                if (banner.getListener() instanceof BannerListenerBase)
                    ((BannerListenerBase) banner.getListener()).getClass();
                banner.setListener(null);
                if (controller.bannerView != null) {
                    controller.bannerView.destroy();
                    controller.bannerView = null;
                }
                controller.onHidden();
            }
            removeCallback((AdSlot) holder.slot);
            cancelSlotTasks((AdSlot) holder.slot);
            setListener(null);
            AdLog.decode(new byte[]{}, new byte[]{});
            release((AdSlot) holder.slot, key);
            removeViewState((AdSlot) holder.slot, key);
            removeViewTag((AdSlot) holder.slot);
        } else {
            AdLog.decode(new byte[]{}, new byte[]{});
        }

        removeViewByKey(key);
        removeBannerViews(layout);
        holder.clear();
        removeState(key);
        activeSlot = -1;
    }

    @Override
    public final AdStateFlags createRequest(AdSlot slot) {
        byte[] bs = {};
        byte[] bs1 = {};
        int i = 0;
        int i1 = 0;
        while (i < 99) {
            if (i1 >= 8) {
                i1 = 0;
            }
            bs[i] ^= bs1[i1];
            i++;
            i1++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(bs, charset);
        return null;
    }

    @Override
    public final void showAd(Context ctx, AdStateFlags req, AdLoadCallback2 cb) {
        this.loadBannerInternal(ctx, (AdHolder) req, (LifecycleObserverAdapter) cb);
    }

    /**
     * Creates a fresh BannerView for the holder, registers it and starts
     * loading it.
     */
    public final void createAndLoadBanner(Context ctx, AdHolder holder,
                                          UnityBannerListener listener) {
        if (!NetworkUtils.isConnected()) {
            FileUtils.decode(new byte[]{}, new byte[]{});
            listener.onBannerFailedToLoad(null, null);
            return;
        }

        if (ctx instanceof Activity) {
            BannerView banner = new BannerView(
                    (Activity) ctx,
                    holder.getSlot().getBannerPlacement(),
                    Scheduler.createBannerSize(holder.getFactory()));

            String key = getKey(holder);
            ConcurrentHashMap<Object, BannerView> viewMap = this.bannerViews;
            viewMap.put(key, banner);

            FileUtils.decode(new byte[]{}, new byte[]{});
            holder.getSlot().getBannerPlacement();

            banner.setListener(listener);

            holder.setLoaded(false);
            holder.setFailed(false);
            removeCallback(holder.getSlot());

            synchronized (lock) {
                long ts = System.currentTimeMillis();
                ((AdSlot) holder.slot).setTimestamp(4, ts);

                String viewKey = getKey(holder);
                putHolder(getKey(holder), holder);
                cancelSlotTasks((AdSlot) holder.slot);
                cancelScheduled(viewKey);
                cancelTimeout(viewKey);
                putViewState((AdSlot) holder.slot, viewKey, 0);
                holder.reloadRequired = false;
                putHolder(viewKey, holder);
                banner.load();
                return;
            }
        }
        FileUtils.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Core loading logic: reuses a valid cached BannerView or creates
     * and loads a new one.
     */
    public final void loadBannerInternal(Context ctx,
                                         AdHolder holder,
                                         LifecycleObserverAdapter externalListener) {
        AdsController.INSTANCE.isReady();

        if (holder == null) {
            AdLog.decode(new byte[]{}, new byte[]{});
            return;
        }
        if (holder.getContainer() == null) {
            AdLog.decode(new byte[]{}, new byte[]{});
            return;
        }

        if (!NetworkUtils.isConnected()) {
            AdLog.decode(new byte[]{}, new byte[]{});
            if (externalListener != null)
                AdLog.decode(new byte[]{}, new byte[]{});
            return;
        }

        // A missing or empty tag marks the container as not yet registered.
        Object viewTag = holder.getContainer().getTag();
        boolean isFirstLoad = (viewTag == null || viewTag.toString().isEmpty());

        String key = getKey(holder);
        AdLog.decode(new byte[]{}, new byte[]{});

        synchronized (lock) {
            if (isLoadingOrLoaded(key)) {
                return;
            }
            if (isFirstLoad) putState(key, 1);

            // Only register external listener if none is already active.
            Object currentListener = getViewByKey(key);
            if (currentListener == null)
                putListener(key, externalListener);

            setListener((LifecycleObserverAdapter) getViewByKey(key));
            putHolder(key, holder);
            registerSlot((AdSlot) holder.slot, key);
            if (!holder.reattach) reportRequest(ctx, (AdSlot) holder.slot, (String) holder.placementName);
            markAdVisible(holder.getContainer());
        }

        AdLifecycleManager.INSTANCE.observe(holder.getContainer(),
                new ContainerTask(this, externalListener, holder, key, 0));

        boolean testMode = AdsController.INSTANCE.getComponent().isTestMode();
        WeakReference<Context> ctxRef = new WeakReference<>(ctx);

        // In test mode the slot's placement is replaced by an embedded one.
        if (testMode) {
            String selectionTag = AdLog.decode(new byte[]{}, new byte[]{});
            ((AdSlot) holder.slot).setPlacementId(4, selectionTag);
        }

        if (ctxRef.get() == null) {
            AdLog.decode(new byte[]{}, new byte[]{});
            putViewState((AdSlot) holder.slot, key, 2);
            return;
        }

        AdSlot slot = (AdSlot) holder.slot;
        if (slot == null || TextUtils.isEmpty(slot.getPlacementId(4))) {
            AdLog.decode(new byte[]{}, new byte[]{});
            putViewState((AdSlot) holder.slot, key, 2);
            return;
        }

        // ── Build the UnityBannerListener ─────────────────────────────
        UnityBannerListener bannerListener = new UnityBannerListener(
                this, externalListener, holder, key, ctxRef, externalListener);

        // ── Check for an existing cached BannerView ───────────────────
        BaseAdController controller =
                (BaseAdController) findCached((AdSlot) holder.slot, key);
        BannerView existingBanner =
                (controller == null) ? null : controller.bannerView;

        if (existingBanner != null) {
            AdLog.decode(new byte[]{}, new byte[]{});
            existingBanner.setListener(bannerListener);
        } else {
            AdLog.decode(new byte[]{}, new byte[]{});
        }

        // ── Validate the cached view ──────────────────────────────────
        boolean cachedViewValid = existingBanner != null
                && (existingBanner.getSize() != null)
                && !TextUtils.isEmpty(existingBanner.getPlacementId())
                && !this.isStale(holder);

        if (cachedViewValid) {
            // ── Reuse the cached BannerView ───────────────────────────
            AdLog.decode(new byte[]{}, new byte[]{});
            if (!holder.reattach) {
                reportCacheHit(ctx, (AdSlot) holder.slot, (String) holder.placementName);
            }

            if (holder.reloadRequired) {
                AdLog.decode(new byte[]{}, new byte[]{});
                createAndLoadBanner(ctxRef.get(), holder, bannerListener);
            } else {
                AdLog.decode(new byte[]{}, new byte[]{});
                AdSlot serverSlot = (AdSlot) holder.slot;
                if (scheduledTasks.get(serverSlot) == null) {
                    cancelScheduled(key);
                    cancelTimeout(key);
                }
                if (getViewByKey(key) != null)
                    ((LifecycleObserverAdapter) getViewByKey(key)).getClass();
            }

            if (holder.getContainer() != null)
                attachBanner(holder.getContainer(), controller);
            return;
        }

        // ── No usable cached view ─────────────────────────────────────
        if (!holder.reattach) {
            fallbackTasks.put((AdSlot) holder.slot, Boolean.FALSE);
        } else {
            fallbackTasks.remove((AdSlot) holder.slot);
        }

        synchronized (lock) {
            AdSlot serverSlot = (AdSlot) holder.slot;
            CooldownTimer fetchTimer = serverSlot.getTimer(4);
            if (fetchTimer != null) {
                ((SparseArray) serverSlot.timerCache).put(4, fetchTimer);
            }

            if (!holder.reloadRequired && getViewState((AdSlot) holder.slot, key) == 0) {
                AdLog.decode(new byte[]{}, new byte[]{});
                putCallback((AdSlot) holder.slot, bannerListener);
            } else {
                AdLog.decode(new byte[]{}, new byte[]{});
                createAndLoadBanner(ctxRef.get(), holder, bannerListener);
            }
        }
    }

    @Override
    public final int getAdFormat() {
        throw null;
    }
}
