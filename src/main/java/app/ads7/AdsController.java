/*
 * Singleton ad helper that wires Unity Ads into the application in a fixed order. withContext
 * stores the application and resolved config and registers lifecycle tracking. It also queues a
 * background sampling task, then either posts the app-open setup to the main thread or defers it
 * behind a consent-and-init callback. withConfig then sets slot modes, starts interstitial and
 * app-open loads and schedules a delayed splash check. loadAds starts the Unity SDK at most once
 * per controller through the shared initialized flag, and requestConsentAndInit chooses the thread
 * that reaches loadAds.
 */
package app.ads7;

import android.app.Activity;
import android.os.Handler;

import com.unity3d.ads.UnityAds;

import app.ads.runtime.ActivityLifecycleTracker;
import app.ads.runtime.AdConfigBuilder;
import app.ads.runtime.ResolvedAdConfig;
import app.ads4.AdsManager;
import app.ads5.UnityInterstitialAdapter;
import app.ads6.AdProvider;
import app.ads8.AdRenderer;
import app.ads8.AdRequestBase;
import app.location.ResourceFetcher;
import app.ads9.AdMarker;
import app.ads9.AdComponentFactory;
import app.ads9.AdSource;
import app.ads9.BaseAdHelper;
import app.ads9.DelegatingAdHost;
import state.AdsState;
import listeners.ListenerHolder;
import app.location.ActivityAdCallback;
import app.messaging.LocationDialogListener;
import location.ui.helpers.PermissionDialogListener;
import state.Privacy;
import threading.TaskRunner;
import slots.AdSlot;
import app.tasks.ActivityTask;
import codec.AdLog;
import polling.DelayedTask;
import app.ui.AppOpenAdManager;
import ads.unity.banner.UnityBannerManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import location.changer.fake.gps.spoof.emulator.SplashAdHelper;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class AdsController extends BaseAdHelper {

    /**
     * Set once withContext has accepted a ResolvedAdConfig; requestConsentAndInit reads it to pick
     * between calling loadAds (possibly via a background task) and posting ProxyInitTask action 1
     * to the main thread.
     */
    public final AtomicBoolean initialized3 = new AtomicBoolean(false);

    /**
     * Guards registration of ActivityLifecycleTracker: getAndSet(true) returns false only for the
     * first caller, so at most one tracker is added per controller.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);

    /**
     * Id handed to UnityAds.initialize; loadAds fills it from the component's network value, or
     * with a separately built value when the component is muted.
     */
    public String gameId = null;

    public String tag = "";

    /**
     * Shared instance; StartupTask2 and withConfig reach the controller through it rather than
     * through a passed reference.
     */
    public static final AdsController INSTANCE = new AdsController();


    /**
     * Callback built by withContext when loadAds has not yet started the SDK; when delivered it
     * runs StartupTask2 action 0, the app-open setup.
     */
    public ListenerHolder pendingCallback = null;


    @Override
    public final int getVersion() {
        return 4;
    }

    @Override
    public final AdRenderer getInterstitial() {
        return UnityBannerManager.instance;
    }

    @Override
    public final LocationDialogListener getTracker() {
        return AdProvider.instance;
    }

    @Override
    public final PermissionDialogListener getNative() {

        return UnityInterstitialAdapter.getInstance();
    }


    @Override
    public final Privacy getRewarded() {
        byte[] bArr2 = {};
        byte[] bArr3 = {};
        int length = bArr2.length;
        int keyLength = bArr3.length;
        int i = 0;
        int k = 0;
        // XOR-decodes an embedded string with a repeating key
        while (i < length) {
            if (k >= keyLength) {
                k = 0;
            }
            bArr2[i] ^= bArr3[k];
            i++;
            k++;
        }
        new String(bArr2, StandardCharsets.UTF_8);
        return AppOpenAdManager.INSTANCE;
    }

    @Override
    public final ActivityAdCallback getSettings() {
        return AdsManager.INSTANCE;
    }

    @Override

    public final AdConfigBuilder getBanner() {

        return new AdConfigBuilder(0);

    }


    /**
     * Any source that is not a ResolvedAdConfig raises IllegalArgumentException before any field
     * is written, so a rejected call leaves the controller unchanged.
     */
    @Override
    public final AdComponentFactory withContext(MyApplication context, AdSource source) {
        if (!(source instanceof ResolvedAdConfig)) {
            byte[] bArr2 = {};
            byte[] bArr3 = {};
            int i = 0;
            int k = 0;
            // XOR-decodes the exception message with a repeating key
            while (i < bArr2.length) {
                if (k >= 8) {
                    k = 0;
                }
                bArr2[i] ^= bArr3[k];
                i++;
                k++;
            }
            throw new IllegalArgumentException(new String(bArr2, StandardCharsets.UTF_8));
        }

        // Set before the startup tasks are queued, so the requestConsentAndInit call below takes
        // its branch for an initialised controller.
        this.initialized3.set(true);

        ResolvedAdConfig config = (ResolvedAdConfig) source;

        this.application = context;
        this.component2 = config;

        AtomicBoolean initStarted = this.initStarted;

        // The first caller to flip initStarted adds the tracker; every later check, including the
        // one just below, sees true and skips.
        if (!initStarted.getAndSet(true)) {
            context.addStateListener(new ActivityLifecycleTracker(0));
        }

        isReady();

        if (!initStarted.getAndSet(true)) {
            context.addStateListener(new ActivityLifecycleTracker(0));
        }

        final AdsController self = this;

        // Action 1 runs off the main thread and decides the firstRun flag from the configured
        // score and a stored random sample.
        TaskRunner.getInstance().runInBackground(new StartupTask2(self, context, 1));
        isReady();


        // initialized is flipped by the first loadAds call. If that has happened, the app-open
        // setup is posted straight to the main thread; otherwise it is parked in pendingCallback
        // and consent-and-init is started, but only when getComponent() returns a config.
        if (this.initialized.get()) {

            TaskRunner.getInstance().runOnMain(new StartupTask2(self, context, 0));

        } else {

            final ListenerHolder slotConsumer = this.pendingCallback = new ListenerHolder((io.reactivex.functions.Consumer<Object>) r -> new StartupTask2(self, context, 0).run(), 9);

            if (this.getComponent() != null) {
                this.requestConsentAndInit(context, null, slotConsumer);
            }
        }


        return this;
    }

    /**
     * Does its loading work only after withContext has stored both the application and the config;
     * otherwise it just returns this.
     */
    @Override
    public final AdComponentFactory withConfig(SplashAdHelper splashAdHelper) {
        isReady();
        if (this.application != null && this.component2 != null) {
            byte[] bArr = {};
            byte[] bArr2 = {};
            int i = 0;
            int k = 0;
            while (i < bArr.length) {
                if (k >= 8) {
                    k = 0;
                }
                bArr[i] ^= bArr2[k];
                i++;
                k++;
            }
            new String(bArr, StandardCharsets.UTF_8);
            boolean enabled = AdsManager.getInstance().hasAdUnit();
            BaseAdHelper instance = AdsController.INSTANCE;
            // Modes applied: the main slot, tracker slot, logger slot and every campaign request
            // get 4; the ads-state slot and bidder slot get 1. Null slots are skipped, except the
            // main slot and the campaign requests.
            if (enabled) {
                instance.getAdConfig().slot.setMode(4);
            }
            if (getTracker2().slot != null) {
                getTracker2().slot.setMode(4);
            }
            getTracker2();
            if (getAdsState().slot != null) {
                getAdsState().slot.setMode(1);
            }
            if (getLogger().slot != null) {
                getLogger().slot.setMode(4);
            }
            if (getComponent().getBidder().slot != null) {
                getComponent().getBidder().slot.setMode(1);
            }
            for (AdRequestBase unit : (ArrayList<AdRequestBase>) getComponent().getCampaign().requests) {
                unit.adSize.setMode(4);
            }
            // With an ad unit, AdsManager loads the main slot through a ResourceFetcher and the
            // tracker slot is prepared on the interstitial adapter. Without one, the interstitial
            // adapter loads while holding its lock.
            if (AdsManager.getInstance().hasAdUnit()) {
                AdsManager adapter = AdsManager.getInstance();
                MyApplication app = this.application;
                AdSlot mainSlot = instance.getAdConfig().slot;
                adapter.loadAd(app, new ResourceFetcher(mainSlot, false, true));
                if (getTracker2().slot != null) {
                    UnityInterstitialAdapter.getInstance().prepareAd(this.application, getTracker2().slot, false, null);
                }
            } else {
                UnityInterstitialAdapter manager = UnityInterstitialAdapter.getInstance();
                MyApplication app = this.application;
                synchronized (manager.lock) {
                    manager.loadAd(app, null);
                }
            }
            int maxWait = getComponent().getHeight();
            int delay = getComponent().getPriority();
            ConditionCheckTask task = new ConditionCheckTask(this, splashAdHelper, 1);
            // The no-argument Handler binds to the calling thread's Looper, so withConfig has to
            // run on a thread that has one, normally the main thread.
            Handler handler = new Handler();
            long start = System.currentTimeMillis();
            // The first check runs getPriority() ms from now; DelayedTask is given the start time
            // and getHeight() as its maximum wait, and the task it runs checks the splash
            // condition.
            handler.postDelayed(new DelayedTask(task, start, maxWait, handler), delay);
        } else {
            byte[] bArr = {};
            byte[] bArr2 = {};
            int i = 0;
            int k = 0;
            while (i < bArr.length) {
                if (k >= 8) {
                    k = 0;
                }
                bArr[i] ^= bArr2[k];
                i++;
                k++;
            }
            new String(bArr, StandardCharsets.UTF_8);
        }
        return this;
    }


    public final void loadAds(MyApplication context, Activity activity, final ListenerHolder callback) {

        isReady();
        AdLog.build(new byte[]{}, new byte[]{});


        // getAndSet makes SDK start-up happen once per controller; later calls go straight to the
        // activity step below.
        if (!this.initialized.getAndSet(true)) {


            // Only the main process initialises Unity Ads. Other processes deliver a
            // DelegatingAdHost built with null to the callback on the main thread, either inline
            // or through InitCallbackTask action 1.
            if (context.isMainProcess()) {
                AdsController adsController = this;
                gameId = adsController.getComponent().getNetwork();
                // When muted, the network id is swapped for a built value, and the same isMuted
                // flag is passed as the SDK's test-mode argument.
                if (adsController.getComponent().isMuted()) {
                    gameId = AdLog.build(new byte[]{}, new byte[]{});
                }

                UnityAds.initialize(context.getApplicationContext(), gameId, getComponent().isMuted(), new UnityInitListener(context, callback));
            } else if (TaskRunner.getInstance().isMainThread()) {
                DelegatingAdHost adProvider = new DelegatingAdHost(null);
                callback.deliver(adProvider);
            } else
                TaskRunner.getInstance().runOnMain(new InitCallbackTask(callback, context, 1));

        }


        if (activity != null) {

            // Only an activity that implements AdMarker triggers ActivityTask action 3, and the
            // loading flag lets that happen once per controller.
            if (activity instanceof AdMarker) {

                if (!this.loading.getAndSet(true)) {
                    TaskRunner.getInstance().runOnMain(new ActivityTask(activity, 3));

                }

            }
        }

    }

    public final AdsState getAdsState() {
        return this.getComponent().getTarget();
    }

    /**
     * Wraps the caller's callback in a ListenerHolder (kind 25) and routes it by initialised state
     * and current thread.
     */
    public final void requestConsentAndInit(MyApplication context, Activity activity, final ListenerHolder callback) {


        final AdsController self = this;

        final ListenerHolder adCallback2 = new ListenerHolder(callback, 25);

        // Check if the provider is initialized
        if (self.initialized3.get()) {
            // Once initialised, a main-thread caller is moved to a background ProxyInitTask
            // (action 0); a caller already off the main thread runs loadAds directly.
            if (TaskRunner.getInstance().isMainThread()) {
                TaskRunner.getInstance().runInBackground(new ProxyInitTask(self, context, activity, adCallback2, 0));
            } else {

                self.loadAds(context, activity, adCallback2);
            }


        } else {
            // Before withContext has run, ProxyInitTask action 1 is posted to the main thread
            // instead.
            TaskRunner.getInstance().runOnMain(new ProxyInitTask(self, context, activity, adCallback2, 1));

        }


    }
}
