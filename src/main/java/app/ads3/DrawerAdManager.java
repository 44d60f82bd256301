/*
 * Shows or hides ad container views depending on whether an open navigation drawer or another
 * window covers them, and keeps the per-slot and per-key bookkeeping that loading and refreshing
 * rely on. A config's maxSize picks the coverage mode: 0 turns every check off, 1 checks overlay
 * windows and falls back to the drawer check, 2 checks only the drawer, and 3 checks only
 * overlays. tryShow runs these checks, hideIfCovered and applyDrawerVisibility set the view to
 * GONE or VISIBLE, and the keys they hide are recorded in hiddenTags. Loads run in sequence from
 * the config's request list through loadAll, loadThen and the subclass's load. Refreshes either
 * run at once or are posted as delayed tasks, kept one per slot. Several methods cast this
 * instance to UnityBannerManager, so only that subtype can use them.
 */
package app.ads3;

import android.app.Activity;
import android.graphics.Rect;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import app.ads7.AdsController;

import app.ads8.AdHolder;
import app.ads8.AdRequestBase;
import app.ads9.TimedAdRequest;
import app.ads9.AdHandle;
import app.ads9.AdLoadCallback2;
import app.ads9.ElapsedTimer;
import app.ads9.ExtendedAdLoadCallback;
import app.lifecycle.util.LifecycleObserverAdapter;
import app.util.WindowUtils;
import ads.unity.banner.UnityBannerAd;
import ads.unity.banner.UnityBannerListener;
import ads.unity.banner.UnityBannerManager;
import slots.AdSlot;
import codec.StringCodec;
import executors.AppExecutors;
import callbacks.AdSlotCallback;
import tracking.DrawListenerRegistry;

/**
 * The synchronized accessors lock on this instance, while tryShow and hideOverlayWindows lock on
 * the inherited lock object, so the maps and the coverage checks are guarded by two different
 * monitors.
 */
public abstract class DrawerAdManager extends app.ads3.AdRequestBase implements AdSlotCallback {

    /**
     * Holds at most one pending delayed refresh per slot. scheduleRefresh calls cancelScheduled
     * before it stores a new task, so a new schedule replaces the old one instead of adding a
     * second.
     */
    public final HashMap<AdSlot, Runnable> scheduledTasks = new HashMap<>();
    /**
     * Queue of requests still to load, cleared and refilled on each loadAll call; the head is
     * removed before it is handed to loadThen.
     */
    public final ArrayList<AdRequestBase> pendingLoads = new ArrayList<>();
    /**
     * Keys whose ad view a coverage check set to GONE. Each add is guarded by contains, so a key
     * appears at most once. tryShow re-runs its checks for these keys even though their views are
     * no longer shown.
     */
    public final ArrayList<String> hiddenTags = new ArrayList<>();
    public WeakReference<LifecycleObserverAdapter> listenerRef = null;
    /**
     * Per-slot integer state; getViewState reports -1 for a slot that has no entry.
     */
    public final ArrayMap<AdSlot, Integer> viewStates = new ArrayMap<>();
    public final HashMap<String, AdHolder> holders;
    public final HashMap<AdSlot, UnityBannerListener> callbacks2;
    public final ArrayMap<String, LifecycleObserverAdapter> viewsByKey;
    public final ArrayMap<AdSlot, String> viewTags;
    /**
     * Per-key load state: tryShow proceeds only on 1, isLoadingOrLoaded accepts 2 or 3, and a
     * missing key reads as 0.
     */
    public final ArrayMap<String, Integer> stateByKey;
    /**
     * Set while tryShow runs a coverage check under lock, so an overlapping call skips the check
     * instead of waiting for it.
     */
    public boolean busy;

    public DrawerAdManager() {
        super(0);
        new ArrayMap<>();
        holders = new HashMap<>();
        callbacks2 = new HashMap<>();
        viewsByKey = new ArrayMap<>();
        new ArrayMap<>();
        viewTags = new ArrayMap<>();
        stateByKey = new ArrayMap<>();
        busy = false;
    }

    /**
     * Unboxes the stored Integer, or returns -1 when the slot is absent. The getClass call throws
     * NullPointerException if createConfig returns null.
     */
    public final synchronized int getViewState(AdSlot slot, String str) {
        ((UnityBannerManager) this).createConfig().getClass();
        return viewStates.get(slot) == null ? -1 : viewStates.get(slot);
    }

    /**
     * Searches depth-first in child order and returns the first DrawerLayout it reaches, which may
     * be the view itself; returns null for a null view or when no drawer exists.
     */
    public final DrawerLayout findDrawer(View view) {
        if (view == null) return null;
        if (view instanceof DrawerLayout) return (DrawerLayout) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DrawerLayout findDrawer = findDrawer(((ViewGroup) view).getChildAt(i));
                if (findDrawer != null) return findDrawer;
            }
        }
        return null;
    }

    public final synchronized String getViewTag(AdSlot slot) {
        return viewTags.get(slot);
    }

    public final synchronized AdHolder getHolder(String key) {
        return holders.get(key);
    }

    /**
     * Hides the view only when an open drawer's subtree holds it and the first drawer panel found
     * does not, so an ad in the content area behind an open drawer becomes GONE while an ad inside
     * the panel stays visible. In every other case, including no drawer or a closed one, the key
     * is cleared and the view is made VISIBLE.
     */
    public final void applyDrawerVisibility(Activity activity, View view, String key) {
        DrawerLayout findDrawer = findDrawer(activity.getWindow().getDecorView());
        if (Objects.nonNull(findDrawer) && containsView(findDrawer, view) && (findDrawer.isDrawerOpen(GravityCompat.START) || findDrawer.isDrawerOpen(GravityCompat.END))) {
            boolean isInDrawer = false;
            try {
                // XOR-decodes the name of the DrawerLayout method looked up below
                byte[] nameBytes = {};
                byte[] keyBytes = {};
                for (int i = 0, k = 0; i < nameBytes.length; i++, k++) {
                    if (k >= 8) k = 0;
                    nameBytes[i] ^= keyBytes[k];
                }

                // getDeclaredMethod also finds non-public methods, and setAccessible allows
                // invoking them. Any reflection failure is caught below and leaves isInDrawer
                // false, which hides the view.
                Method gravityMethod = DrawerLayout.class.getDeclaredMethod(new String(nameBytes, StandardCharsets.UTF_8), View.class);
                gravityMethod.setAccessible(true);
                // Only the first child whose gravity is a left or right edge is examined, because
                // of the break; later drawer panels are ignored.
                for (int i = 0; i < findDrawer.getChildCount(); i++) {
                    View child = findDrawer.getChildAt(i);
                    int gravity = (int) gravityMethod.invoke(findDrawer, child);

                    // Both absolute and relative constants are accepted, because a panel may
                    // declare LEFT or START and RIGHT or END.
                    boolean isLeftDrawer = (gravity == Gravity.LEFT || gravity == GravityCompat.START);
                    boolean isRightDrawer = (gravity == Gravity.RIGHT || gravity == GravityCompat.END);

                    if (isLeftDrawer || isRightDrawer) {
                        isInDrawer = containsView(child, view);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Marking the key here lets tryShow re-check the view once it is GONE, since isShown
            // is then false.
            if (!isInDrawer) {
                if (!hiddenTags.contains(key))
                    hiddenTags.add(key);
                view.setVisibility(View.GONE);
                return;
            }
        }

        hiddenTags.remove(key);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Needs a non-zero maxSize and a non-empty container tag as the key. Any earlier registration
     * for the same key is removed first, so each key has at most one draw listener.
     */
    public final void registerDrawListener(ViewGroup container) {
        AdsController.INSTANCE.isReady();
        UnityBannerManager manager = (UnityBannerManager) this;
        if (manager.createConfig().maxSize == 0) return;

        if (container == null || container.getTag() == null) return;
        String key = container.getTag().toString();
        if (key.isEmpty()) return;

        unregisterTag(container);

        // The adapter captures the manager, key and container so that later draw events can be
        // tied back to this ad.
        VisibilityListener adapter = new VisibilityListener(manager, key, container, 0);

        Activity activity = WindowUtils.getCurrentActivity();
        if (!key.isEmpty()) {
            DrawListenerRegistry tracker = WindowUtils.activityTracker;
            if (tracker != null) {
                try {
                    tracker.register(activity, key, adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Does nothing when maxSize is 0, when there is no current activity or parent, when no holder
     * is stored for the key, or when the key's state is not 1.
     */
    public final void tryShow(ViewGroup parent, String key) {
        if (((TimedAdRequest) createConfig()).maxSize == 0) return;

        if (Objects.isNull(WindowUtils.getCurrentActivity()) || Objects.isNull(parent)) return;

        AdHolder holder = getHolder(key);

        if (Objects.isNull(holder)) return;

        // A holder that has no view yet is bound to the parent through a weak reference, so the
        // holder does not keep the parent alive.
        if (Objects.isNull(holder.getView())) {
            holder.viewRef = new WeakReference<>(parent);
        }

        if (getStateByKey(key) != 1)
            return;

        // Runs the check when the view is visible on screen, or when an earlier check hid it, so a
        // hidden ad can be restored once the cover is gone.
        if (hiddenTags.contains(key) || holder.getView().isShown()) {
            synchronized (lock) {
                if (!busy) {
                    busy = true;
                    // maxSize values other than 1, 2 and 3 reach no case, so they only set and
                    // clear busy.
                    switch (((TimedAdRequest) createConfig()).maxSize) {
                        case 1:
                            HashMap<WindowManager.LayoutParams, View> overlayViews = WindowUtils.getOverlayViews(WindowUtils.getCurrentActivity());
                            if (!overlayViews.isEmpty()) {
                                // With overlays present, mode 1 decides from them alone and does
                                // not look at the drawer.
                                hideIfCovered(overlayViews, holder.getView(), key);
                            } else {
                                applyDrawerVisibility(WindowUtils.getCurrentActivity(), holder.getView(), key);
                            }
                            overlayViews.clear();
                            break;

                        case 2:
                            applyDrawerVisibility(WindowUtils.getCurrentActivity(), holder.getView(), key);
                            break;

                        case 3:
                            HashMap<WindowManager.LayoutParams, View> overlaysToCheck = WindowUtils.getOverlayViews(WindowUtils.getCurrentActivity());
                            if (!overlaysToCheck.isEmpty()) {
                                hideIfCovered(overlaysToCheck, holder.getView(), key);
                            }
                            overlaysToCheck.clear();
                            break;
                    }

                    busy = false;
                }
            }
        }
    }

    /**
     * An empty request list runs the runnable at once. Otherwise every request is copied into
     * pendingLoads and the first is started; for example, with three requests the first goes to
     * loadThen and two remain queued.
     */
    public final void loadAll(Runnable runnable) {
        byte[] textBytes = {};
        byte[] keyBytes = {};
        for (int i = 0, k = 0; i < textBytes.length; i++, k++) {
            if (k >= 8) k = 0;
            textBytes[i] ^= keyBytes[k];
        }
        new String(textBytes, StandardCharsets.UTF_8);

        pendingLoads.clear();

        if (((TimedAdRequest) createConfig()).requests.isEmpty()) {
            runnable.run();
            return;
        }

        pendingLoads.addAll(((TimedAdRequest) createConfig()).requests);

        loadThen(pendingLoads.remove(0), runnable);
    }

    public final synchronized void putState(String key, int i) {
        stateByKey.put(key, i);
    }

    public final synchronized void putHolder(String key, AdHolder adHolder) {
        holders.put(key, adHolder);
    }

    /**
     * Returns early with the view VISIBLE only when a non-panel window contains the ad view. A
     * panel window that overlaps it, any other outcome, or an empty map ends with the view GONE
     * and the key recorded. HashMap iteration order is unspecified, so when several overlays are
     * present the result depends on which one is reached first.
     */
    public final void hideIfCovered(HashMap<WindowManager.LayoutParams, View> hashMap, View view, String key) {
        if (!hashMap.isEmpty()) {
            for (Map.Entry<WindowManager.LayoutParams, View> param : hashMap.entrySet()) {
                // Panel windows hide the ad only where they overlap it
                if (param.getKey().type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL) {
                    Rect rect1 = new Rect();
                    param.getValue().getGlobalVisibleRect(rect1);
                    Rect rect2 = new Rect();
                    view.getGlobalVisibleRect(rect2);

                    // Rect.intersects uses strict comparisons, so (0,0,100,100) and
                    // (50,50,150,150) overlap, but (0,0,100,100) and (100,0,200,100) share only an
                    // edge and do not.
                    if (Rect.intersects(rect1, rect2)) {
                        break;
                    }
                } else {
                    // The ad lives inside this window, so the window is the ad's own host rather
                    // than a cover.
                    if (containsView(param.getValue(), view)) {
                        hiddenTags.remove(key);
                        view.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
        }

        if (!hiddenTags.contains(key)) {
            hiddenTags.add(key);
        }
        view.setVisibility(View.GONE);
    }

    public final synchronized void putCallback(AdSlot adSlot, UnityBannerListener unityBannerListener) {
        HashMap<AdSlot, UnityBannerListener> callbacks2 = this.callbacks2;
        if (callbacks2 != null)
            callbacks2.put(adSlot, unityBannerListener);
    }

    public final synchronized void putViewState(AdSlot adSlot, String str, int i) {
        ((TimedAdRequest) createConfig()).getClass();
        viewStates.put(adSlot, i);
    }

    /**
     * Hands the request to the subclass's load, with the runnable wrapped in a ChainedCallback.
     */
    public final void loadThen(AdRequestBase adRequestBase, Runnable runnable) {
        load(adRequestBase, new ChainedCallback(this, runnable, 0));
    }

    /**
     * True when view2 is view1 itself, a direct child, or any deeper descendant; views are
     * compared by identity.
     */
    public final boolean containsView(View view1, View view2) {
        if (view1 == view2) return true;

        if (view1 instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view1;

            if (viewGroup.indexOfChild(view2) >= 0) {
                return true;
            }

            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (containsView(viewGroup.getChildAt(i), view2)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Compares fully qualified class names exactly, checking the view itself first and then every
     * descendant depth-first. Subclasses of the named class do not match.
     */
    public final boolean hasChildOfClass(View view, String className) {
        if (view.getClass().getName().equals(className)) {
            return true;
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;

            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (hasChildOfClass(viewGroup.getChildAt(i), className)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns an empty string when the holder has no container. A null or empty tag is replaced
     * with a random UUID, so every container gets a stable key that registerDrawListener and
     * unregisterTag can read back. A tag that is not a String is used through toString.
     */
    public final String ensureViewTag(AdHolder holder) {
        if (holder.getContainer() == null) return "";

        Object tag = holder.getContainer().getTag();

        if (tag == null || tag.equals(""))
            holder.getContainer().setTag(UUID.randomUUID().toString());

        return holder.getContainer().getTag().toString();
    }

    /**
     * The weak reference lets the listener be collected while it is still stored here.
     */
    public final synchronized void setListener(LifecycleObserverAdapter listener) {
        listenerRef = new WeakReference<>(listener);
    }

    public final synchronized void putViewByKey(String key, LifecycleObserverAdapter listener) {
        ArrayMap<String, LifecycleObserverAdapter> viewsByKey = this.viewsByKey;
        if (viewsByKey != null)
            viewsByKey.put(key, listener);
    }

    /**
     * Returns early when maxSize is 0, when there is no activity, or when no windows sit above it.
     * The list is fetched again inside lock because it may change after the first check.
     */
    public final void hideOverlayWindows() {
        if (((TimedAdRequest) createConfig()).maxSize == 0) return;

        if (WindowUtils.getCurrentActivity() == null) return;

        if (WindowUtils.getWindowsAbove(WindowUtils.getCurrentActivity()).isEmpty()) return;

        synchronized (lock) {
            ArrayList<View> windowList = WindowUtils.getWindowsAbove(WindowUtils.getCurrentActivity());
            if (!windowList.isEmpty()) {
                for (View window : windowList) {
                    // A window is hidden only if it is currently VISIBLE, its simple class name
                    // contains the first decoded text, and some view in it has exactly the second
                    // decoded class name.
                    if (window.getClass().getSimpleName().contains(StringCodec.decode(new byte[]{}, new byte[]{}))
                            && hasChildOfClass(window, StringCodec.decode(new byte[]{}, new byte[]{}))
                            && window.getVisibility() == View.VISIBLE) {
                        window.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Returns null for a null slot. Otherwise it tries getCachedAd first, then scans adCache for
     * an entry with this same slot instance and a non-null handle. A hit found by the scan is
     * cached again before it is returned.
     */
    public final AdHandle findCached(AdSlot adSlot, String key) {
        if (adSlot == null) return null;

        ((TimedAdRequest) createConfig()).getClass();
        AdHandle cached = getCachedAd(adSlot);

        if (cached != null)
            return cached;

        for (Map.Entry<AdSlot, AdHandle> set : adCache.entrySet()) {
            if (adSlot != set.getKey() || set.getValue() == null)
                continue;

            cacheAd(adSlot, set.getValue());
            return set.getValue();
        }

        return null;
    }

    /**
     * Values are stored as LifecycleObserverAdapter, so a stored listener must also be an
     * AdLoadCallback2 or the cast throws ClassCastException; a missing key returns null.
     */
    public final synchronized AdLoadCallback2 getViewByKey(String key) {
        return (AdLoadCallback2) viewsByKey.get(key);
    }

    /**
     * Uses the container's tag string as the key that was used for registration; failures from the
     * tracker are printed and swallowed.
     */
    public final void unregisterTag(ViewGroup parent) {
        if (parent == null || parent.getTag() == null) return;

        String key = parent.getTag().toString();

        Activity activity = WindowUtils.getCurrentActivity();

        if (key != null && !key.isEmpty()) {
            DrawListenerRegistry tracker = WindowUtils.activityTracker;
            if (tracker != null) {
                try {
                    tracker.unregister(activity, key);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Refreshes now once the timer's elapsed time reaches the config's timeoutMillis; otherwise it
     * posts a DispatchTask for the remaining time. For example, a timeout of 30000 ms with 12000
     * ms elapsed posts the task after 18000 ms. The timer must be a UnityBannerAd for the cast to
     * succeed.
     */
    public final void scheduleRefresh(AdHolder holder, String key, ElapsedTimer timer) {
        if (timer == null) return;

        AdsController.INSTANCE.isReady();
        AdsController.INSTANCE.getComponent().getClass();

        long delay = ((TimedAdRequest) createConfig()).timeoutMillis;
        long elapsedTime = timer.getElapsedTime();

        if (elapsedTime >= delay) {
            byte[] textBytes = {};
            byte[] keyBytes = {};
            for (int i = 0, k = 0; i < textBytes.length; i++, k++) {
                if (k >= 8) k = 0;
                textBytes[i] ^= keyBytes[k];
            }
            new String(textBytes, StandardCharsets.UTF_8);

            refresh(holder, key, timer);
            return;
        }

        // Cancelling first keeps scheduledTasks at one task per slot, so an older task cannot fire
        // as well.
        cancelScheduled((AdSlot) holder.slot);

        UnityBannerAd bannerTimer = (UnityBannerAd) timer;
        DispatchTask scheduledTask = new DispatchTask(this, holder, key, bannerTimer, 0);
        AppExecutors.getInstance().postDelayed(scheduledTask, delay - elapsedTime);
        scheduledTasks.put((AdSlot) holder.slot, scheduledTask);
    }

    /**
     * A null holder or slot counts as stale. Otherwise the age is wall-clock time since the slot's
     * timestamp, and the limit of 3000000 ms is 50 minutes: an ad loaded 2,940,000 ms ago is still
     * fresh.
     */
    public final boolean isStale(AdHolder holder) {
        if (Objects.isNull(holder) || Objects.isNull((AdSlot) holder.slot))
            return true;

        long loadTime = ((AdSlot) holder.slot).getTimestamp(4);
        long nowTime = System.currentTimeMillis();
        long duration = nowTime - loadTime;

        ((TimedAdRequest) createConfig()).getClass();

        return duration >= 3000000L;
    }

    public final synchronized int getStateByKey(String key) {
        return (stateByKey.get(key) == null ? 0 : stateByKey.get(key));
    }

    public final synchronized void removeViewState(AdSlot adSlot, String str) {
        ((UnityBannerManager) this).createConfig().getClass();
        viewStates.remove(adSlot);
    }

    /**
     * Resets the timer to zero and not running, then marks the holder visible and enabled before
     * showing it. The listener may be null, and nothing is shown when the container or its context
     * is missing.
     */
    public final void refresh(AdHolder holder, String key, ElapsedTimer timer) {
        byte[] textBytes = {};
        byte[] keyBytes = {};
        for (int i = 0, k = 0; i < textBytes.length; i++, k++) {
            if (k >= 8) k = 0;
            textBytes[i] ^= keyBytes[k];
        }
        new String(textBytes, StandardCharsets.UTF_8);

        if (timer != null) {
            timer.elapsedTime = 0L;
            timer.startTime = 0L;
            timer.isRunning = false;
        }

        holder.visible = true;
        holder.enabled = true;

        AdLoadCallback2 listener = getViewByKey(key);

        View ph = holder.getContainer();
        if (ph != null && ph.getContext() != null) {
            showAd(ph.getContext(), holder, listener);
        }
    }

    /**
     * Scans every holder and compares slots by identity, so an equal but distinct AdSlot object
     * does not match.
     */
    public final synchronized boolean containsHolder(AdSlot adSlot) {
        for (Map.Entry<String, AdHolder> entry : holders.entrySet()) {
            if ((AdSlot) entry.getValue().slot == adSlot) {
                return true;
            }
        }

        return false;
    }

    /**
     * Calls hideOverlayWindows once for each non-panel overlay, so it can run several times in a
     * single pass.
     */
    public final void checkDrawers() {
        HashMap<WindowManager.LayoutParams, View> overlays = WindowUtils.getOverlayViews(WindowUtils.getCurrentActivity());
        if (!overlays.isEmpty()) {
            for (Map.Entry<WindowManager.LayoutParams, View> entry : overlays.entrySet()) {
                if (entry.getKey().type != WindowManager.LayoutParams.TYPE_APPLICATION_PANEL) {
                    hideOverlayWindows();
                }
            }
        }
    }

    public final synchronized void removeViewTag(AdSlot adSlot) {
        viewTags.remove(adSlot);
    }

    public final synchronized void release(AdSlot adSlot, String str) {
        ((UnityBannerManager) this).createConfig().getClass();
        releaseAd(adSlot);
    }

    /**
     * States 2 and 3 both count; a missing key reads as 0 and returns false.
     */
    public final synchronized boolean isLoadingOrLoaded(String key) {
        return getStateByKey(key) == 2
                || getStateByKey(key) == 3;
    }

    /**
     * Callers must ensure a current activity exists, because its window is read directly here. The
     * method returns unless a drawer exists and either side of it is open.
     */
    public final void checkDrawerOpen() {
        DrawerLayout root = findDrawer(WindowUtils.getCurrentActivity().getWindow().getDecorView());

        if (Objects.isNull(root))
            return;

        if (!root.isDrawerOpen(GravityCompat.START) && !root.isDrawerOpen(GravityCompat.END)) {
            return;
        }

        hideOverlayWindows();
    }

    public final synchronized void removeCallback(AdSlot adSlot) {
        callbacks2.remove(adSlot);
    }

    public final synchronized void putViewTag(AdSlot adSlot, String key) {
        viewTags.put(adSlot, key);
    }

    public final void checkKeyboard() {
        if (Objects.isNull(WindowUtils.getCurrentActivity()) || Objects.isNull(WindowUtils.getCurrentActivity().getWindow()))
            return;

        View rootView = WindowUtils.getCurrentActivity().getWindow().getDecorView();

        Rect drawRect = new Rect();

        rootView.getWindowVisibleDisplayFrame(drawRect);

        int decorHeight = rootView.getHeight();
        // For example, a decor height of 2000 with a visible frame bottom of 1300 gives 700, which
        // is above the limit and hides overlays, while a gap of 120 left by a navigation bar does
        // not.
        int keyboardHeight = decorHeight - drawRect.bottom;

        // A larger gap below the visible frame means a soft keyboard is shown
        int maxBottomSize = 200;
        if (keyboardHeight > maxBottomSize) {
            hideOverlayWindows();
        }
    }

    public final synchronized void removeViewByKey(String key) {
        viewsByKey.remove(key);
    }

    /**
     * Drops only the slot's tag mapping; states, callbacks and scheduled tasks stay in place.
     */
    @Override
    public final void onSlotRemoved(AdSlot adSlot) {
        synchronized (this) {
            viewTags.remove(adSlot);
        }
    }

    /**
     * Does nothing when the slot has no task. Otherwise the executor cancels the task before its
     * entry is removed, so the same Runnable instance is the one passed to cancel.
     */
    public final synchronized void cancelScheduled(AdSlot adSlot) {
        if (scheduledTasks.get(adSlot) != null) {
            byte[] textBytes = {};
            byte[] keyBytes = {};
            for (int i = 0, k = 0; i < textBytes.length; i++, k++) {
                if (k >= keyBytes.length) k = 0;
                textBytes[i] ^= keyBytes[k];
            }
            new String(textBytes, StandardCharsets.UTF_8);

            AppExecutors.getInstance().cancel(scheduledTasks.get(adSlot));
            scheduledTasks.remove(adSlot);
        }
    }

    public final synchronized void removeState(String key) {
        stateByKey.remove(key);
    }

    /**
     * Subclasses perform the actual request and report to the callback; loadThen depends on it to
     * advance the chain.
     */
    public abstract void load(AdRequestBase adRequestBase, ExtendedAdLoadCallback extendedAdLoadCallback);
}
