/*
 * Decides whether banner ad views stay visible and when loaded ads are shown, using shared
 * synchronized maps keyed by slot or by container tag string. Ad views are hidden when a
 * navigation drawer, an application panel, the soft keyboard or certain overlay windows cover
 * them, and the hidden tags are kept in hiddenKeys. drainLoadQueue feeds the first queued request
 * to loadThen and the abstract loadAd. handleLoadedAd either shows an ad at once through
 * showLoadedAd or schedules a DispatchTask for the remaining cache time, recording it in
 * pendingTasks2 so cancelPending can cancel it. Most accessors lock the instance, while
 * hideMatchingViews locks windowLock.
 */
package ads;

import android.app.Activity;
import android.graphics.Rect;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import app.ads3.AdRequestBase;
import app.ads3.ChainedCallback;
import app.ads3.DispatchTask;
import app.ads3.VisibilityListener;
import app.ads7.AdsInitializer;
import app.ads8.AdHolder;
import app.ads9.AdHandle;
import app.ads9.TimedAdRequest;

import app.ads9.AdSource;
import app.ads9.ElapsedTimer;
import app.ads9.ExtendedAdLoadCallback;
import app.lifecycle.util.LifecycleObserverAdapter;
import app.util.WindowUtils;
import download.ImageTarget;
import executors.AppExecutors;
import slots.AdSlot;
import ads.banner.AdLoadListener;
import ads.banner.AdViewWrapper;
import ads.banner.BannerAdManager;
import callbacks.AdSlotCallback;
import codec.AdLog;
import config.AdConfig;
import settings.SettingsStore;

/**
 * Subclasses supply loadAd. getStateCode, removeStateCode and removeAd cast this instance to
 * BannerAdManager, so they only work when the subclass is one.
 */
public abstract class AdOverlayGuard extends AdRequestBase implements AdSlotCallback {

    /**
     * Maps each slot to the DispatchTask that handleLoadedAd scheduled for it. cancelPending
     * cancels the task and removes the entry.
     */
    public final HashMap pendingTasks2 = new HashMap<>();
    /**
     * Working copy of the config's request list. drainLoadQueue clears and refills it on each
     * call, and only the first item is removed here.
     */
    public final ArrayList loadQueue = new ArrayList();
    /**
     * Container tags whose ad view the visibility checks set to GONE. A tag is added at most once
     * and removed when the view is shown again. scheduleAdShow lets a tag found here proceed even
     * when its view is not shown.
     */
    public final ArrayList hiddenKeys = new ArrayList();
    /**
     * Held weakly, so this object does not keep the observer alive.
     */
    public WeakReference listenerRef = null;
    /**
     * Integer state per slot; getStateCode reports -1 for a slot with no entry.
     */
    public final ArrayMap stateCodes = new ArrayMap<>();
    public final HashMap holdersByTag = new HashMap<>();
    /**
     * Stored as AdLoadListener but read back as AdListener by getAdListener, so stored values must
     * also be AdListener or that cast throws.
     */
    public final HashMap adListeners = new HashMap<>();
    /**
     * Stored as LifecycleObserverAdapter but read back as ExtendedAdLoadCallback by getConfig, so
     * stored values must be of that type.
     */
    public final ArrayMap configs = new ArrayMap<>();
    public final ArrayMap tagsByEntry = new ArrayMap<>();
    /**
     * Per-tag count that reads as 0 when absent. A value of 1 lets scheduleAdShow run, and 2 or 3
     * make isActive true.
     */
    public final ArrayMap countsByKey = new ArrayMap<>();
    public boolean ready = false;

    public AdOverlayGuard() {

        // Passes 1 to the base request class.
        super(1);
        new ArrayMap<>();
        new ArrayMap<>();
    }

    /**
     * The tag argument is ignored; lookup is by slot only.
     */
    public final synchronized int getStateCode(AdSlot adSlot, String tag) {

        ((BannerAdManager) this).createConfig().getClass();
        return stateCodes.get(adSlot) == null ? -1 : (int) stateCodes.get(adSlot);
    }

    /**
     * Depth-first, pre-order search that returns the first DrawerLayout found, including root
     * itself. It returns null for a null root or a tree without one.
     */
    public final DrawerLayout findDrawerLayout(View root) {

        if (root == null) return null;

        if (root instanceof DrawerLayout) return (DrawerLayout) root;

        if (root instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {

                DrawerLayout result = findDrawerLayout(((ViewGroup) root).getChildAt(i));

                if (result != null) return result;
            }
        }
        return null;
    }

    public final synchronized String getEntryTag(AdSlot adSlot) {

        return (String) tagsByEntry.get(adSlot);
    }

    public final synchronized AdHolder getHolder(String tag) {

        return (AdHolder) holdersByTag.get(tag);
    }

    /**
     * If no drawer is open, or the ad is not inside the drawer layout, the ad is shown. Otherwise
     * the first drawer-gravity child decides: an ad inside that drawer stays visible and any other
     * ad is hidden.
     */
    public final void applyDrawerVisibility(Activity activity, View adView, String entryTag) {

        // Invalid arguments leave the view's visibility and hiddenKeys unchanged.
        if (activity == null || adView == null || entryTag == null || entryTag.isEmpty()) {

            // The decoded text is not used
            byte[] message = {};
            byte[] messageKey = {};
            for (int i = 0, k = 0; i < message.length; i++, k++) {

                if (k >= 8) k = 0;
                message[i] ^= messageKey[k];
            }
            new String(message, StandardCharsets.UTF_8);
            return;
        }

        // Starts false, so a reflection failure or a missing drawer child ends in hiding the ad.
        boolean result1 = false;
        DrawerLayout drawerLayout = findDrawerLayout(activity.getWindow().getDecorView());

        // Example: a drawer exists and contains the ad, but both sides are closed, so the ad is
        // made visible and its tag is dropped from hiddenKeys.
        if (drawerLayout == null || !containsView(drawerLayout, adView) || (!drawerLayout.isDrawerOpen(GravityCompat.START) && !drawerLayout.isDrawerOpen(GravityCompat.END))) {

            hiddenKeys.remove(entryTag);
            adView.setVisibility(View.VISIBLE);
            return;
        }

        if (drawerLayout != null) {

            try {

                // Decodes the name of the reflectively called method
                byte[] nameBytes = {};
                byte[] nameKey = {};
                for (int j = 0, k = 0; j < nameBytes.length; j++, k++) {

                    if (k >= 8) k = 0;
                    nameBytes[j] ^= nameKey[k];
                }

                // Looks up a declared method taking a View; setAccessible allows calling it even
                // if it is not public.
                Method method = DrawerLayout.class.getDeclaredMethod(new String(nameBytes, StandardCharsets.UTF_8), View.class);
                method.setAccessible(true);
                for (int i = 0; i < drawerLayout.getChildCount(); i++) {

                    View view = drawerLayout.getChildAt(i);
                    // The reflective call returns a boxed int, which is unboxed as the child's
                    // gravity.
                    int gravity = (int) method.invoke(drawerLayout, view);

                    // Only the first child with a left, start, right or end gravity is checked.
                    // With drawers on both sides, the earlier child alone decides.
                    if (gravity == Gravity.LEFT || gravity == Gravity.START || gravity == Gravity.RIGHT || gravity == Gravity.END) {

                        result1 = containsView(view, adView);
                        break;
                    }
                }

            } catch (Exception e) {

                e.printStackTrace();
            }
        }

        if (!result1) {

            // Prevents duplicate entries when the same tag is hidden repeatedly.
            if (!hiddenKeys.contains(entryTag)) hiddenKeys.add(entryTag);

            adView.setVisibility(View.GONE);
        } else {

            hiddenKeys.remove(entryTag);
            adView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Attaches a VisibilityListener for the group's tag to the current activity through the
     * activity tracker. It does nothing when the config's maxSize is 0 or the tag is missing or
     * empty.
     */
    public final void registerGroup(ViewGroup viewGroup) {

        AdsInitializer.INSTANCE.isReady();

        if (((TimedAdRequest) createConfig()).maxSize == 0) return;

        if (viewGroup == null || viewGroup.getTag() == null) return;

        String uniqueId = viewGroup.getTag().toString();
        if (uniqueId.isEmpty()) return;

        // Removes any earlier registration for this tag before adding the new one.
        this.unregisterGroup(viewGroup);

        VisibilityListener drawListener = new VisibilityListener(this, uniqueId, viewGroup, 1);
        Activity activity = WindowUtils.getCurrentActivity();
        if (!uniqueId.isEmpty() && WindowUtils.activityTracker != null) {

            try {

                WindowUtils.activityTracker.register(activity, uniqueId, drawListener);

            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Posts an ImageTarget to the executor only when a holder exists for the id and its count is
     * exactly 1. The ad must also be hidden by this class or currently shown. Example: count 1
     * with the id in hiddenKeys posts even if the view is off screen, while count 2 returns.
     */
    public final void scheduleAdShow(ViewGroup viewGroup, String uniqueId) {

        if (((TimedAdRequest) createConfig()).maxSize == 0) return;

        if (WindowUtils.getCurrentActivity() == null) return;

        if (viewGroup == null) return;

        AdHolder adHolder = this.getHolder(uniqueId);
        if (adHolder == null) return;

        // Binds the group as the holder's view only if none is set; an existing view is kept.
        if (adHolder.getView() == null) adHolder.viewRef = new WeakReference(viewGroup);

        if (this.getCount(uniqueId) != 1) return;

        if (!this.hiddenKeys.contains(uniqueId) && !adHolder.getView().isShown()) return;

        AppExecutors.getInstance().execute(new ImageTarget(this, adHolder, uniqueId));
    }

    public final synchronized void setListener(LifecycleObserverAdapter lifecycleObserverAdapter) {

        this.listenerRef = new WeakReference(lifecycleObserverAdapter);
    }

    /**
     * Runs the callback synchronously when the config has no requests. Otherwise it starts loading
     * the first request with the callback chained after it, leaving the remaining requests in
     * loadQueue.
     */
    public final void drainLoadQueue(Runnable callback) {

        // The decoded text is not used
        byte[] message = {};
        byte[] messageKey = {};
        for (int i = 0, k = 0; i < message.length; i++, k++) {

            if (k >= 8) k = 0;
            message[i] ^= messageKey[k];
        }
        new String(message, StandardCharsets.UTF_8);

        this.loadQueue.clear();

        if (((TimedAdRequest) createConfig()).requests.isEmpty()) {

            callback.run();
        } else {

            this.loadQueue.addAll(((TimedAdRequest) createConfig()).requests);
            this.loadThen((app.ads8.AdRequestBase) this.loadQueue.remove(0), callback);
        }
    }

    public final synchronized void putCount(String key, int value) {

        this.countsByKey.put(key, value);
    }

    public final synchronized void putConfig(String key, LifecycleObserverAdapter lifecycleObserverAdapter) {

        if (this.configs != null) {

            this.configs.put(key, lifecycleObserverAdapter);
        }
    }

    public final synchronized void putHolder(String tag, AdHolder adHolder) {

        this.holdersByTag.put(tag, adHolder);
    }

    /**
     * Walks window params and views. A panel window whose visible rect intersects the ad stops the
     * walk and hides the ad. A non-panel window that contains the ad shows it and returns. An
     * empty map, or no deciding entry, hides the ad. HashMap order is unspecified, so when both
     * cases exist the first one met wins.
     */
    public final void applyOverlayVisibility(HashMap map, View adView, String entryTag) {

        if (adView == null || entryTag == null || entryTag.isEmpty()) {

            // The decoded text is not used
            byte[] message = {};
            byte[] messageKey = {};
            for (int i = 0, k = 0; i < message.length; i++, k++) {

                if (k >= 8) k = 0;
                message[i] ^= messageKey[k];
            }
            new String(message, StandardCharsets.UTF_8);
            return;
        }

        if (!map.isEmpty()) {

            Iterator iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {

                Map.Entry entry = (Map.Entry) iterator.next();
                if (((WindowManager.LayoutParams) entry.getKey()).type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL) {

                    View panelView = (View) entry.getValue();
                    Rect panelRect = new Rect();
                    panelView.getGlobalVisibleRect(panelRect);
                    Rect adRect = new Rect();
                    adView.getGlobalVisibleRect(adRect);

                    // Panels that do not overlap the ad are skipped and the walk continues.
                    if (Rect.intersects(panelRect, adRect)) break;

                } else if (containsView((View) entry.getValue(), adView)) {

                    this.hiddenKeys.remove(entryTag);
                    adView.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }

        if (!this.hiddenKeys.contains(entryTag)) this.hiddenKeys.add(entryTag);

        adView.setVisibility(View.GONE);
    }

    /**
     * The tag argument is ignored; the code is keyed by slot.
     */
    public final synchronized void putStateCode(AdSlot adSlot, String tag, int stateCode) {

        createConfig().getClass();
        stateCodes.put(adSlot, stateCode);
    }

    /**
     * Caches the wrapper in the base cache under the slot; adTag is not used.
     */
    public final synchronized void registerAd(AdSlot adSlot, String adTag, AdViewWrapper wrapper) {

        createConfig().getClass();
        cacheAd(adSlot, wrapper);
    }

    public final synchronized void putListener(AdSlot adSlot, AdLoadListener listener) {

        if (adListeners != null) adListeners.put(adSlot, listener);
    }

    public final void loadThen(app.ads8.AdRequestBase adUnit, Runnable runnable) {

        // The ChainedCallback carries this object and the runnable that follows the load.
        loadAd(adUnit, new ChainedCallback(this, runnable, 1));
    }

    /**
     * Identity-based check for whether targetView is containerView itself or lies anywhere below
     * it. A direct child is found with indexOfChild before recursing.
     */
    public final boolean containsView(View containerView, View targetView) {

        if (containerView == targetView) return true;

        if (containerView instanceof ViewGroup) {

            if (((ViewGroup) containerView).indexOfChild(targetView) >= 0) return true;
            for (int i = 0; i < ((ViewGroup) containerView).getChildCount(); i++) {

                boolean inside = this.containsView(((ViewGroup) containerView).getChildAt(i), targetView);
                if (inside) return true;
            }
        }
        return false;
    }

    /**
     * Matches the fully qualified class name exactly, depth-first; root must be non-null.
     */
    public final boolean hasViewClass(View root, String viewClassName) {

        if (root.getClass().getName().equals(viewClassName)) return true;

        if (root instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {

                boolean b = this.hasViewClass(((ViewGroup) root).getChildAt(i), viewClassName);
                if (b) return true;
            }
        }
        return false;
    }

    /**
     * Returns "" when the holder has no container. A null or empty tag is replaced by a random
     * UUID so the container gets a stable key. A non-empty tag of any type is returned through
     * toString.
     */
    public final String ensureTag(AdHolder adHolder) {

        if (adHolder.getContainer() == null) return "";

        Object tag = adHolder.getContainer().getTag();
        if (tag == null || tag.equals("")) adHolder.getContainer().setTag(UUID.randomUUID().toString());

        return adHolder.getContainer().getTag().toString();
    }

    /**
     * The first window check runs without the lock, so nothing is locked when nothing is above the
     * activity. The list is then read again under windowLock, since windows may change in between.
     * A window is set to GONE only if it is visible, its simple name contains the first decoded
     * string, and it holds a view whose class name equals the second.
     */
    public final void hideMatchingViews() {

        if (((TimedAdRequest) createConfig()).maxSize == 0) return;

        Activity activity = WindowUtils.getCurrentActivity();
        if (activity == null) return;

        ArrayList arrayList = WindowUtils.getWindowsAbove(WindowUtils.getCurrentActivity());
        if (arrayList.isEmpty()) return;

        synchronized (windowLock) {

            arrayList = WindowUtils.getWindowsAbove(WindowUtils.getCurrentActivity());
            if (arrayList.isEmpty()) return;

            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()) {

                View window = (View) iterator.next();
                if (window.getClass().getSimpleName().contains(AdLog.decode(new byte[]{}, new byte[]{})) && this.hasViewClass(window, AdLog.decode(new byte[]{}, new byte[]{})) && window.getVisibility() == View.VISIBLE) {

                    window.setVisibility(View.GONE);
                }
            }
        }
    }

    public final synchronized AdListener getAdListener(AdSlot adSlot) {

        return (AdListener) adListeners.get(adSlot);
    }

    /**
     * Tries the base cache first. It then scans adCache for an entry whose key is this same slot
     * object with a non-null value, re-caches it and returns it. A null slot, or no match, gives
     * null.
     */
    public final AdHandle resolveAd(AdSlot adSlot, String tag) {

        if (adSlot == null) return null;

        createConfig().getClass();
        if (getCachedAd(adSlot) != null) return getCachedAd(adSlot);

        Iterator iterator = adCache.entrySet().iterator();
        while (iterator.hasNext()) {

            Map.Entry entry = (Map.Entry) iterator.next();
            if (adSlot == entry.getKey() && entry.getValue() != null) {

                cacheAd(adSlot, (AdHandle) entry.getValue());

                return (AdHandle) entry.getValue();
            }
        }
        return null;
    }

    public final synchronized ExtendedAdLoadCallback getConfig(String key) {

        return (ExtendedAdLoadCallback) this.configs.get(key);
    }

    /**
     * Does nothing for a missing or empty tag or a missing tracker; tracker exceptions are
     * printed.
     */
    public final void unregisterGroup(ViewGroup viewGroup) {

        if (viewGroup == null || viewGroup.getTag() == null) return;

        String uniqueId = viewGroup.getTag().toString();
        Activity activity = WindowUtils.getCurrentActivity();
        if (uniqueId == null || uniqueId.isEmpty() || WindowUtils.activityTracker == null) return;

        try {

            WindowUtils.activityTracker.unregister(activity, uniqueId);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Example: a cache duration of 30000 and an elapsed time of 12000 cancel any pending task for
     * the slot and schedule a new one 18000 ms later. An elapsed time of 30000 or more shows the
     * ad at once, and a null timer does nothing.
     */
    public final void handleLoadedAd(AdHolder adHolder, String key, ElapsedTimer elapsedTimer) {

        if (elapsedTimer == null) return;

        AdsInitializer.INSTANCE.isReady();
        AdsInitializer.INSTANCE.getComponent().getClass();

        long cacheDuration = getCacheDuration();
        long elapsedTime = elapsedTimer.getElapsedTime();
        if (elapsedTime >= cacheDuration) {

            // The decoded text is not used
            byte[] message = {};
            byte[] messageKey = {};
            for (int i = 0, k = 0; i < message.length; i++, k++) {

                if (k >= 8) k = 0;
                message[i] ^= messageKey[k];
            }
            new String(message, StandardCharsets.UTF_8);

            showLoadedAd(adHolder, key, elapsedTimer);
        } else {

            // Cancelling before storing keeps at most one pending task per slot.
            cancelPending((AdSlot) adHolder.slot);

            // Casts the timer to AdViewWrapper, so callers taking this branch must pass one.
            DispatchTask dispatchTask = new DispatchTask(this, adHolder, key, (AdViewWrapper) elapsedTimer, 1);
            AppExecutors.getInstance().executeDelayed(dispatchTask, cacheDuration - elapsedTime);

            this.pendingTasks2.put((AdSlot) adHolder.slot, dispatchTask);
        }
    }

    /**
     * A null holder or slot counts as expired. The age is measured from the slot's getTime(1)
     * against the wall clock, so an age of exactly 3000000 ms is already expired.
     */
    public final boolean isExpired(AdHolder adHolder) {

        if (adHolder == null || ((AdSlot) adHolder.slot) == null) return true;

        long age = System.currentTimeMillis() - ((AdSlot) adHolder.slot).getTime(1);
        createConfig().getClass();
        // Ads younger than 50 minutes are still fresh
        boolean fresh = age < 3000000L;
        return !fresh;
    }

    public final synchronized int getCount(String key) {

        return this.countsByKey.get(key) == null ? 0 : (int) this.countsByKey.get(key);
    }

    /**
     * When a component exists and its placement passes AdConfig.isValid, the stored long for that
     * placement is written into the config's timeoutMillis. The method then returns timeoutMillis.
     */
    public final long getCacheDuration() {

        AdSource adSource = AdsInitializer.INSTANCE.getComponent();
        if (adSource != null) {

            String string = adSource.getPlacement();
            if (AdConfig.isValid(string)) {

                long storedDuration = SettingsStore.getInstance().getLong(string);
                ((TimedAdRequest) createConfig()).timeoutMillis = storedDuration;
            }
        }
        return ((TimedAdRequest) createConfig()).timeoutMillis;
    }

    public final synchronized void removeStateCode(AdSlot adSlot, String tag) {

        ((BannerAdManager) this).createConfig().getClass();
        stateCodes.remove(adSlot);
    }

    /**
     * Resets the timer, marks the holder visible and enabled, and then calls showAd. showAd runs
     * only when the container exists and has a context. The looked-up callback may be null when no
     * config was stored for the key.
     */
    public final void showLoadedAd(AdHolder adHolder, String key, ElapsedTimer elapsedTimer) {

        // The decoded text is not used
        byte[] message = {};
        byte[] messageKey = {};
        for (int i = 0, k = 0; i < message.length; i++, k++) {

            if (k >= 8) k = 0;
            message[i] ^= messageKey[k];
        }
        new String(message, StandardCharsets.UTF_8);

        if (elapsedTimer != null) {

            elapsedTimer.elapsedTime = 0L;
            elapsedTimer.startTime = 0L;
            elapsedTimer.isRunning = false;
        }
        adHolder.visible = true;
        adHolder.enabled = true;

        ExtendedAdLoadCallback extendedAdLoadCallback = this.getConfig(key);
        View adRoot = adHolder.getContainer();

        if (adRoot != null && adRoot.getContext() != null) {

            showAd(adRoot.getContext(), adHolder, extendedAdLoadCallback);
        }
    }

    /**
     * Calls hideMatchingViews once per non-panel overlay entry. Example: two such windows run the
     * full scan twice.
     */
    public final void checkOverlays() {

        HashMap overlayViews = WindowUtils.getOverlayViews(WindowUtils.getCurrentActivity());

        if (!overlayViews.isEmpty()) {

            Iterator iterator = overlayViews.entrySet().iterator();
            while (iterator.hasNext()) {

                Map.Entry entry = (Map.Entry) iterator.next();
                if (((WindowManager.LayoutParams) entry.getKey()).type != WindowManager.LayoutParams.TYPE_APPLICATION_PANEL) {

                    this.hideMatchingViews();
                }
            }
        }
    }

    public final synchronized void removeAd(AdSlot adSlot, String tag) {

        ((BannerAdManager) this).createConfig().getClass();
        // Delegates to the base releaseAd by slot; tag is ignored.
        releaseAd(adSlot);
    }

    public final synchronized boolean isActive(String key) {

        return this.getCount(key) == 2 || getCount(key) == 3;
    }

    /**
     * Compares slots by identity across all stored holders.
     */
    public final synchronized boolean isHolderPresent(AdSlot adSlot) {

        Iterator iterator = this.holdersByTag.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if ((AdSlot) ((AdHolder) entry.getValue()).slot == adSlot) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hides matching overlay windows only while a drawer on either side is open.
     */
    public final void hideIfDrawerOpen() {

        Activity activity = WindowUtils.getCurrentActivity();
        if (activity == null) return;
        DrawerLayout drawer = findDrawerLayout(activity.getWindow().getDecorView());

        if (drawer != null && (drawer.isDrawerOpen(GravityCompat.START) || drawer.isDrawerOpen(GravityCompat.END))) {

            this.hideMatchingViews();
        }
    }

    public final synchronized void putTag(AdSlot adSlot, String tag) {

        tagsByEntry.put(adSlot, tag);
    }

    /**
     * Treats the gap between the decor height and the bottom of the visible frame as keyboard
     * height, measured in raw pixels. Example: a height of 2000 with a visible bottom of 1200
     * gives 800, which is above 200 and triggers hiding, while a small bottom inset does not.
     */
    public final void checkKeyboardOverlay() {

        if (WindowUtils.getCurrentActivity() == null || WindowUtils.getCurrentActivity().getWindow() == null) return;

        View decor = WindowUtils.getCurrentActivity().getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int screenHeight = decor.getHeight();
        int keyboardHeight = screenHeight - visible.bottom;

        if (keyboardHeight > 200) this.hideMatchingViews();
    }

    @Override
    public final void onSlotRemoved(AdSlot adSlot) {

        // Drops the slot's tag under the instance lock, the same as removeTag.
        synchronized (this) {

            tagsByEntry.remove(adSlot);
        }
    }

    public final synchronized void removeConfig(String key) {

        this.configs.remove(key);
    }

    public final synchronized void removeTag(AdSlot adSlot) {

        tagsByEntry.remove(adSlot);
    }

    public final synchronized void removeCount(String key) {

        countsByKey.remove(key);
    }

    public final synchronized void removeListener2(AdSlot adSlot) {

        adListeners.remove(adSlot);
    }

    public final synchronized void cancelPending(AdSlot adSlot) {

        // Nothing is pending for this slot, so there is nothing to cancel.
        if (pendingTasks2.get(adSlot) == null) return;

        // The decoded text is not used
        byte[] message = {};
        byte[] messageKey = {};
        for (int i = 0, k = 0; i < message.length; i++, k++) {

            if (k >= messageKey.length) k = 0;
            message[i] ^= messageKey[k];
        }
        new String(message, StandardCharsets.UTF_8);

        AppExecutors.getInstance().cancel((Runnable) pendingTasks2.get(adSlot));

        pendingTasks2.remove(adSlot);
    }

    /**
     * Subclasses start loading adUnit here; loadThen passes a ChainedCallback as the callback.
     */
    public abstract void loadAd(app.ads8.AdRequestBase adUnit, ExtendedAdLoadCallback extendedAdLoadCallback);
}
