/*
 * Splash-screen poll task with two modes. Mode 0 works with AdsInitializer, AdMobLoader and
 * InterstitialAdManager; any other mode works with AdsController, AdsManager and
 * UnityInterstitialAdapter. isShutdown answers each poll, and shutdown is the follow-up that
 * starts an interstitial preload and then shows the splash buttons. owner must be the helper type
 * that matches the mode, because each branch casts it.
 */
package app.ads7;

import app.ads9.BaseAdHelper;
import ads.callbacks.InterstitialAdManager;
import loaders.AdMobLoader;
import location.changer.fake.gps.spoof.emulator.SplashAdHelper;
import app.ads4.AdsManager;
import app.ads4.ResultHandler;
import app.ads5.UnityInterstitialAdapter;

public final class ConditionCheckTask {

    /**
     * 0 selects the AdsInitializer path; every other value selects AdsController.
     */
    public final  int        mode;
    public final BaseAdHelper    owner;
    public final SplashAdHelper locator;

    public ConditionCheckTask(BaseAdHelper baseAdHelper, SplashAdHelper splashAdHelper, int i) {
        this.mode = i;
        this.owner = baseAdHelper;
        this.locator = splashAdHelper;
    }

    // True once the configured ad slots report ready.
    public final boolean isShutdown() {
        switch (this.mode) {
            case 0:
                BaseAdHelper helper = this.owner;
                // With the loader enabled, the main slot must be ready. If an interstitial slot is
                // configured, either that slot or the null slot must also report loaded. Any miss
                // returns false.
                if (AdMobLoader.getInstance().isEnabled()) {
                    AdMobLoader loader = AdMobLoader.getInstance();
                    if (!loader.isSlotReady(AdsInitializer.INSTANCE.getAdConfig().slot)) {
                        return false;
                    }
                    if (((AdsInitializer) helper).getTracker2().slot != null) {
                        InterstitialAdManager adManager = InterstitialAdManager.getInstance();
                        if (!adManager.isLoaded(adManager.createConfig().slot)) {
                            adManager.createConfig().getClass();
                            if (!adManager.isLoaded(null)) {
                                return false;
                            }
                        }
                    }
                } else {
                    // Without the loader, readiness depends only on the interstitial slot, and a
                    // null slot counts as ready.
                    InterstitialAdManager adManager2 = InterstitialAdManager.getInstance();
                    if (adManager2.createConfig().slot != null && !adManager2.isLoaded(adManager2.createConfig().slot)) {
                        return false;
                    }
                    adManager2.createConfig().getClass();
                }
                return true;
            // Same checks as mode 0, made against AdsController's slots and the Unity interstitial
            // adapter.
            default:
                BaseAdHelper helper2 = this.owner;
                if (AdsManager.getInstance().hasAdUnit()) {
                    AdsManager adsManager = AdsManager.getInstance();
                    if (!adsManager.isReady(AdsController.INSTANCE.getAdConfig().slot)) {
                        return false;
                    }
                    if (((AdsController) helper2).getTracker2().slot != null) {
                        UnityInterstitialAdapter interstitialAdapter = UnityInterstitialAdapter.getInstance();
                        if (!interstitialAdapter.isReady(interstitialAdapter.createConfig().slot)) {
                            interstitialAdapter.createConfig().getClass();
                            if (!interstitialAdapter.isReady(null)) {
                                return false;
                            }
                        }
                    }
                } else {
                    UnityInterstitialAdapter interstitialAdapter2 = UnityInterstitialAdapter.getInstance();
                    if (interstitialAdapter2.createConfig().slot != null && !interstitialAdapter2.isReady(interstitialAdapter2.createConfig().slot)) {
                        return false;
                    }
                    interstitialAdapter2.createConfig().getClass();
                }
                return true;
        }
    }

    /**
     * Starts the interstitial preload with a ResultHandler for this mode, then shows the splash
     * buttons.
     */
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
                ((AdsController) helper2).getComponent().getBidder().getClass();
                this.locator.showSplashButtons();
                return;
        }
    }
}
