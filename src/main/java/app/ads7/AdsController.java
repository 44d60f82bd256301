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
import app.ads9.AdMarker;
import app.ads9.AdNetwork;
import app.ads9.AdSource;
import app.ads9.BaseAdHelper;
import app.ads9.DelegatingAdHost;
import app.callback.AdCallback;
import app.config.AdsState;
import app.config.FullScreenAd;
import app.dispatch2.ConsumerTask;
import app.holder.ListenerHolder;
import app.listener.AdListener2;
import app.messaging.AdSettings;
import app.nativead.NativeAdLoader;
import app.settings.SettingsProvider;
import app.slot.AdSlot;
import app.tasks.ActivityTask;
import app.text.AdLog;
import app.timing.DelayedTask;
import app.ui.AppOpenAdManager;
import app.units.AdTracker;
import app.units.AdUnit;
import ads.unity.banner.UnityBannerManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import location.changer.fake.gps.spoof.emulator.SplashAdHelper;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class AdsController extends BaseAdHelper {

    public final AtomicBoolean initialized3 = new AtomicBoolean(false);

    public final AtomicBoolean initStarted = new AtomicBoolean(false);

    public String gameId = null;

    public static final AdsController INSTANCE = new AdsController();


    public AdListener2 pendingListener = null;


    @Override
    public final int getVersion() {
        return 4;
    }

    @Override
    public final AdRenderer getInterstitial() {
        return UnityInterstitialAdapter.getInstance();
    }

    @Override
    public final AdTracker getTracker() {
        return AdProvider.INSTANCE;
    }

    @Override
    public final NativeAdLoader getNative() {

        return UnityBannerManager.getInstance();
    }


    @Override
    public final FullScreenAd getRewarded() {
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
    public final AdSettings getSettings() {
        return SettingsProvider.INSTANCE;
    }

    @Override

    public final AdConfigBuilder getBanner() {

        return new AdConfigBuilder(0);

    }


    @Override
    public final AdNetwork withContext(MyApplication context, AdSource source) {
        if (!(source instanceof ResolvedAdConfig)) {
            byte[] bArr2 = {};
            byte[] bArr3 = {};
            int i = 0;
            int k = 0;
            // XOR-decodes the exception message with a repeating key
            while (i < 39) {
                if (k >= 8) {
                    k = 0;
                }
                bArr2[i] ^= bArr3[k];
                i++;
                k++;
            }
            throw new IllegalArgumentException(new String(bArr2, StandardCharsets.UTF_8));
        }

        this.initialized3.set(true);

        ResolvedAdConfig config = (ResolvedAdConfig) source;

        this.application = context;
        this.adSource = config;

        AtomicBoolean initStarted = this.initStarted;

        if (!initStarted.getAndSet(true)) {
            context.addStateListener(new ActivityLifecycleTracker(0));
        }

        isReady();

        if (!initStarted.getAndSet(true)) {
            context.addStateListener(new ActivityLifecycleTracker(0));
        }

        final AdsController self = this;

        AdsManager.getInstance().postOrRunNow(new StartupTask2(self, context, 1));
        isReady();


        if (this.initialized.get()) {

            AdsManager.getInstance().postLater(new StartupTask2(self, context, 0));

        } else {

            final AdListener2 slotConsumer = this.pendingListener = new AdListener2(9);

            if (this.getComponent() != null) {
                this.showAd(context, null, slotConsumer);
            }
        }


        return this;
    }

    @Override
    public final AdNetwork loadAll(SplashAdHelper splashAdHelper) {
        isReady();
        if (this.application != null && this.adSource != null) {
            byte[] bArr = {};
            byte[] bArr2 = {};
            int i = 0;
            int k = 0;
            while (i < 25) {
                if (k >= 8) {
                    k = 0;
                }
                bArr[i] ^= bArr2[k];
                i++;
                k++;
            }
            new String(bArr, StandardCharsets.UTF_8);
            boolean enabled = UnityInterstitialAdapter.getInstance().isEnabled();
            BaseAdHelper instance = AdsController.INSTANCE;
            if (enabled) {
                UnityInterstitialAdapter.getInstance();
                instance.getBannerState().mainSlot.setMode(4);
            }
            if (getInterstitialState().slot != null) {
                getInterstitialState().slot.setMode(4);
            }
            getInterstitialState();
            if (getAdsState().slot != null) {
                getAdsState().slot.setMode(1);
            }
            if (getRewardedState().slot != null) {
                getRewardedState().slot.setMode(4);
            }
            if (getComponent().getOpenUnit().slot != null) {
                getComponent().getOpenUnit().slot.setMode(1);
            }
            for (AdUnit unit : (ArrayList<AdUnit>) getComponent().getPrimaryUnits().units) {
                unit.slot.setMode(4);
            }
            for (AdUnit unit : (ArrayList<AdUnit>) getComponent().getSecondaryUnits().units) {
                unit.slot.setMode(1);
            }
            if (UnityInterstitialAdapter.getInstance().isEnabled()) {
                UnityInterstitialAdapter adapter = UnityInterstitialAdapter.getInstance();
                MyApplication app = this.application;
                AdSlot mainSlot = instance.getBannerState().mainSlot;
                adapter.load(app, new AdRequestBase(mainSlot, false, true));
                if (getInterstitialState().slot != null) {
                    UnityBannerManager.getInstance().attach(this.application, getInterstitialState().slot);
                }
            } else {
                UnityBannerManager manager = UnityBannerManager.getInstance();
                MyApplication app = this.application;
                synchronized (manager.lock) {
                    manager.load(app, null);
                }
            }
            int maxWait = getComponent().getMaxWait();
            int delay = getComponent().getInitialDelay();
            LoadCallbackTask task = new LoadCallbackTask(this, splashAdHelper, 1);
            Handler handler = new Handler();
            long start = System.currentTimeMillis();
            handler.postDelayed(new DelayedTask(task, start, maxWait, handler), delay);
        } else {
            byte[] bArr = {};
            byte[] bArr2 = {};
            int i = 0;
            int k = 0;
            while (i < 80) {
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


    public final void loadAds(MyApplication context, Activity activity, final AdCallback callback) {

        isReady();
        AdLog.build(new byte[]{}, new byte[]{});


        if (!this.initialized.getAndSet(true)) {


            if (context.isMainProcess()) {
                AdsController adsController = this;
                adsController.getComponent().getAppId();
                if (adsController.getComponent().isTestMode()) {
                    gameId = AdLog.build(new byte[]{}, new byte[]{});
                }

                UnityAds.initialize(context.getApplicationContext(), gameId, getComponent().isTestMode(), new UnityInitListener(context, (ListenerHolder) callback));
            } else if (AdsManager.getInstance().isMainThread()) {
                DelegatingAdHost adProvider = new DelegatingAdHost(null);
                ((ListenerHolder) callback).deliver(adProvider);
            } else
                AdsManager.getInstance().postToMainThread(new ConsumerTask((ListenerHolder) callback, 21));

        }


        if (activity != null) {

            if (activity instanceof AdMarker) {

                if (!this.loading.getAndSet(true)) {
                    AdsManager.getInstance().postToMainThread(new ActivityTask(activity, 3));

                }

            }
        }

    }

    public final AdsState getAdsState() {
        return this.getComponent().getAdsState();
    }

    public final void showAd(MyApplication context, Activity activity, final AdCallback callback) {


        final AdsController self = this;

        final ListenerHolder adCallback2 = new ListenerHolder((AdListener2) callback, 25);

        // Check if the provider is initialized
        if (self.initialized3.get()) {
            if (AdsManager.getInstance().isMainThread()) {
                AdsManager.getInstance().postOrRunNow(new ProxyInitTask(self, context, activity, adCallback2, 0));
            } else {

                self.loadAds(context, activity, adCallback2);
            }


        } else {
            AdsManager.getInstance().postLater(new ProxyInitTask(self, context, activity, adCallback2, 1));

        }


    }
}
