/*
 * Tracks activity lifecycle events in order to request an ad when an ad-enabled activity resumes,
 * and hooks a pre-draw gate onto AdMarker activities as they are created. The type field picks one
 * of two ad stacks for the whole instance. Type 0 uses AdsController with the app-open manager,
 * and any other type uses AdsInitializer with the interstitial manager. One instance shares
 * activityCount, lastShownTime and sessionMultiplier across all activities. Creates and destroys
 * keep a running count, and when the last activity goes the show backoff resets to its starting
 * value.
 */
package app.ads.runtime;

import app.ui.AppOpenAdManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.ads7.AdsInitializer;
import app.ads7.AdsController;

import app.ads9.AdMarker;

import ads.callbacks.InterstitialAdManager;

import app.core2.ActivityLifecycleListener;

import app.gating.ShowGate;

import location.ui.helpers.AdEnabledActivity;

public final class ActivityLifecycleTracker implements ActivityLifecycleListener {
    public final int type;
    /**
     * Counts creates minus destroys over every activity, not only AdMarker ones, because the
     * increment sits outside the AdMarker check.
     */
    public int activityCount;
    /**
     * Starts at 1, gains 1 per request and returns to 1 when activityCount falls to 0 or below.
     * After two requests it is 3, so the next one needs more than 90000 ms.
     */
    public int sessionMultiplier;
    /**
     * With the initial 0, the first eligible resume always passes the time check, because the
     * current epoch time is far above 30000 ms.
     */
    public long lastShownTime;

    public ActivityLifecycleTracker(int type) {
        this.type = type;
        this.lastShownTime = 0L;
        this.activityCount = 0;
        this.sessionMultiplier = 1;
    }

    // The wait between shows grows by 30 seconds with every show in the session
    private final void showAppOpenIfDue(Activity activity) {
        AdsController adsController = AdsController.INSTANCE;
        adsController.isReady();
        // All three must hold: the activity is an AdEnabledActivity, strictly more than
        // sessionMultiplier*30000 ms have passed, and its class is not in the excluded list.
        // Example: shown at t with multiplier 2, a resume at t+60000 is refused and one at t+60001
        // passes.
        if (activity instanceof AdEnabledActivity && System.currentTimeMillis() - this.lastShownTime > this.sessionMultiplier * 30000L && !AdsController.INSTANCE.getAdsState().excludedActivities.contains(activity.getClass())) {
            AppOpenAdManager appOpenAdManager = AppOpenAdManager.INSTANCE;
            // A null frequencyRules object, or rules that reject type 4, fall to the else branch,
            // so no request is made.
            if (AdsController.INSTANCE.getAdsState().frequencyRules != null && AdsController.INSTANCE.getAdsState().frequencyRules.allowsType(4)) {
                if (ShowGate.allows(activity)) {
                    // The timestamp and multiplier are updated before the request, so the backoff
                    // grows even if the ad never loads.
                    this.lastShownTime = System.currentTimeMillis();
                    this.sessionMultiplier++;
                    AppOpenAdManager appOpenAdManager2 = AppOpenAdManager.INSTANCE;
                    Context applicationContext = activity.getApplicationContext();
                    // The request runs while holding the manager's own lock, with the application
                    // context rather than the activity, and with null as the second argument.
                    synchronized (appOpenAdManager2.lock) {
                        appOpenAdManager2.requestAd(applicationContext, null);
                    }
                }
            } else {
                AdsController.INSTANCE.getAdsState().getClass();
            }
        }
    }

    @Override // app.core2.ActivityLifecycleListener
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        switch (this.type) {
            case 0:
                // The null check guards the cast-free instanceof path. Only AdMarker activities
                // get the one-shot PreDrawGate, which is passed this tracker's type so it uses the
                // same ad stack.
                if (activity != null && (activity instanceof AdMarker)) {
                    View rootView = activity.getWindow().getDecorView().getRootView();
                    rootView.getViewTreeObserver().addOnPreDrawListener(new PreDrawGate(rootView, activity, 0));
                }
                // This runs for every created activity, so destroys of non-AdMarker activities are
                // matched too.
                this.activityCount++;
                return;
            default:
                if (activity != null && (activity instanceof AdMarker)) {
                    View rootView = activity.getWindow().getDecorView().getRootView();
                    rootView.getViewTreeObserver().addOnPreDrawListener(new PreDrawGate(rootView, activity, 1));
                }
                this.activityCount++;
                return;
        }
    }

    @Override // app.core2.ActivityLifecycleListener
    public final void onActivityDestroyed(Activity activity) {
        switch (this.type) {
            case 0:
                int remaining = this.activityCount - 1;
                this.activityCount = remaining;
                // When no activities remain, a fresh session begins again with the 30-second
                // minimum gap.
                if (remaining <= 0) {
                    this.sessionMultiplier = 1;
                    return;
                }
                return;
            default:
                int activitiesLeft = this.activityCount - 1;
                this.activityCount = activitiesLeft;
                if (activitiesLeft <= 0) {
                    this.sessionMultiplier = 1;
                    return;
                }
                return;
        }
    }

    @Override // app.core2.ActivityLifecycleListener
    public final void onActivityPaused(Activity activity) {
        // The switch has no cases, so pause, save-state, start and stop events do nothing.
        switch (this.type) {
        }
    }

    @Override // app.core2.ActivityLifecycleListener
    public final void onActivityResumed(Activity activity) {
        switch (this.type) {
            case 0:
                showAppOpenIfDue(activity);
                return;
            default:
                AdsInitializer adsInitializer = AdsInitializer.INSTANCE;
                adsInitializer.isReady();
                // This is the same gate as showAppOpenIfDue, except that it checks the
                // AdsInitializer consent config and frequency type 1, and preloads an interstitial
                // instead of an app-open ad.
                if (activity instanceof AdEnabledActivity && System.currentTimeMillis() - this.lastShownTime > this.sessionMultiplier * 30000L && !AdsInitializer.INSTANCE.getConsentConfig().excludedActivities.contains(activity.getClass())) {
                    InterstitialAdManager interstitialAdManager = InterstitialAdManager.getInstance();
                    if (AdsInitializer.INSTANCE.getConsentConfig().frequencyRules != null && AdsInitializer.INSTANCE.getConsentConfig().frequencyRules.allowsType(1)) {
                        if (ShowGate.allows(activity)) {
                            this.lastShownTime = System.currentTimeMillis();
                            this.sessionMultiplier++;
                            InterstitialAdManager interstitialAdManager2 = InterstitialAdManager.getInstance();
                            Context applicationContext = activity.getApplicationContext();
                            synchronized (interstitialAdManager2.lock) {
                                interstitialAdManager2.preloadAd(applicationContext, null);
                            }
                        }
                    } else {
                        AdsInitializer.INSTANCE.getConsentConfig().getClass();
                    }
                }
                return;
        }
    }

    @Override // app.core2.ActivityLifecycleListener
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        switch (this.type) {
        }
    }

    @Override // app.core2.ActivityLifecycleListener
    public final void onActivityStarted(Activity activity) {
        switch (this.type) {
        }
    }

    @Override // app.core2.ActivityLifecycleListener
    public final void onActivityStopped(Activity activity) {
        switch (this.type) {
        }
    }

    private void onActivityPreCreate(Activity activity, Bundle bundle) {
    }

    private void onActivityPreResume(Activity activity) {
    }

    private void onActivityPreSaveState(Activity activity, Bundle bundle) {
    }

    private void onActivityPreStart(Activity activity) {
    }

    private void onActivityPrePause(Activity activity) {
    }

    private void onActivityPreStop(Activity activity) {
    }

    private void onActivityPreDestroy(Activity activity) {
    }

    private void onActivityPostDestroy(Activity activity) {
    }
}
