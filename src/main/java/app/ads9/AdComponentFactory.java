/*
 * Declares a factory that takes the application and an AdSource, then a SplashAdHelper config, and
 * hands out one component for each ad kind, plus a version number.
 */
package app.ads9;

import location.ui.helpers.PermissionDialogListener;
import location.changer.fake.gps.spoof.emulator.SplashAdHelper;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import app.messaging.LocationDialogListener;
import app.ads.runtime.AdConfigBuilder;
import app.ads8.AdRenderer;
import state.Privacy;
import app.location.ActivityAdCallback;

public interface AdComponentFactory {
    /**
     * Returns a factory instead of void, so withContext and withConfig calls can be chained before
     * the getters.
     */
    AdComponentFactory withContext(MyApplication app, AdSource ads);
    AdComponentFactory withConfig(SplashAdHelper config);
    int getVersion();
    AdConfigBuilder getBanner();
    AdRenderer getInterstitial();
    Privacy getRewarded();
    PermissionDialogListener getNative();
    LocationDialogListener getTracker();
    ActivityAdCallback getSettings();
}
