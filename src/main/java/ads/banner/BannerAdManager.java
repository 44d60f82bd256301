/*
 * Manages anchored adaptive Google Mobile Ads banner views for containers keyed by a tag.
 * loadBanner, resume, pause and destroy drive a per-tag lifecycle, while loadAd serves a preload
 * path that has no container. Both load paths either reuse a cached AdViewWrapper from resolveAd
 * or build a fresh AdView. They then mark the slot's state code 0 and hand the view to a
 * BackgroundTask on the shared executor, and attachAdView places a view into its container.
 * Per-tag holders, configs, counts, state codes and parked listeners live in inherited maps, and
 * most changes to them happen inside synchronized (lock).
 */
package ads.banner;

import ads.AdOverlayGuard;
import ads.unity.banner.BannerAdResolver;
import app.ads2.AdTask;
import app.callbacks2.BackgroundTask;
import app.ads3.AdResult;
import app.ads3.ChainedCallback;
import app.ads7.AdsInitializer;
import app.ads8.AdFactory;
import app.ads8.AdHolder;
import app.ads8.AdRenderer;
import app.ads8.AdRequestBase;
import app.ads8.PlaceholderCache;
import app.ads8.SessionState;
import app.ads9.BaseAdHelper;
import app.banner.AdLifecycleManager;
import app.banner.TaskRunnable;
import app.lifecycle.util.LifecycleObserverAdapter;
import executors.AppExecutors;
import codec.AdLog;
import app.network.NetworkMonitor;
import slots.AdSlot;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

import app.ads9.StringKeys;
import app.ads9.CooldownTimer;
import app.ads9.AdStateFlags;
import app.ads9.AdLoadCallback2;
import app.ads9.AdController;
import app.ads9.ExtendedAdLoadCallback;

/**
 * Single instance of the banner renderer. The inherited lock guards the per-tag bookkeeping that
 * the lifecycle calls and the BackgroundTask jobs share.
 */
public final class BannerAdManager
        extends AdOverlayGuard
        implements AdRenderer {

    public static final BannerAdManager INSTANCE = new BannerAdManager();

    /**
     * Coarse status of the last operation: loadAd sets 3 when it hands back a fresh cached banner,
     * and pause and destroy reset it to -1. Nothing in this class reads it.
     */
    public int state = -1;
    /**
     * AdViews created by createAndLoadAd, keyed by holder tag. destroy removes and destroys the
     * entry for its tag only when isHolderPresent is false for the slot, so a view whose slot is
     * still held stays in the map.
     */
    public final ConcurrentHashMap cachedViews =
            new ConcurrentHashMap<String, AdView>();


    /**
     * True only when adView is the first AdView child of container and its direct parent is
     * container. A null container or view, or a different AdView earlier among the children, gives
     * false.
     */
    public static boolean isAdViewAttached(ViewGroup container, AdView adView) {
        return container != null && adView != null && findAdView(container) == adView && adView.getParent() != null
                && adView.getParent() == container;
    }

    public final AdView createAndLoadAd(AdHolder holder, AdLoadListener listener) {

        // Without a network the listener is told at once through onAdFailedToLoad with code -1 and
        // this.tag as domain, and null is returned. Callers that wrap the result in a
        // WeakReference therefore hold null.
        if (!NetworkMonitor.isAvailable(MyApplication.instance)) {
            AdLog.decode(new byte[]{},
                    new byte[]{});
            String message = AdLog.decode(new byte[]{},
                    new byte[]{});
            String domain = this.tag;
            listener.onAdFailedToLoad(new LoadAdError(-1, message, domain, null, null));
            return null;
        }

        Context context = AdsInitializer.INSTANCE.getAppContext();
        AdView adView = new AdView(context);
        // The view is cached under the holder's tag before it loads, so destroy can find and
        // release it even if the load never finishes.
        String key = ensureTag(holder);
        cachedViews.put(key, adView);

        // anchored adaptive banner spanning the screen width in dp
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Example: a screen 1080 px wide at density 2.75 gives 392 dp after truncation. The
        // adaptive size then picks a banner height for that width in the current orientation.
        int width = (int) (displayMetrics.widthPixels / displayMetrics.density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MyApplication.instance, width));
        adView.setAdUnitId(((AdSlot) holder.slot).getUnitId(1));

        byte[] enc = {};
        byte[] key1 = {};
        for (int i = 0, k = 0; i < enc.length; i++, k++) {
            if (k >= 8) k = 0;
            enc[i] ^= key1[k];
        }
        new String(enc, StandardCharsets.UTF_8);

        ((AdSlot) holder.slot).getUnitId(1);
        adView.setAdListener(listener);
        // Both holder flags are cleared before the load starts. resume later sets enabled to true
        // and visible to its reload decision before calling loadBanner again.
        holder.visible = false;
        holder.enabled = false;
        removeListener2((AdSlot) holder.slot);

        // The bookkeeping is reset under the lock so that a concurrent loadBanner or loadAd sees
        // state code 0, which both treat as a load already running. Old config and count entries
        // for the tag are dropped before the task is queued.
        synchronized (lock) {
            // The start time recorded at slot index 1 is what loadAd later compares against its
            // 3,000,000 ms reuse window.
            long currentTimeMillis = System.currentTimeMillis();
            ((AdSlot) holder.slot).recordTime(1, currentTimeMillis);
            String tag = ensureTag(holder);
            putHolder(ensureTag(holder), holder);
            cancelPending((AdSlot) holder.slot);
            removeConfig(tag);
            removeCount(tag);
            putStateCode((AdSlot) holder.slot, tag, 0);
            holder.visible = false;
            putHolder(tag, holder);
            // BackgroundTask with code 10 runs the request on the executor, so the returned view
            // may still be empty when the caller gets it.
            AppExecutors.getInstance().execute(new BackgroundTask(this, holder, adView, 10));
            return adView;
        }
    }

    /**
     * Starts or reuses a banner for the holder's container. It registers the tag, holder and
     * config under the lock, issues or skips the fill request, and starts lifecycle watching with
     * a BannerAdResolver. It then attaches a usable cached view, starts a fresh load through
     * createAndLoadAd, or parks the listener on the slot when a load is already running.
     */
    public final void loadBanner(
            Context context,
            AdHolder holder,
            LifecycleObserverAdapter config2) {

        BaseAdHelper helper =
                AdsInitializer.INSTANCE;

        helper.isReady();

        // Without a container there is nothing to tag or attach to, so the call is dropped before
        // any state changes.
        if (holder == null || holder.getContainer() == null) {
            AdLog.decode(new byte[]{},
                    new byte[]{});
            return;
        }

        boolean firstTime = false;

        // firstTime is decided from the container tag before ensureTag runs. Only a container
        // whose tag was null or empty gets its count set to 1 below.
        Object tagObj = holder.getContainer().getTag();

        if (tagObj == null || tagObj.toString().isEmpty()) {
            firstTime = true;
        }

        String tag = ensureTag(holder);
        AdLog.decode(new byte[]{},
                new byte[]{});

        synchronized (lock) {

            // An active tag means this container is already being served, so a repeated call
            // returns before any registration.
            if (isActive(tag)) {
                return;
            }

            if (firstTime) {
                putCount(tag, 1);
            }

            // The first config registered for a tag wins: later calls with a different config2
            // keep the stored one, and the stored one becomes the current listener.
            if (getConfig(tag) == null) {
                putConfig(tag, config2);
            }

            setListener((LifecycleObserverAdapter) getConfig(tag));

            putHolder(tag, holder);
            putTag((AdSlot) holder.slot, tag);

            // requestPrimary runs only while the holder is not enabled. resume sets enabled to
            // true before calling here, so a resumed container skips it.
            if (!holder.enabled) {
                requestPrimary(
                        context,
                        (AdSlot) holder.slot,
                        (String) holder.options);
            }

            registerGroup(holder.getContainer());
        }

        // The context parameter stays referenced for the whole method, so ref.get() returns null
        // below only when context itself was null.
        WeakReference<Context> ref =
                new WeakReference<>(context);

        // When the component is muted, the slot records an error at index 1 instead of issuing the
        // fill request.
        if (helper.getComponent().isMuted()) {
            String tag2 = AdLog.decode(new byte[]{}, new byte[]{});
            ((AdSlot) holder.slot).recordError(1, tag2);

        } else {
            AdSlot slot = (AdSlot) holder.slot;
            String requestKey = buildRequestKey(holder);
            // The catch block always runs, so every non-muted call reaches fillRequest with
            // StringKeys.REQUEST_SOURCE.
            try {
                throw null;
            } catch (Exception e) {
                e.printStackTrace();
                app.ads3.AdRequestBase.fillRequest(
                        context,
                        slot,
                        requestKey,
                        StringKeys.REQUEST_SOURCE);
            }
        }

        // The resolver is watched on the container before any early return, so lifecycle tracking
        // is in place even when the load below is abandoned with state code 2.
        BannerAdResolver delayedCallback =
                new BannerAdResolver(
                        this,
                        config2,
                        holder,
                        tag,
                        1
                );
        AdLifecycleManager.INSTANCE.watch(holder.getContainer(), delayedCallback);

        if (ref.get() == null) {
            AdLog.decode(new byte[]{},
                    new byte[]{});
            putStateCode(
                    (AdSlot) holder.slot,
                    tag,
                    2);
            return;
        }

        // A missing slot or an empty unit id at index 1 means no request can be built. State code
        // 2 records that, and the caller gets no callback.
        AdSlot adSlot = (AdSlot) holder.slot;
        if (adSlot == null
                || TextUtils.isEmpty(
                adSlot.getUnitId(1))) {
            AdLog.decode(new byte[]{},
                    new byte[]{});
            putStateCode(
                    (AdSlot) holder.slot,
                    tag,
                    2);
            return;
        }

        // ref2 is filled only when createAndLoadAd runs. The listener receives it up front so it
        // can reach a view that is created after the listener itself.
        AtomicReference<WeakReference<AdView>> ref2 =
                new AtomicReference<>(null);

        getEntryTag((AdSlot) holder.slot);

        AdLoadListener listener =
                new AdLoadListener(
                        this,
                        holder,
                        config2,
                        ref,
                        ref2,
                        tag,
                        context);

        // resolveAd returns the wrapper already stored for this slot and tag, if any. Its view is
        // rebound to the new listener so callbacks reach this holder.
        AdViewWrapper wrapper =
                (AdViewWrapper) resolveAd(
                        (AdSlot) holder.slot,
                        tag);

        BaseAdView adView = null;

        if (wrapper != null) {
            adView = wrapper.adView;
        }

        if (adView != null) {
            AdLog.decode(new byte[]{}, new byte[]{});
            adView.setAdListener(listener);

        } else {
            AdLog.decode(new byte[]{}, new byte[]{});
        }

        // A cached view counts as usable only if it has a size and a unit id and isExpired does
        // not reject the holder. Otherwise the code falls through to start or wait for a new load.
        boolean viewUsable =
                adView != null
                        && adView.getAdSize() != null
                        && !TextUtils.isEmpty(
                        adView.getAdUnitId())
                        && !isExpired(holder);

        if (viewUsable) {
            AdLog.decode(new byte[]{},
                    new byte[]{});
            if (!holder.enabled) {
                requestTertiary(
                        ref.get(),
                        (AdSlot) holder.slot,
                        (String) holder.options);
            }

            // With visible set, which resume passes as its reload decision, a fresh view is loaded
            // even though the cached one is attached below. Otherwise config and count are dropped
            // when the slot has no pending task.
            if (holder.visible) {
                AdLog.decode(new byte[]{},
                        new byte[]{});

                ref2.set(
                        new WeakReference<>(
                                createAndLoadAd(holder, listener)));
            } else {
                AdLog.decode(new byte[]{}, new byte[]{});

                if (pendingTasks2.get(holder.slot) == null) {
                    removeConfig(tag);
                    removeCount(tag);
                }
            }

            // The cached wrapper is attached now, so the container shows the existing banner while
            // any new load runs.
            if (holder.getContainer() != null) {
                attachAdView(holder.getContainer(), wrapper);
            }
            return;
        }

        // fallbackTasks is marked false only for slots loaded while the holder was not enabled.
        // pause later removes only those false entries.
        if (!holder.enabled) {
            fallbackTasks.put(holder.slot, false);
        } else {
            fallbackTasks.remove(holder.slot);
        }

        synchronized (lock) {

            CooldownTimer timer =
                    ((AdSlot) holder.slot).getTimer(1);

            // The slot's timer for index 1 is written back into its timers array, keeping the
            // entry that resume reads pausedMillis from.
            if (timer != null) {
                ((SparseArray) ((AdSlot) holder.slot).timers).put(
                        1,
                        timer);
            }

            // A visible holder, or a state code other than 0, starts a new load. A code of 0 means
            // createAndLoadAd or loadAd already started one, so the listener is parked on the slot
            // via putListener instead.
            if (holder.visible
                    || getStateCode(
                    (AdSlot) holder.slot,
                    tag) != 0) {

                AdLog.decode(new byte[]{},
                        new byte[]{});

                ref2.set(
                        new WeakReference<>(
                                createAndLoadAd(holder, listener)));

                return;
            }

            AdLog.decode(new byte[]{}, new byte[]{});

            putListener(
                    (AdSlot) holder.slot,
                    listener);
        }
    }


    /**
     * Places the wrapper's AdView into the container and starts the wrapper. If the view is
     * already in place, it only re-registers and notifies handleLoadedAd. For a container with no
     * tag or an inactive tag, it moves the view out of any old parent, clears other AdViews, adds
     * it and posts a follow-up TaskRunnable. An active tag with the view not attached leaves the
     * children unchanged.
     */
    public final void attachAdView(ViewGroup container, AdViewWrapper wrapper) {

        SessionState sessionState =
                createConfig();
        // A disabled session skips attaching entirely and leaves the container as it is.
        if (!sessionState.enabled) return;

        if (container == null) {
            byte[] enc = {};
            byte[] key = {};
            for (int i = 0, k = 0; i < enc.length; i++, k++) {
                if (k >= 8) k = 0;
                enc[i] ^= key[k];
            }
            new String(enc, StandardCharsets.UTF_8);
            return;
        }
        if (wrapper == null) {
            byte[] enc = {};
            byte[] key = {};
            for (int i = 0, k = 0; i < key.length; i++, k++) {
                if (k >= 8) k = 0;
                enc[i] ^= key[k];
            }
            new String(enc, StandardCharsets.UTF_8);
            return;
        }

        AdLog.decode(new byte[]{},
                new byte[]{});

        synchronized (lock) {

            AdView adView = wrapper.adView;

            if (adView == null) return;

            // Lifecycle watching for the container stops and the view is resumed in every case
            // below, even when neither branch attaches it.
            AdLifecycleManager.INSTANCE.stop(container);

            adView.resume();

            if (isAdViewAttached(container, adView)) {
                AdLog.decode(new byte[]{},
                        new byte[]{});

                registerGroup(container);
                wrapper.start();
                // handleLoadedAd runs only when the container tag still maps to a registered
                // holder. A tag without a holder leaves the wrapper started but unreported.
                if (container.getTag() != null) {
                    AdHolder holder = getHolder(container.getTag().toString());
                    if (holder != null) handleLoadedAd(holder, container.getTag().toString(), wrapper);
                }

                return;
            }

            if (container.getTag() == null || !isActive(container.getTag().toString())) {

                // Remove from old parent if needed
                ViewGroup parent = (ViewGroup) adView.getParent();
                if (parent != null) {
                    parent.removeView(adView);
                }

                // Any other AdView children are removed, so the container ends up holding at most
                // this one banner.
                removeAdViews(container);

                // Add if not attached
                if (adView.getParent() == null) {
                    AdController.addToLayout(container, adView);
                    wrapper.start();
                    if (container.getTag() != null) {
                        AdHolder holder = getHolder(container.getTag().toString());
                        if (holder != null) handleLoadedAd(holder, container.getTag().toString(), wrapper);
                    }
                }

                // A TaskRunnable with code 19 is posted 50 ms later, after this pass has finished
                // adding the view.
                container.postDelayed(
                        new TaskRunnable(container, false, adView, 19),
                        50L);

                container.setVisibility(View.VISIBLE);

                registerGroup(container);
            }
        }
    }

    /**
     * Removes every direct AdView child of the container and leaves other children in place. A
     * disabled session, a null container or an empty container makes it a no-op.
     */
    public final void removeAdViews(ViewGroup container) {

        SessionState config =
                createConfig();
        if (!config.enabled) return;

        if (container == null || container.getChildCount() <= 0) {
            return;
        }

        int childCount = container.getChildCount();
        // walk backwards so a removal does not shift children still to be checked
        for (int i = childCount - 1; i >= 0; i--) {

            View child = container.getChildAt(i);

            if (child instanceof AdView) {

                container.removeView(child);
            }
        }
    }

    /**
     * Returns StringKeys.REQUEST_TAG for every holder after printing the caught exception's stack
     * trace. The holder is never read.
     */
    public static String buildRequestKey(AdHolder holder) {

        try {
            throw null;
        } catch (Exception ignored) {

            ignored.printStackTrace();

            return StringKeys.REQUEST_TAG;
        }
    }

    /**
     * Returns the first AdView among the container's direct children in index order, or null for a
     * null or empty container. Nested AdViews are not searched.
     */
    public static AdView findAdView(ViewGroup container) {

        if (container == null || container.getChildCount() <= 0) {
            return null;
        }

        int childCount = container.getChildCount();

        for (int i = 0; i < childCount; i++) {

            View child = container.getChildAt(i);

            if (child instanceof AdView) {
                return (AdView) child;
            }
        }

        return null;
    }

    @Override
    public final SessionState createConfig() {
        return AdsInitializer.INSTANCE.getComponent().getCampaign();
    }

    @Override
    public final int getFormat() { return 3; }

    /**
     * Preloads a banner with no container and reports through the ChainedCallback. onError covers
     * a null request (null error), no network (AdResult 15), a missing unit id, or a load already
     * running. A cached view under 50 minutes old goes straight to onLoaded; otherwise a
     * BackgroundTask with code 11 loads a new or reused view.
     */
    @Override
    public final void loadAd(
            AdRequestBase request,
            ExtendedAdLoadCallback config) {

        BaseAdHelper helper =
                AdsInitializer.INSTANCE;

        helper.isReady();

        // A null request is reported as onError with no error object.
        if (request == null) {
            ((ChainedCallback) config).onError(null);
            return;
        }

        if (!NetworkMonitor.isAvailable(MyApplication.instance)) {
            AdLog.decode(new byte[]{},
                    new byte[]{});
            AdLog.decode(new byte[]{},
                    new byte[]{});

            AdResult error =
                    new AdResult(15);
            ((ChainedCallback) config).onError(error);
            return;
        }

        AdSlot slot =
                request.adSize;

        AdFactory factory1 =
                request.getFactory();

        // All later steps use the wrapped slot, factory and flag. The flag forces a load even when
        // the state code says one is running.
        AdRequestHolder wrapped =
                new AdRequestHolder(
                        slot,
                        factory1,
                        request.flag);

        if (helper.getComponent().isMuted()) {
            String tag1 = AdLog.decode(new byte[]{}, new byte[]{});
            wrapped.adSize.recordError(1, tag1);

        } else {
            Context context =
                    helper.getAppContext();

            app.ads3.AdRequestBase.fillRequest(
                    context,
                    wrapped.adSize,
                    StringKeys.REQUEST_TAG,
                    StringKeys.REQUEST_SOURCE);
        }

        // State code 2 is stored under the empty tag, which every loadAd call uses, so these
        // entries stay separate from the per-container tags of loadBanner.
        if (wrapped.adSize == null ||
                TextUtils.isEmpty(
                        wrapped.adSize.getUnitId(1))) {

            if (wrapped.adSize != null) {
                putStateCode(
                        wrapped.adSize,
                        "",
                        2);
            }

            ((ChainedCallback) config).onError(null);
            return;
        }

        AdViewWrapper ad =
                (AdViewWrapper) resolveAd(wrapped.adSize, "");

        AdView adView = null;

        if (ad != null) {
            adView = ad.adView;
        }

        if (adView != null) {

            // The time at index 1 is when the last load started, and 3,000,000 ms is 50 minutes. A
            // view started 40 minutes ago (2,400,000 ms) is returned through onLoaded, while one
            // from 55 minutes ago is reloaded.
            boolean reuse =
                    System.currentTimeMillis()
                            - wrapped.adSize.getTime(1)
                            < 3000000L;

            if (reuse) {
                this.state = 3;
                ((ChainedCallback) config).onLoaded(ad);
                return;
            }
        }

        Object lock2;

        lock2 = lock;

        synchronized (lock2) {

            // Without the flag, a state code of 0 means another load is in flight under the empty
            // tag. The caller then gets onError(null) rather than a second request.
            boolean apply =
                    wrapped.flag
                            || getStateCode(
                            wrapped.adSize,
                            "") != 0;

            if (!apply) {
                AdLog.decode(new byte[]{},
                        new byte[]{});
                ((ChainedCallback) config).onError(null);
                return;
            }

            // The one-element array lets the AdEventListener see a wrapper that may be created
            // further down, after the listener itself.
            final AdViewWrapper[] holder = {ad};

            CooldownTimer timer =
                    wrapped.adSize.getTimer(1);

            if (timer != null) {
                ((SparseArray) wrapped.adSize.timers).put(
                        1,
                        timer);
            }

            ChainedCallback callback = (ChainedCallback) config;

            AdEventListener wrappedCallback =
                    new AdEventListener(
                            this,
                            callback,
                            wrapped,
                            holder
                    );

            if (adView != null) {
                AdLog.decode(new byte[]{},
                        new byte[]{});

                adView.setAdListener(wrappedCallback);

            } else {
                AdLog.decode(new byte[]{}, new byte[]{});
            }

            AdLog.decode(new byte[]{},
                    new byte[]{});

            // A new view is built only when no cached one exists. It goes into a new wrapper, or
            // into the existing wrapper whose view was null.
            if (adView == null) {

                Context ctx2 =
                        helper.getAppContext();

                adView = new AdView(ctx2);

                // anchored adaptive banner spanning the screen width in dp
                DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                int width = (int) (displayMetrics.widthPixels / displayMetrics.density);
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MyApplication.instance,
                        width));
                adView.setAdUnitId(wrapped.adSize.getUnitId(1));
                adView.setAdListener(wrappedCallback);

                if (ad == null) {
                    holder[0] = new AdViewWrapper(adView);
                } else {
                    ad.adView = adView;
                }
            }

            // State code 0 and the start time are written before the task is queued. A concurrent
            // caller therefore sees the load as running, and the reuse window starts now.
            putStateCode(
                    wrapped.adSize,
                    "",
                    0);
            wrapped.adSize.recordTime(
                    1,
                    System.currentTimeMillis());

            cancelPending(wrapped.adSize);

            AppExecutors.getInstance()
                    .execute(
                            new BackgroundTask(this, wrapped,
                                    adView,
                                    11
                            ));
        }
    }

    /**
     * Restores a paused container identified by its tag. It re-registers the container, refreshes
     * the holder's slot tag and weak container reference, resumes any cached view and decides
     * whether to reload. When the slot's entry tag matches and no reload is needed, it only
     * re-shows the attached view or posts an AdTask to attach it. Otherwise it hands over to
     * loadBanner with visible set to the reload decision.
     */
    @Override
    public final void resume(ViewGroup container) {

        AdLog.decode(new byte[]{},
                new byte[]{});

        BaseAdHelper helper =
                AdsInitializer.INSTANCE;

        helper.isReady();

        // Without a tag the container cannot be matched to a holder, so nothing is resumed.
        if (container == null ||
                container.getTag() == null) {
            AdLog.decode(new byte[]{}, new byte[]{});
            return;
        }

        AdLifecycleManager lifecycleManager = AdLifecycleManager.INSTANCE;
        if (AdLifecycleManager.isPaused(container)) {
            lifecycleManager.resume(container);
        }

        registerGroup(container);

        String key2 = container.getTag().toString();

        // Count 1 marks the tag as running again; pause stores 2 and destroy stores 3.
        putCount(key2, 1);
        scheduleAdShow(container, key2);

        AdHolder holder =
                getHolder(key2);

        if (holder == null) {
            AdLog.decode(new byte[]{}, new byte[]{});
            return;
        }

        putTag((AdSlot) holder.slot, key2);

        // The holder now points weakly at this container, which may differ from the one it was
        // created with.
        holder.containerRef = new WeakReference<>(container);

        AdViewWrapper ad =
                (AdViewWrapper) resolveAd((AdSlot) holder.slot, key2);

        ExtendedAdLoadCallback current = null;

        AdView adView;

        if (ad == null) {
            adView = null;
        } else {
            adView = ad.adView;
        }

        if (adView != null) adView.resume();

        SessionState sessionState =
                createConfig();

        AdLog.decode(new byte[]{},
                new byte[]{});

        CooldownTimer timer = ((AdSlot) holder.slot).getTimer(1);
        // With no timer the subtraction uses 0, so elapsed is the full current epoch time and
        // reload is true unless timeoutMillis is even larger. Example: a pause 45,000 ms ago with
        // timeoutMillis 30,000 gives 45,000 > 30,000, so reload is true.
        long elapsed =
                System.currentTimeMillis()
                        - (timer != null ? timer.pausedMillis : 0L);

        boolean reload =
                elapsed > sessionState.timeoutMillis
                        || adView == null
                        || isExpired(holder);

        String key11 = getEntryTag((AdSlot) holder.slot);

        // listenerRef is read under this object's monitor. The listener is swapped only when it
        // differs from the config stored for the tag.
        synchronized (this) {
            Reference ref2 = listenerRef;
            if (ref2 != null) {
                current = (ExtendedAdLoadCallback) ref2.get();
            }
        }

        if (current != getConfig(key2)) {
            setListener((LifecycleObserverAdapter) getConfig(key2));
        }

        // The fast path applies only when the slot's entry tag is this container's tag. A state
        // code of 0 there means a load is already running, so resume returns and lets it finish.
        if (key2.equals(key11)) {
            if (getStateCode((AdSlot) holder.slot, key2) == 0) return;

            // Not reloading implies adView and ad are non-null, since a null adView forces a
            // reload.
            if (!reload) {
                // An attached view is re-shown and reported only when the container is not shown;
                // either way the call ends here.
                if (isAdViewAttached(container, adView)) {
                    if (!container.isShown()) {
                        container.setVisibility(View.VISIBLE);
                        ad.start();
                        handleLoadedAd(holder, key2, ad);
                    }
                    return;
                }

                // With no AdView child, the cached view is attached later through an AdTask posted
                // to the container. If a different AdView child is present, neither branch applies
                // and the code falls through to loadBanner.
                if (findAdView(container) == null) {
                    AdLog.decode(new byte[]{},
                            new byte[]{});

                    if (pendingTasks2.get(holder.slot) == null) {
                        removeConfig(key2);
                        removeCount(key2);
                    }

                    final AdViewWrapper wrapper = ad;

                    container.post(
                            new AdTask(
                                    this,
                                    key2,
                                    adView,
                                    container,
                                    wrapper
                            ));
                    return;
                }
            }
        }

        putTag((AdSlot) holder.slot, key2);

        // enabled set to true makes loadBanner skip requestPrimary and requestTertiary. visible
        // set to reload makes it start a fresh load instead of only reattaching.
        holder.visible = reload;
        holder.enabled = true;

        loadBanner(
                container.getContext(),
                holder,
                (LifecycleObserverAdapter) getConfig(key2));
    }

    /**
     * Builds an AdHolder with root passed both as container and as the second view argument, then
     * defers to loadBanner. The weak reference check only stops a null activity.
     */
    @Override
    public final void renderAd(
            ComponentActivity context,
            ViewGroup root,
            AdSlot slot,
            String tag,
            LifecycleObserverAdapter config) {

        Reference ref =
                new WeakReference<>(context);

        if (ref.get() == null) return;

        loadBanner(
                (Context) ref.get(),
                new AdHolder(slot, tag, root, root),
                config);
    }

    /**
     * Detaches the banner from the container while keeping the cached wrapper. It pauses the view,
     * stops the wrapper, swaps in a placeholder if a banner was shown, removes AdView children,
     * clears a fallback mark left by loadBanner and pauses lifecycle watching.
     */
    @Override
    public final void pause(ViewGroup container) {

        byte[] enc = {};
        byte[] key = {};
        for (int i = 0, k = 0; i < enc.length; i++, k++) {
            if (k >= 8) k = 0;
            enc[i] ^= key[k];
        }
        new String(enc, StandardCharsets.UTF_8);

        if (container == null ||
                container.getTag() == null) return;

        String key2 = container.getTag().toString();

        putCount(key2, 2);

        AdHolder holder = getHolder(key2);
        if (holder == null) return;

        BaseAdView adView = null;
        AdViewWrapper wrapper =
                (AdViewWrapper) resolveAd(
                        (AdSlot) holder.slot,
                        key2);

        if (wrapper == null) {
            adView = null;
        } else {
            adView = wrapper.adView;
        }

        if (adView != null) {
            adView.pause();
        }

        if (wrapper != null) {
            wrapper.stop();
        }

        putTag((AdSlot) holder.slot, key2);

        // The placeholder is attached only when an AdView was in the container, and before
        // removeAdViews empties it.
        if (findAdView(container) != null) {
            PlaceholderCache.attachPlaceholder(container.getContext(), container);
        }

        removeAdViews(container);

        synchronized (lock) {
            // Only a FALSE mark, which loadBanner sets for a holder that was not enabled, is
            // removed; other values stay.
            if (fallbackTasks.get(holder.slot) != null && Boolean.FALSE.equals(fallbackTasks.get(holder.slot))) {
                fallbackTasks.remove(holder.slot);
            }
        }

        AdLifecycleManager.INSTANCE.pause(container);
        this.state = -1;
    }

    /**
     * Ends the container's tag: removes its holder under this object's monitor, unregisters the
     * container and stops lifecycle watching. Without a holder, it destroys any AdView child and
     * returns. With a holder, it clears config and count, and releases the cached and resolved
     * views and all per-slot entries only when isHolderPresent is false for the slot.
     */
    @Override
    public final void destroy(ViewGroup container) {

        AdLog.decode(new byte[]{},
                new byte[]{});

        if (container == null || container.getTag() == null) return;

        PlaceholderCache.releaseEntry(container);
        String key2 = container.getTag().toString();
        putCount(key2, 3);
        AdHolder holder;
        synchronized (this) {
            holder = (AdHolder) holdersByTag.remove(key2);
        }

        unregisterGroup(container);
        AdLifecycleManager.INSTANCE.stop(container);
        AdViewWrapper am =
                holder != null ?
                        (AdViewWrapper) resolveAd((AdSlot) holder.slot, key2) : null;

        // No holder means no slot to clean up, so only the stray view in the container is
        // released. Its listener is cleared first so later events no longer reach that listener.
        if (holder == null) {
            BaseAdView candidate =
                    findAdView(container);

            if (candidate != null) {
                candidate.setAdListener(null);
                candidate.destroy();
            }

            if (am != null) {
                am.stop();
            }
            removeAdViews(container);
            return;
        }
        removeConfig(key2);
        removeCount(key2);

        BaseAdView adView = am != null ? am.adView : null;

        ConcurrentHashMap ads = cachedViews;

        // When isHolderPresent is true, the shared views and slot entries are left intact and only
        // this container's entries are dropped below.
        if (!isHolderPresent((AdSlot) holder.slot)) {
            BaseAdView cachedView =
                    (AdView) ads.remove(key2);
            if (cachedView != null) {
                AdLog.decode(new byte[]{},
                        new byte[]{});
                // Each view is paused and its listener cleared before destroy, both for the cached
                // entry from createAndLoadAd and for the wrapper's view.
                cachedView.pause();
                cachedView.setAdListener(null);
                cachedView.destroy();
            }

            if (adView != null) {
                adView.pause();
                adView.setAdListener(null);
                adView.destroy();

                if (am != null) {
                    am.stop();
                }
            }

            // The slot's parked listener, pending task, stored ad, state code and tag are removed,
            // and the current listener is cleared.
            removeListener2((AdSlot) holder.slot);
            cancelPending((AdSlot) holder.slot);
            setListener(null);

            AdLog.decode(new byte[]{},
                    new byte[]{});
            removeAd((AdSlot) holder.slot, key2);
            removeStateCode((AdSlot) holder.slot, key2);
            removeTag((AdSlot) holder.slot);
        } else {
            AdLog.decode(new byte[]{}, new byte[]{});
        }

        removeConfig(key2);
        removeAdViews(container);
        // holder.clear runs last, after every lookup that needed the holder's slot.
        holder.clear();
        removeCount(key2);
        state = -1;
    }

    /**
     * Returns null for every slot.
     */
    @Override
    public final AdStateFlags createRequest(AdSlot slot) {
        byte[] enc = {};
        byte[] key = {};
        for (int i = 0, k = 0; i < enc.length; i++, k++) {
            if (k >= 8) k = 0;
            enc[i] ^= key[k];
        }
        new String(enc, StandardCharsets.UTF_8);

        return null;

    }

    /**
     * Delegates to loadBanner. ad must be an AdHolder and config a LifecycleObserverAdapter,
     * otherwise the casts throw ClassCastException.
     */
    @Override
    public final void showAd(
            Context ctx,
            AdStateFlags ad,
            AdLoadCallback2 config) {

        loadBanner(ctx, (AdHolder) ad, (LifecycleObserverAdapter) config);
    }
}
