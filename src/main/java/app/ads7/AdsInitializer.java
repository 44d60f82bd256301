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
import adsources.AdMobSource;
import adstate.AdsState;
import adstate.Privacy;
import ads.appopen.AppOpenManager;
import app.callbacks2.BackgroundTask;
import ads.banner.BannerAdManager;
import callbacks.AdCallback;
import functions.BoundCallback;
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
import renderers.AdRequestBase;
import requestlists.AdRequestList;
import app.location.ActivityAdCallback;
import app.location.ResourceFetcher;
import rewarded.RewardedAdStore;
import app.ads.runtime.ActivityLifecycleTracker;
import app.ads.runtime.AdConfigBuilder;
import slots.AdSlot;
import threading.TaskRunner;
import ui.ActivityTask;

public final class AdsInitializer extends BaseAdHelper {
    public static final AdsInitializer INSTANCE = new AdsInitializer();
    public final String tag = AdsInitializer.class.getSimpleName();

    public final AtomicBoolean initialized2 = new AtomicBoolean(false);

    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public ListenerHolder pendingCallback = null;

    @Override
    public final AdComponentFactory withContext(MyApplication myApplication, AdSource adSource) {
        this.initialized2.set(true);
        if (adSource instanceof AdMobSource) {
            AdMobSource adMobSource = (AdMobSource) adSource;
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
                BoundCallback boundCallback = new BoundCallback(13, this, myApplication);
                TaskRunner.getInstance().runInBackground(new BackgroundTask(this, myApplication, boundCallback, 8));
            }
            return this;
        }
        byte[] bArr = {};
        byte[] bArr2 = {};
        for (int i = 0; i < 39; i++) {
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

    @Override
    public final AdComponentFactory withConfig(SplashAdHelper splashAdHelper) {
        isReady();
        if (this.application == null) {
            byte[] bArr = {};
            byte[] bArr2 = {};
            for (int i = 0; i < 81; i++) {
                bArr[i] = (byte) (bArr[i] ^ bArr2[i % 8]);
            }
            new String(bArr, StandardCharsets.UTF_8);
        } else {
            byte[] bArr3 = {};
            byte[] bArr4 = {};
            for (int i2 = 0; i2 < 25; i2++) {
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
            for (AdRequestBase request : (ArrayList<AdRequestBase>) getComponent().getRequestList().requests) {
                request.adSize.setState(1);
            }
            for (AdRequestBase request : (ArrayList<AdRequestBase>) getExtra().requests) {
                request.adSize.setState(1);
            }
            if (AdMobLoader.getInstance().isEnabled()) {
                AdMobLoader loader = AdMobLoader.getInstance();
                MyApplication myApplication = this.application;
                loader.getClass();
                AdSlot slot = adsInitializer.getAdConfig().slot;
                loader.load(myApplication, new ResourceFetcher(slot, false, true));
                if (getTracker2().slot != null) {
                    InterstitialAdManager.getInstance().loadSlot(this.application, getTracker2().slot);
                }
            } else {
                InterstitialAdManager adManager = InterstitialAdManager.getInstance();
                MyApplication myApplication = this.application;
                synchronized (adManager.lock) {
                    adManager.preloadAd(myApplication, null);
                }
            }
            int pollTimeout = getComponent().getPollTimeout();
            int pollDelay = getComponent().getPollDelay();
            ConditionCheckTask conditionCheckTask = new ConditionCheckTask(this, splashAdHelper, 0);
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

    public final void initAds(MyApplication myApplication, Activity activity, AdCallback callback) {
        isReady();
        byte[] bArr = {};
        byte[] bArr2 = {};
        for (int i = 0; i < 14; i++) {
            bArr[i] = (byte) (bArr[i] ^ bArr2[i % 8]);
        }
        new String(bArr, StandardCharsets.UTF_8);
        if (!this.sdkInitialized.getAndSet(true)) {
            if (myApplication.isMainProcess()) {
                if (getComponent().isChildDirected()) {
                    byte[] bArr4 = {2};
                    byte b = bArr4[0];
                    bArr4[0] = (byte) ((new byte[]{})[0] ^ b);
                    MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTagForChildDirectedTreatment(1).setMaxAdContentRating(new String(bArr4, StandardCharsets.UTF_8)).build());
                }
                try {
                    MobileAds.initialize(myApplication.getApplicationContext(), new InitCompleteListener(this, (ListenerHolder) callback));
                } catch (Exception e) {
                    e.printStackTrace();
                    TaskRunner.getInstance().runOnMain(new FailureNotifier((ListenerHolder) callback, 0));
                }
            } else {
                TaskRunner.getInstance().runOnMain(new FailureNotifier((ListenerHolder) callback, 1));
            }
        }
        if (activity != null && (activity instanceof AdMarker) && !this.loading.getAndSet(true)) {
            TaskRunner.getInstance().runOnMain(new ActivityTask(activity, 2));
        }
    }

    public final AdsState getConsentConfig() {
        return getComponent().getAdsState();
    }

    public final AdRequestList getExtra() {
        return getComponent().getExtraList();
    }

    public final LongTimeoutConfig getTimeoutConfig() {
        return getComponent().getLongTimeoutConfig();
    }

    public final void initWhenReady(MyApplication myApplication, Activity activity, AdCallback callback) {
        ListenerHolder listenerHolder = new ListenerHolder((ListenerHolder)callback, 24);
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
