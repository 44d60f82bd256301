/*
 * Singleton ad helper that brings up the Mobile Ads SDK and the app's ad slots. withContext binds
 * the application and a ResolvedAdConfig, then schedules the startup steps in StartupTask.
 * initWhenReady and initAds start the SDK at most once and report through the caller's callback.
 * withConfig marks every slot, starts loading, and polls readiness with ConditionCheckTask. State
 * is shared through atomic flags and through the inherited application and component fields.
 * withContext must run before withConfig, because withConfig loads nothing while application is
 * null.
 */
package app.ads7;

import android.app.Activity;
import android.os.Handler;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ads9.AdComponentFactory;
import app.ads9.AdMarker;
import app.ads9.AdSource;
import app.ads9.BaseAdHelper;
import app.ads.runtime.ResolvedAdConfig;
import state.AdsState;
import state.Privacy;
import ads.appopen.AppOpenManager;
import app.callbacks2.BackgroundTask;
import ads.banner.BannerAdManager;
import app.callbacks.CompletionListener;
import location.ui.helpers.PermissionDialogListener;
import ads.callbacks.InterstitialAdManager;
import listeners.ListenerHolder;
import loaders.AdMobLoader;
import location.changer.fake.gps.spoof.emulator.SplashAdHelper;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import app.messaging.LocationDialogListener;
import app.messaging.LongTimeoutConfig;
import polling.DelayedTask;
import app.ads8.AdRenderer;
import app.ads8.AdRequestBase;
import app.ads8.SessionState;
import app.location.ActivityAdCallback;
import app.location.ResourceFetcher;
import rewarded.RewardedAdStore;
import app.ads.runtime.ActivityLifecycleTracker;
import app.ads.runtime.AdConfigBuilder;
import slots.AdSlot;
import threading.TaskRunner;
import app.tasks.ActivityTask;

public final class AdsInitializer extends BaseAdHelper {
    /**
     * Shared instance; withConfig and ConditionCheckTask read the main slot through INSTANCE
     * rather than through the object they run on.
     */
    public static final AdsInitializer INSTANCE = new AdsInitializer();
    public final String tag = AdsInitializer.class.getSimpleName();

    /**
     * Set on every withContext call, even one that then throws. initWhenReady reads it to choose
     * between keeping initAds off the main thread and posting it to the main thread.
     */
    public final AtomicBoolean initialized2 = new AtomicBoolean(false);

    /**
     * Guards registration of the ActivityLifecycleTracker; getAndSet lets only the first check
     * register, so the repeated check in withContext never adds a second tracker.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Claimed by initAds before MobileAds.initialize is called, so it marks an attempt rather than
     * a finished init; withContext reads it to choose when the app-open manager is attached.
     */
    public final AtomicBoolean sdkInitialized = new AtomicBoolean(false);
    public ListenerHolder pendingCallback = null;
    public java.util.concurrent.Future initStatus;

    public final java.util.concurrent.Future getInitStatus() {
        return initStatus;
    }

    /**
     * Entry point that defers to initWhenReady, which wraps the callback before any work starts.
     */
    public final void initialize(MyApplication myApplication, Activity activity, ListenerHolder callback) {
        initWhenReady(myApplication, activity, callback);
    }

    /**
     * Stores the application and the resolved config, then runs StartupTask modes 1 and 2 on
     * background threads. Mode 0 (attaching the app-open manager) is posted to the main thread at
     * once if the SDK init has already been claimed; otherwise it runs after a BackgroundTask
     * reports completion.
     */
    @Override
    public final AdComponentFactory withContext(MyApplication myApplication, AdSource adSource) {
        this.initialized2.set(true);
        if (adSource instanceof ResolvedAdConfig) {
            ResolvedAdConfig adMobSource = (ResolvedAdConfig) adSource;
            this.application = myApplication;
            this.component2 = adMobSource;
            if (!this.initialized.getAndSet(true)) {
                myApplication.addStateListener(new ActivityLifecycleTracker(1));
            }
            isReady();
            if (!this.initialized.getAndSet(true)) {
                myApplication.addStateListener(new ActivityLifecycleTracker(1));
            }
            TaskRunner.getInstance().runInBackground(new StartupTask(this, myApplication, 1));
            isReady();
            TaskRunner.getInstance().runInBackground(new StartupTask(this, myApplication, 2));
            if (this.sdkInitialized.get()) {
                TaskRunner.getInstance().runOnMain(new StartupTask(this, myApplication, 0));
            } else {
                // The lambda ignores the completion code and runs StartupTask mode 0 on whichever
                // thread invokes it.
                CompletionListener boundCallback = code -> new StartupTask(this, myApplication, 0).run();
                TaskRunner.getInstance().runInBackground(new BackgroundTask(this, myApplication, boundCallback, 8));
            }
            return this;
        }
        // Any source that is not a ResolvedAdConfig ends in an IllegalArgumentException, and
        // nothing else is bound.
        byte[] bArr = {};
        byte[] bArr2 = {};
        for (int i = 0; i < bArr.length; i++) {
            bArr[i] = (byte) (bArr[i] ^ bArr2[i % 8]);
        }
        throw new IllegalArgumentException(new String(bArr, StandardCharsets.UTF_8));
    }

    @Override
    public final ActivityAdCallback getSettings() {
        return AdMobLoader.getInstance();
    }

    @Override
    public final int getVersion() {
        return 1;
    }

    @Override
    public final AdConfigBuilder getBanner() {
        return new AdConfigBuilder(1);
    }

    @Override
    public final AdRenderer getInterstitial() {
        return BannerAdManager.INSTANCE;
    }

    @Override
    public final PermissionDialogListener getNative() {
        return InterstitialAdManager.getInstance();
    }

    @Override
    public final Privacy getRewarded() {
        return AppOpenManager.instance;
    }

    /**
     * With no stored application, this only returns this. Otherwise it sets state 1 on each known
     * slot and on the ad size of every request in the campaign and extra lists, starts the loads,
     * and schedules polling.
     */
    @Override
    public final AdComponentFactory withConfig(SplashAdHelper splashAdHelper) {
        isReady();
        if (this.application == null) {
            byte[] bArr = {};
            byte[] bArr2 = {};
            for (int i = 0; i < bArr.length; i++) {
                bArr[i] = (byte) (bArr[i] ^ bArr2[i % 8]);
            }
            new String(bArr, StandardCharsets.UTF_8);
        } else {
            byte[] bArr3 = {};
            byte[] bArr4 = {};
            for (int i2 = 0; i2 < bArr3.length; i2++) {
                bArr3[i2] = (byte) (bArr3[i2] ^ bArr4[i2 % 8]);
            }
            new String(bArr3, StandardCharsets.UTF_8);
            boolean enabled = AdMobLoader.getInstance().isEnabled();
            AdsInitializer adsInitializer = INSTANCE;
            if (enabled) {
                AdMobLoader.getInstance().getClass();
                adsInitializer.getAdConfig().slot.setState(1);
            }
            if (getTracker2().slot != null) {
                getTracker2().slot.setState(1);
            }
            getTracker2().getClass();
            if (getConsentConfig().slot != null) {
                getConsentConfig().slot.setState(1);
            }
            if (getLogger().slot != null) {
                getLogger().slot.setState(1);
            }
            if (getTimeoutConfig().slot != null) {
                getTimeoutConfig().slot.setState(1);
            }
            for (AdRequestBase request : (ArrayList<AdRequestBase>) getComponent().getCampaign().requests) {
                request.adSize.setState(1);
            }
            for (AdRequestBase request : (ArrayList<AdRequestBase>) getExtra().requests) {
                request.adSize.setState(1);
            }
            // With AdMobLoader enabled, the main slot is loaded through the loader, and the
            // interstitial slot, if one is configured, through InterstitialAdManager. Otherwise
            // only an interstitial preload runs, and it holds the manager's lock.
            if (AdMobLoader.getInstance().isEnabled()) {
                AdMobLoader loader = AdMobLoader.getInstance();
                MyApplication myApplication = this.application;
                loader.getClass();
                AdSlot slot = adsInitializer.getAdConfig().slot;
                loader.load(myApplication, new ResourceFetcher(slot, false, true));
                if (getTracker2().slot != null) {
                    InterstitialAdManager.getInstance().requestAd(this.application, getTracker2().slot);
                }
            } else {
                InterstitialAdManager adManager = InterstitialAdManager.getInstance();
                MyApplication myApplication = this.application;
                synchronized (adManager.lock) {
                    adManager.preloadAd(myApplication, null);
                }
            }
            // Height becomes the timeout handed to DelayedTask along with the start time, and
            // priority becomes the delay in milliseconds. For example, a priority of 500 runs the
            // first check 500 ms after this call.
            int pollTimeout = getComponent().getHeight();
            int pollDelay = getComponent().getPriority();
            ConditionCheckTask conditionCheckTask = new ConditionCheckTask(this, splashAdHelper, 0);
            // The no-argument Handler binds to the calling thread's Looper, so withConfig must be
            // called on a thread that has one.
            Handler handler = new Handler();
            long currentTimeMillis = System.currentTimeMillis();
            // Starts checking the ad slots after the configured delay.
            handler.postDelayed(new DelayedTask(conditionCheckTask, currentTimeMillis, pollTimeout, handler), pollDelay);
        }
        return this;
    }

    @Override
    public final LocationDialogListener getTracker() {
        return RewardedAdStore.instance;
    }

    /**
     * Starts the Mobile Ads SDK at most once per instance and reports the outcome through
     * callback. A later call skips straight to the activity step.
     */
    public final void initAds(MyApplication myApplication, Activity activity, ListenerHolder callback) {
        isReady();
        byte[] bArr = {};
        byte[] bArr2 = {};
        for (int i = 0; i < bArr.length; i++) {
            bArr[i] = (byte) (bArr[i] ^ bArr2[i % 8]);
        }
        new String(bArr, StandardCharsets.UTF_8);
        // getAndSet claims the init before it runs, so concurrent or later calls never initialize
        // again, and a failed attempt is not retried.
        if (!this.sdkInitialized.getAndSet(true)) {
            if (myApplication.isMainProcess()) {
                // For an expired component, requests are tagged for child-directed treatment and
                // capped at a maximum content rating before the SDK starts.
                if (getComponent().isExpired()) {
                    byte[] bArr4 = {2};
                    byte b = bArr4[0];
                    bArr4[0] = (byte) ((new byte[]{})[0] ^ b);
                    MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTagForChildDirectedTreatment(1).setMaxAdContentRating(new String(bArr4, StandardCharsets.UTF_8)).build());
                }
                // If initialize throws, the failure is reported on the main thread as a
                // FailureNotifier result with no host. Non-main processes get the same signal.
                try {
                    MobileAds.initialize(myApplication.getApplicationContext(), new InitCompleteListener(this, callback));
                } catch (Exception e) {
                    e.printStackTrace();
                    TaskRunner.getInstance().runOnMain(new FailureNotifier(callback, 0));
                }
            } else {
                TaskRunner.getInstance().runOnMain(new FailureNotifier(callback, 1));
            }
        }
        // The activity task is posted only for activities that implement AdMarker, and the loading
        // flag lets it happen once.
        if (activity != null && (activity instanceof AdMarker) && !this.loading.getAndSet(true)) {
            TaskRunner.getInstance().runOnMain(new ActivityTask(activity, 2));
        }
    }

    public final AdsState getConsentConfig() {
        return getComponent().getTarget();
    }

    public final SessionState getExtra() {
        return getComponent().getCampaign();
    }

    public final LongTimeoutConfig getTimeoutConfig() {
        return getComponent().getBidder();
    }

    /**
     * Wraps callback in a new ListenerHolder and routes it to initAds. Once withContext has run,
     * initAds stays off the main thread: it moves to a background thread if called from main, or
     * runs directly otherwise. Before withContext has run, initAds is posted to the main thread.
     */
    public final void initWhenReady(MyApplication myApplication, Activity activity, ListenerHolder callback) {
        ListenerHolder listenerHolder = new ListenerHolder(callback, 24);
        if (this.initialized2.get()) {
            if (TaskRunner.getInstance().isMainThread()) {
                TaskRunner.getInstance().runInBackground(new InitTask(this, myApplication, activity, listenerHolder, 0));
            } else {
                initAds(myApplication, activity, listenerHolder);
            }
        } else {
            TaskRunner.getInstance().runOnMain(new InitTask(this, myApplication, activity, listenerHolder, 1));
        }
    }
}
