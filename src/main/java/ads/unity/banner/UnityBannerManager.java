/*
 * Manages Unity Ads banners inside host containers, using each container's tag string as the key
 * for holders, listeners and states. loadBannerInternal registers the holder under that key. It
 * then either reuses a cached UnityBannerAd's BannerView and mounts it with attachBanner, or
 * builds and loads a new one through createAndLoadBanner. resume, pause and destroy follow the
 * container's lifecycle: they write per-key states 1, 2 and 3, restart or stop the controller,
 * swap in a placeholder on pause, and on destroy tear down views, listeners and slot bookkeeping.
 * Inherited maps are shared with the loading path and are mostly changed under lock, plus the
 * bannerViews map. load itself always reports an error, so loads here start from renderAd, showAd
 * or resume.
 */
package ads.unity.banner;

import app.banner.AdLifecycleManager;
import app.banner.BannerController;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import app.ads3.ChainedCallback;
import app.ads3.DrawerAdManager;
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
import codec.StringCodec;
import app.network.NetworkMonitor;
import slots.AdSlot;
import codec.AdLog;

import com.unity3d.services.banners.BannerView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;

public final class UnityBannerManager
        extends DrawerAdManager
        implements AdRenderer {

    public static final UnityBannerManager instance = new UnityBannerManager();

    /**
     * pause and destroy reset this to -1, and nothing in this class assigns any other value.
     */
    public int activeSlot = -1;

    /** BannerViews created by createAndLoadBanner, keyed by holder key. */
    public int state = -1;
    /**
     * Entries are added in createAndLoadBanner under the key from ensureViewTag. They are removed
     * in destroy, which also clears the removed view's listener and destroys it, but only when
     * containsHolder no longer reports the slot.
     */
    public final ConcurrentHashMap<Object, BannerView> bannerViews;

    public UnityBannerManager() {
        // Decodes an embedded string; the result is not used.
        byte[] bs = {};
        byte[] bs1 = {};
        int i = 0;
        int i1 = 0;
        while (i < bs.length) {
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
        // Both checks are needed: findBannerView returns only the first BannerView child, so a
        // second BannerView child of the same layout fails the identity test even though its
        // parent matches. Any null argument gives false.
        return layout != null && banner != null
                && (findBannerView(layout) == banner)
                && banner.getParent() != null
                && banner.getParent() == layout;
    }

    /**
     * Mounts the controller's BannerView into the layout container.
     */
    public final void attachBanner(ViewGroup layout, UnityBannerAd controller) {
        // A disabled campaign config makes this a no-op, and a null layout or controller also
        // returns before any view is touched.
        if (!createConfig().enabled) return;
        if (layout == null) {
            byte[] bs = {};
            byte[] bs1 = {};
            int i = 0;
            int i1 = 0;
            while (i < bs.length) {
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
            while (i < bs.length) {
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
        // Holding lock keeps mounting from interleaving with loadBannerInternal and
        // createAndLoadBanner, which change holders and view states under the same lock.
        synchronized (lock) {
            BannerView banner = controller.bannerView;
            // destroy sets a controller's bannerView to null after destroying it, so such a
            // controller has nothing to mount.
            if (banner == null) return;

            AdLifecycleManager.INSTANCE.reset(layout);

            // Already attached: only refresh state and timers.
            if (isBannerAttached(layout, banner)) {
                AdLog.decode(new byte[]{}, new byte[]{});
                registerDrawListener(layout);
                controller.start();
                if (layout.getTag() != null) {
                    AdHolder h = getHolder(layout.getTag().toString());
                    if (h != null)
                        scheduleRefresh(h, layout.getTag().toString(), controller);
                }
                return;
            }

            // When isLoadingOrLoaded reports the container's key, the method returns before moving
            // the banner and leaves the container unchanged.
            if (layout.getTag() != null &&
                    isLoadingOrLoaded(layout.getTag().toString())) return;

            // Detach the banner from any previous parent.
            ViewGroup existingParent = (ViewGroup) banner.getParent();
            // An Android View can have only one parent, and adding a view that still has one
            // throws IllegalStateException, so the banner is detached from its old container
            // first.
            if (existingParent != null) existingParent.removeView(banner);

            // Clearing other BannerView children leaves this banner as the container's only one,
            // which isBannerAttached relies on.
            removeBannerViews(layout);
            if (banner.getParent() == null) {
                AdController.addToLayout(layout, banner);
                controller.start();
                if (layout.getTag() != null) {
                    AdHolder h = getHolder(layout.getTag().toString());
                    if (h != null)
                        scheduleRefresh(h, layout.getTag().toString(), controller);
                }
            }
            // Posted on the container's queue with a 50 ms delay whenever the earlier checks pass,
            // even if the add branch above was skipped.
            layout.postDelayed(new TaskRunnable(layout, false, banner, 1), 50L);

            layout.setVisibility(View.VISIBLE);

            registerDrawListener(layout);
        }
    }

    /** Remove all child BannerViews from the layout container. */
    public final void removeBannerViews(ViewGroup layout) {
        if (!createConfig().enabled) return;
        if (layout != null && layout.getChildCount() > 0) {
            // Walking from the last index down keeps the indices still to visit valid; a forward
            // loop would skip the child that shifts into a removed slot.
            for (int i = layout.getChildCount() - 1; i >= 0; i--) {
                View e = layout.getChildAt(i);
                if (e instanceof BannerView) layout.removeView(e);
            }
        }
    }

    @Override
    public final SessionState createConfig() {
        // The config is read from AdsController on every call, so enabled and timeoutMillis always
        // reflect the current campaign.
        return AdsController.INSTANCE.getComponent().getCampaign();
    }

    @Override
    public final void load(AdRequestBase builder, ExtendedAdLoadCallback callback) {
        ((ChainedCallback) callback).onError(null);
    }

    /**
     * Shows the cached banner for the container's tag when it is still
     * fresh, otherwise starts a new load for the slot.
     */
    @Override
    public final void resume(ViewGroup layout) {
        AdLog.decode(new byte[]{}, new byte[]{});
        AdsController.INSTANCE.isReady();

        if (layout == null) {
            AdLog.decode(new byte[]{}, new byte[]{});
            return;
        }
        // The tag's string form is the key for holders, states and listeners, so an untagged
        // container cannot be resumed.
        if (layout.getTag() == null) {
            AdLog.decode(new byte[]{}, new byte[]{});
            return;
        }

        AdLifecycleManager lifecycle = AdLifecycleManager.INSTANCE;
        if (AdLifecycleManager.isPaused(layout))
            lifecycle.resume(layout);
        registerDrawListener(layout);

        String key = layout.getTag().toString();
        // State 1 marks the key resumed before tryShow runs; pause later writes 2 and destroy 3.
        putState(key, 1);
        tryShow(layout, key);

        AdHolder holder = getHolder(key);
        if (holder == null) {
            AdLog.decode(new byte[]{}, new byte[]{});
            return;
        }

        putViewTag((AdSlot) holder.slot, key);
        // The holder keeps only a weak reference, so a stored holder does not keep a discarded
        // container alive.
        holder.containerRef = new WeakReference<>(layout);

        UnityBannerAd controller =
                (UnityBannerAd) findCached((AdSlot) holder.slot, key);
        BannerView cached = (controller == null) ? null : controller.bannerView;

        AdLog.decode(new byte[]{}, new byte[]{});
        long now = System.currentTimeMillis();
        // Example: with pausedMillis 10000, now 45000 and timeoutMillis 30000, elapsed 35000
        // exceeds the timeout and a refresh is needed. With no timer the elapsed time is measured
        // from 0, which exceeds any realistic timeout.
        CooldownTimer timer = ((AdSlot) holder.slot).getTimer(4);
        // A new BannerView is needed once the refresh interval has passed or no usable view is cached.
        boolean needsRefresh = (now - (timer != null ? timer.pausedMillis : 0L) > this.createConfig().timeoutMillis)
                || cached == null
                || isStale(holder);

        String serialized = getViewTag((AdSlot) holder.slot);
        AdLoadCallback2 current = null;
        // listenerRef is read under this object's monitor, and the key's stored listener replaces
        // it only when the two differ.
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
            // Reuse applies only when the slot's stored view tag equals this key. View state 0 is
            // what createAndLoadBanner stores just before banner.load(), so resume returns rather
            // than start a second load.
            if (getViewState((AdSlot) holder.slot, key) == 0) {
                return;
            }
            if (!needsRefresh) {
                // An attached but hidden banner is made visible, restarted and rescheduled; an
                // attached banner that is already shown needs nothing.
                if (isBannerAttached(layout, cached)) {
                    if (!layout.isShown()) {
                        layout.setVisibility(View.VISIBLE);
                        controller.start();
                        scheduleRefresh(holder, key, controller);
                    }
                    return;
                }
                // With no BannerView in the container, as after pause removes it, the key's
                // listener and state are cleared unless a task is scheduled for the slot, and an
                // AdTask is posted to remount. A different BannerView in the container falls
                // through to a new load.
                if (findBannerView(layout) == null) {
                    AdLog.decode(new byte[]{}, new byte[]{});
                    AdSlot serverSlot = (AdSlot) holder.slot;
                    if (scheduledTasks.get(serverSlot) == null) {
                        removeViewByKey(key);
                        removeState(key);
                    }
                    layout.post(new AdTask(this, key, controller, layout, 1));
                    return;
                }
            }
        }

        // ── Will need a new load ──────────────────────────────────────
        this.putViewTag((AdSlot) holder.slot, key);

        // visible carries needsRefresh into loadBannerInternal, where true forces
        // createAndLoadBanner even for a valid cached view; enabled true skips requestPrimary and
        // requestTertiary there.
        holder.visible = needsRefresh;
        holder.enabled = true;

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

        // A new AdHolder is built on every call, with the layout passed for both of its view
        // arguments.
        AdHolder holder =
                new AdHolder(slot, placementName, layout, layout);

        this.loadBannerInternal(actRef.get(), holder, listener);
    }

    @Override
    public final void pause(ViewGroup layout) {
        byte[] bs = {};
        byte[] bs1 = {};
        int i = 0;
        int i1 = 0;
        while (i < bs.length) {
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
        // State 2 marks the key paused; resume later writes 1 again.
        putState(key, 2);

        AdHolder holder = getHolder(key);
        if (holder == null) return;

        UnityBannerAd controller =
                (UnityBannerAd) findCached((AdSlot) holder.slot, key);
        if (controller != null) controller.stop();

        putViewTag((AdSlot) holder.slot, key);

        // A placeholder is attached only when a BannerView is present to be removed.
        if (findBannerView(layout) != null)
            PlaceholderCache.attachPlaceholder(layout.getContext(), layout);

        // Always remove the BannerView from the live layout.
        removeBannerViews(layout);

        synchronized (lock) {
            // Only a FALSE entry is dropped here, which loadBannerInternal stores when it starts a
            // new load for a holder whose enabled flag is false; other values are kept.
            if (fallbackTasks.get((AdSlot) holder.slot) != null &&
                    Boolean.FALSE.equals(fallbackTasks.get((AdSlot) holder.slot))) {
                fallbackTasks.remove((AdSlot) holder.slot);
            }
        }

        AdLifecycleManager.INSTANCE.pause(layout);
        activeSlot = -1;
    }

    @Override
    public final void destroy(ViewGroup layout) {
        AdLog.decode(new byte[]{}, new byte[]{});
        if (layout == null || layout.getTag() == null) return;

        PlaceholderCache.releaseEntry(layout);
        String key = layout.getTag().toString();
        // State 3 is written before teardown, although removeState at the end clears the key's
        // state again.
        putState(key, 3);

        AdHolder holder;
        synchronized (this) {
            // The holder is taken out of holders under this object's monitor.
            holder = this.holders.remove(key);
        }
        unregisterTag(layout);

        AdLifecycleManager.INSTANCE.reset(layout);

        UnityBannerAd controller =
                (holder != null) ? (UnityBannerAd) findCached((AdSlot) holder.slot, key) : null;

        if (holder == null) {
            // Without a holder, only the container's first BannerView child is torn down; its
            // listener is cleared before destroy so the destroyed view holds no listener.
            BannerView orphan = findBannerView(layout);
            if (orphan != null) {
                if (orphan.getListener() instanceof BannerListenerBase)
                    ((BannerListenerBase) orphan.getListener()).getClass();
                orphan.setListener(null);
                orphan.destroy();
                if (controller != null) controller.stop();
            }
            removeBannerViews(layout);
            return;
        }

        removeViewByKey(key);
        removeState(key);

        BannerView banner = (controller == null) ? null : controller.bannerView;

        ConcurrentHashMap<Object, BannerView> viewMap = this.bannerViews;

        // When containsHolder no longer reports the slot, all per-slot resources go: the mapped
        // and controller views are destroyed, and the callback, scheduled task, listener, view
        // state and view tag are removed. Otherwise these are left in place.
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
                    // Nulling the field makes later findCached lookups and attachBanner see no
                    // view for this controller.
                    controller.bannerView = null;
                }
                controller.stop();
            }
            removeCallback((AdSlot) holder.slot);
            cancelScheduled((AdSlot) holder.slot);
            setListener(null);
            AdLog.decode(new byte[]{}, new byte[]{});
            release((AdSlot) holder.slot, key);
            removeViewState((AdSlot) holder.slot, key);
            removeViewTag((AdSlot) holder.slot);
        } else {
            AdLog.decode(new byte[]{}, new byte[]{});
        }

        // Runs in both branches: the key's listener and state are cleared, the container emptied
        // and the holder cleared.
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
        while (i < bs.length) {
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
        // The request must be an AdHolder and the callback a LifecycleObserverAdapter, or the
        // casts throw; a null request stops early inside loadBannerInternal.
        this.loadBannerInternal(ctx, (AdHolder) req, (LifecycleObserverAdapter) cb);
    }

    /**
     * Creates a fresh BannerView for the holder, registers it and starts
     * loading it.
     */
    public final void createAndLoadBanner(Context ctx, AdHolder holder,
                                          UnityBannerListener listener) {
        if (!NetworkMonitor.isAvailable(AdsController.INSTANCE.getAppContext())) {
            StringCodec.decode(new byte[]{}, new byte[]{});
            // Offline, the listener is told of a failure with null arguments and no view is
            // created.
            listener.onBannerFailedToLoad(null, null);
            return;
        }

        // BannerView needs an Activity; a context that does not unwrap to one ends the call
        // without notifying the listener.
        Activity activity = BannerController.unwrapActivity(ctx);
        if (activity != null) {
            BannerView banner = new BannerView(
                    activity,
                    holder.getOptions().getPlacementId(4),
                    Scheduler.createBannerSize(holder.getFactory()));

            String key = ensureViewTag(holder);
            ConcurrentHashMap<Object, BannerView> viewMap = this.bannerViews;
            // The view is registered before load() so destroy can find and destroy it by key even
            // if loading never completes.
            viewMap.put(key, banner);

            StringCodec.decode(new byte[]{}, new byte[]{});
            holder.getOptions().getPlacementId(4);

            banner.setListener(listener);

            holder.setVisible(false);
            holder.setEnabled(false);
            removeCallback(holder.getOptions());

            // The timestamp, holder registration, view state 0 and the load() call all happen
            // under lock, so other locked code never sees this holder registered without state 0.
            // That state is what makes resume return early and loadBannerInternal queue a callback
            // instead of loading again.
            synchronized (lock) {
                long ts = System.currentTimeMillis();
                ((AdSlot) holder.slot).setTimestamp(4, ts);

                String viewKey = ensureViewTag(holder);
                putHolder(ensureViewTag(holder), holder);
                cancelScheduled((AdSlot) holder.slot);
                removeViewByKey(viewKey);
                removeState(viewKey);
                putViewState((AdSlot) holder.slot, viewKey, 0);
                holder.visible = false;
                putHolder(viewKey, holder);
                banner.load();
                return;
            }
        }
        StringCodec.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Core loading logic: reuses a valid cached BannerView or creates
     * and loads a new one.
     */
    public final void loadBannerInternal(Context ctx,
                                         AdHolder holder,
                                         LifecycleObserverAdapter externalListener) {
        AdsController.INSTANCE.isReady();

        // Both a holder and its container are required, since the container's tag supplies the
        // key.
        if (holder == null) {
            AdLog.decode(new byte[]{}, new byte[]{});
            return;
        }
        if (holder.getContainer() == null) {
            AdLog.decode(new byte[]{}, new byte[]{});
            return;
        }

        // Offline, the method returns without calling the external listener.
        if (!NetworkMonitor.isAvailable(AdsController.INSTANCE.getAppContext())) {
            AdLog.decode(new byte[]{}, new byte[]{});
            if (externalListener != null)
                AdLog.decode(new byte[]{}, new byte[]{});
            return;
        }

        // A missing or empty tag marks the container as not yet registered.
        Object viewTag = holder.getContainer().getTag();
        // Example: a container tagged null or "" counts as a first load and gets state 1 below; an
        // already tagged container keeps whatever state it had.
        boolean isFirstLoad = (viewTag == null || viewTag.toString().isEmpty());

        String key = ensureViewTag(holder);
        AdLog.decode(new byte[]{}, new byte[]{});

        synchronized (lock) {
            // A key that isLoadingOrLoaded reports ends the call here, before any registration or
            // view work.
            if (isLoadingOrLoaded(key)) {
                return;
            }
            if (isFirstLoad) putState(key, 1);

            // Only register external listener if none is already active.
            Object currentListener = getViewByKey(key);
            // The first listener registered for a key is kept, and later external listeners do not
            // replace it.
            if (currentListener == null)
                putViewByKey(key, externalListener);

            setListener((LifecycleObserverAdapter) getViewByKey(key));
            putHolder(key, holder);
            putViewTag((AdSlot) holder.slot, key);
            // requestPrimary runs only for holders whose enabled flag is false; resume sets the
            // flag to true, so resumed loads skip it.
            if (!holder.enabled) requestPrimary(ctx, (AdSlot) holder.slot, (String) holder.options);
            registerDrawListener(holder.getContainer());
        }

        AdLifecycleManager.INSTANCE.observe(holder.getContainer(),
                new BannerAdResolver(this, externalListener, holder, key, 0));

        boolean testMode = AdsController.INSTANCE.getComponent().isMuted();
        WeakReference<Context> ctxRef = new WeakReference<>(ctx);

        // In test mode the slot's placement is replaced by an embedded one.
        if (testMode) {
            String selectionTag = AdLog.decode(new byte[]{}, new byte[]{});
            ((AdSlot) holder.slot).setPlacementId(4, selectionTag);
        }

        // ctx is still strongly held by the parameter, so this weak reference is empty only when
        // ctx itself was null; that case is marked with view state 2.
        if (ctxRef.get() == null) {
            AdLog.decode(new byte[]{}, new byte[]{});
            putViewState((AdSlot) holder.slot, key, 2);
            return;
        }

        AdSlot slot = (AdSlot) holder.slot;
        // A slot without a placement id for index 4 cannot build a BannerView, so it is also
        // marked with view state 2.
        if (slot == null || TextUtils.isEmpty(slot.getPlacementId(4))) {
            AdLog.decode(new byte[]{}, new byte[]{});
            putViewState((AdSlot) holder.slot, key, 2);
            return;
        }

        // ── Build the UnityBannerListener ─────────────────────────────
        UnityBannerListener bannerListener = new UnityBannerListener(
                this, externalListener, holder, key, ctxRef, externalListener);

        // ── Check for an existing cached BannerView ───────────────────
        UnityBannerAd controller =
                (UnityBannerAd) findCached((AdSlot) holder.slot, key);
        BannerView existingBanner =
                (controller == null) ? null : controller.bannerView;

        if (existingBanner != null) {
            AdLog.decode(new byte[]{}, new byte[]{});
            // A cached view's listener is rebound so its callbacks carry this call's holder and
            // key.
            existingBanner.setListener(bannerListener);
        } else {
            AdLog.decode(new byte[]{}, new byte[]{});
        }

        // ── Validate the cached view ──────────────────────────────────
        boolean cachedViewValid = existingBanner != null
                && (existingBanner.getSize() != null)
                && !TextUtils.isEmpty(existingBanner.getPlacementId())
                && !this.isStale(holder);

        // Reuse requires a size, a non-empty placement id and a holder that isStale does not flag.
        if (cachedViewValid) {
            // ── Reuse the cached BannerView ───────────────────────────
            AdLog.decode(new byte[]{}, new byte[]{});
            if (!holder.enabled) {
                // requestTertiary, like requestPrimary above, runs only for holders whose enabled
                // flag is false.
                requestTertiary(ctx, (AdSlot) holder.slot, (String) holder.options);
            }

            // visible true, set from resume's needsRefresh, reloads even a valid view. Otherwise
            // the key's listener and state are cleared unless a task is scheduled for the slot.
            if (holder.visible) {
                AdLog.decode(new byte[]{}, new byte[]{});
                createAndLoadBanner(ctxRef.get(), holder, bannerListener);
            } else {
                AdLog.decode(new byte[]{}, new byte[]{});
                AdSlot serverSlot = (AdSlot) holder.slot;
                if (scheduledTasks.get(serverSlot) == null) {
                    removeViewByKey(key);
                    removeState(key);
                }
                if (getViewByKey(key) != null)
                    ((LifecycleObserverAdapter) getViewByKey(key)).getClass();
            }

            // The cached controller is mounted after either branch, even when a replacement load
            // was just started.
            if (holder.getContainer() != null)
                attachBanner(holder.getContainer(), controller);
            return;
        }

        // ── No usable cached view ─────────────────────────────────────
        if (!holder.enabled) {
            // The FALSE marker is what pause later removes; a holder whose enabled flag is true
            // clears any marker instead.
            fallbackTasks.put((AdSlot) holder.slot, Boolean.FALSE);
        } else {
            fallbackTasks.remove((AdSlot) holder.slot);
        }

        synchronized (lock) {
            AdSlot serverSlot = (AdSlot) holder.slot;
            CooldownTimer fetchTimer = serverSlot.getTimer(4);
            // The slot's index-4 timer is copied into its timerCache under the same index.
            if (fetchTimer != null) {
                ((SparseArray) serverSlot.timerCache).put(4, fetchTimer);
            }

            // A non-visible holder whose view state is still 0 has a load in progress, so the
            // listener is queued through putCallback instead of creating a second BannerView.
            if (!holder.visible && getViewState((AdSlot) holder.slot, key) == 0) {
                AdLog.decode(new byte[]{}, new byte[]{});
                putCallback((AdSlot) holder.slot, bannerListener);
            } else {
                AdLog.decode(new byte[]{}, new byte[]{});
                createAndLoadBanner(ctxRef.get(), holder, bannerListener);
            }
        }
    }

    @Override
    public final int getFormat() {
        return 3;
    }
}
