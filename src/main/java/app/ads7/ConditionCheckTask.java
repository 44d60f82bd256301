package app.ads7;

import app.ads9.BaseAdHelper;
import ads.callbacks.InterstitialAdManager;
import loaders.AdMobLoader;
import location.changer.fake.gps.spoof.emulator.SplashAdHelper;
import managers.AdsManager;
import app.ads4.ResultHandler;
import app.glide.Scheduler;
import app.ads5.UnityInterstitialAdapter;

public final class ConditionCheckTask extends Scheduler {

    public final  int        mode;
    public final BaseAdHelper    owner;
    public final SplashAdHelper locator;

    public ConditionCheckTask(BaseAdHelper baseAdHelper, SplashAdHelper splashAdHelper, int i) {
        this.mode = i;
        this.owner = baseAdHelper;
        this.locator = splashAdHelper;
    }

    // True once the configured ad slots report ready.
    @Override
    public final boolean isShutdown() {
        switch (this.mode) {
            case 0:
                BaseAdHelper helper = this.owner;
                if (AdMobLoader.getInstance().isEnabled()) {
                    AdMobLoader loader = AdMobLoader.getInstance();
                    if (!loader.isSlotReady(AdsInitializer.INSTANCE.getAdConfig().slot)) {
                        return false;
                    }
                    if (((AdsInitializer) helper).getTracker2().slot != null) {
                        InterstitialAdManager adManager = InterstitialAdManager.getInstance();
                        if (!adManager.isSlotReady(adManager.getConfig().slot)) {
                            adManager.getConfig().getClass();
                            if (!adManager.isSlotReady(null)) {
                                return false;
                            }
                        }
                    }
                } else {
                    InterstitialAdManager adManager2 = InterstitialAdManager.getInstance();
                    if (adManager2.getConfig().slot != null && !adManager2.isSlotReady(adManager2.getConfig().slot)) {
                        return false;
                    }
                    adManager2.getConfig().getClass();
                }
                return true;
            default:
                BaseAdHelper helper2 = this.owner;
                if (AdsManager.getInstance().hasAdUnit()) {
                    AdsManager adsManager = AdsManager.getInstance();
                    if (!adsManager.isSlotReady(AdsController.INSTANCE.getAdConfig().slot)) {
                        return false;
                    }
                    if (((AdsController) helper2).getTracker2().slot != null) {
                        UnityInterstitialAdapter interstitialAdapter = UnityInterstitialAdapter.getInstance();
                        if (!interstitialAdapter.isSlotReady(interstitialAdapter.getConfig().slot)) {
                            interstitialAdapter.getConfig().getClass();
                            if (!interstitialAdapter.isSlotReady(null)) {
                                return false;
                            }
                        }
                    }
                } else {
                    UnityInterstitialAdapter interstitialAdapter2 = UnityInterstitialAdapter.getInstance();
                    if (interstitialAdapter2.getConfig().slot != null && !interstitialAdapter2.isSlotReady(interstitialAdapter2.getConfig().slot)) {
                        return false;
                    }
                    interstitialAdapter2.getConfig().getClass();
                }
                return true;
        }
    }

    @Override
    public final void shutdown() {
        switch (this.mode) {
            case 0:
                BaseAdHelper helper = this.owner;
                ((AdsInitializer) helper).getClass();
                InterstitialAdManager.getInstance().preloadAd(((AdsInitializer) helper).application, new ResultHandler(1));
                ((AdsInitializer) helper).getLogger().getClass();
                ((AdsInitializer) helper).getTimeoutConfig().getClass();
                this.locator.showSplashButtons();
                return;
            default:
                BaseAdHelper helper2 = this.owner;
                ((AdsController) helper2).getClass();
                UnityInterstitialAdapter.getInstance().loadAd(((AdsController) helper2).application, new ResultHandler(2));
                ((AdsController) helper2).getLogger().getClass();
                ((AdsController) helper2).getComponent().getLongTimeoutConfig().getClass();
                this.locator.showSplashButtons();
                return;
        }
    }
}
