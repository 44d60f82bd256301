/*
 * Singleton ad manager for format 1. Its constructor creates three BaseAdController callbacks
 * tagged 0, 1 and 2, the kind-0 activity lifecycle callbacks and a task callback, each holding
 * this instance. The lifecycle callbacks write its activity references, its paused flag and its
 * load state, and isOnExcludedScreen reads the resumed reference against the controller's excluded
 * screens. Showing and loading here only report back: showAd calls onLoaded(null) and loadAd
 * reports visibility false.
 */
package app.ui;

import app.ads2.AdRequest2;

import state.Privacy;


import app.ads3.AdManagerBase;

import app.ads7.AdsController;

import app.ads9.AdLoadCallback2;

import app.ads9.AdStateFlags;

import app.ads9.BaseAdConfig;

import app.ads9.UrlFilter;

import app.billing.CallbackAdapter;

import slots.AdSlot;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppOpenAdManager extends AdManagerBase implements Privacy {

    /**
     * Created eagerly, so the constructor and every callback it builds are created when the class
     * loads.
     */
    public static final AppOpenAdManager INSTANCE = new AppOpenAdManager();
    /**
     * Kind-0 lifecycle callbacks reset this to false on destroy when no activity is still started.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * True from onActivityPaused until the next start, stop or destroy of an activity.
     */
    public final AtomicBoolean paused = new AtomicBoolean(false);
    public final BaseAdController onLoadedCallback;
    /**
     * Set on start and resume; set to null only when that same activity is destroyed.
     */
    public WeakReference resumedActivity = null;
    public WeakReference createdActivity = null;
    /**
     * Starts at 1, and the destroy reset puts it back to 1 together with loadTime 0.
     */
    public int adState = 1;
    public long loadTime = 0;
    public final BaseAdController onShownCallback;
    public final AppActivityCallbacks activityCallbacks;
    public FullScreenDialog fullScreenDialog = null;
    public FullScreenDialog dialog = null;
    public boolean isShowing = false;
    public final HashMap dismissTasks = new HashMap();
    public final BaseAdController onDismissCallback;
    public final AppTaskCallbacks consentCallback;

    public AppOpenAdManager() {
        // Each callback receives this manager and a kind number that selects its behaviour.
        this.onLoadedCallback = new BaseAdController(this, 0);
        this.onShownCallback = new BaseAdController(this, 1);
        this.activityCallbacks = new AppActivityCallbacks(this, 0);
        this.onDismissCallback = new BaseAdController(this, 2);
        this.consentCallback = new AppTaskCallbacks(this, 0);
    }

    /**
     * Passes forceReload through, while createRequest always uses false.
     */
    @Override
    public final BaseAdConfig createLoader(AdSlot slot, boolean forceReload) {
        return new AdRequest2(slot, true, forceReload);
    }

    @Override
    public final int getFormat() {
        return 1;
    }

    @Override
    public final boolean canShow(AdSlot slot) {
        // True only when the slot has a listener, getInt(4) is 1 and getBoolean(4) is false; for
        // example, mode 1 with the flag true returns false.
        if (getListener(slot) != null) {
            int slotMode = slot.getInt(4);
            boolean eligible = true;
            if (slotMode == 1 && !slot.getBoolean(4)) {
                return eligible;
            }
        }
        return false;
    }

    public final boolean isOnExcludedScreen() {
        Reference ref = resumedActivity;
        // Returns false when there is no reference or its activity has been collected; contains
        // compares the exact runtime class of the activity.
        return ref != null && ref.get() != null && AdsController.INSTANCE.getAdsState().excludedScreens.contains(((Activity) resumedActivity.get()).getClass());
    }

    @Override
    public final AdStateFlags createRequest(AdSlot slot) {
        return new AdRequest2(slot, true, false);
    }

    @Override
    public final void showAd(Context context, AdStateFlags flags, AdLoadCallback2 callback) {
        // Ignores the context and the request and reports onLoaded(null) at once; a null callback
        // makes the call do nothing.
        AdRequest2 request = (AdRequest2) flags;
        AdLoadCallback2 cb = callback;
        if (cb != null) {
            cb.onLoaded(null);
        }
    }

    @Override
    public final void loadAd(Activity activity, String adUnitId, CallbackAdapter callback) {
        // The slot and ad type are read but not used; the only effect is reporting visibility
        // false to a non-null callback.
        AdsController ctrl = AdsController.INSTANCE;
        AdSlot slot = ctrl.getAdsState().defaultSlot;
        int adType = ctrl.getAdsState().adType;
        if (callback != null) {
            callback.onAdVisibilityChanged(false);
        }
    }

    @Override
    public final UrlFilter createConfig() {
        return AdsController.INSTANCE.getAdsState();
    }
}
