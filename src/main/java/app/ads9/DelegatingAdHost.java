/*
 * Forwards each call to a delegate cast to BaseAdHelper, and returns null, false or version 1 when
 * there is no delegate. The shared EMPTY instance starts with no delegate; the public delegate
 * field decides what every caller of EMPTY sees. A delegate of any other type makes the cast throw
 * ClassCastException.
 */
package app.ads9;

import android.content.Context;

import app.ads8.AdRenderer;
import app.banner.NetworkConfig;
import app.ads.runtime.AdConfigBuilder;
import app.messaging.LocationDialogListener;
import location.ui.helpers.PermissionDialogListener;
import state.Privacy;
import location.changer.fake.gps.spoof.emulator.SplashAdHelper;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import app.location.ActivityAdCallback;

public final class DelegatingAdHost implements AdComponentFactory {
    public static final DelegatingAdHost EMPTY = new DelegatingAdHost();

    public Object delegate;

    public DelegatingAdHost(Object delegate) {
        this.delegate = delegate;
    }

    public Context getContext() {
        BaseAdHelper baseAd = (BaseAdHelper) delegate;
        return baseAd != null ? baseAd.getAppContext() : null;
    }


    public MyApplication getApplication() {
        BaseAdHelper baseAd = (BaseAdHelper) delegate;
        return baseAd != null ? baseAd.application : null;
    }


    public AdSource getComponent() {
        BaseAdHelper baseAd = (BaseAdHelper) delegate;
        return baseAd != null ? baseAd.getComponent() : null;
    }

    public NetworkConfig getNetwork() {
        BaseAdHelper baseAd = (BaseAdHelper) delegate;
        return baseAd != null ? baseAd.getComponent().getSize() : null;
    }

    /**
     * The delegate's isReady runs first, so a delegate without a component throws here instead of
     * returning.
     */
    public boolean isReady() {
        BaseAdHelper baseAd = (BaseAdHelper) delegate;
        if (baseAd != null) {
            baseAd.isReady();
            return true;
        }
        return false;
    }

    @Override
    public LocationDialogListener getTracker() {
        AdComponentFactory baseAd = (BaseAdHelper) delegate;
        return baseAd != null ? baseAd.getTracker() : null;
    }

    @Override
    public AdConfigBuilder getBanner() {
        AdComponentFactory baseAd = (BaseAdHelper) delegate;
        return baseAd != null ? baseAd.getBanner() : null;
    }

    @Override
    public AdRenderer getInterstitial() {
        AdComponentFactory baseAd = (BaseAdHelper) delegate;
        return baseAd != null ? baseAd.getInterstitial() : null;
    }

    @Override
    public PermissionDialogListener getNative() {
        AdComponentFactory baseAd = (BaseAdHelper) delegate;
        return baseAd != null ? baseAd.getNative() : null;
    }

    @Override
    public Privacy getRewarded() {
        AdComponentFactory baseAd = (BaseAdHelper) delegate;
        return baseAd != null ? baseAd.getRewarded() : null;
    }

    @Override
    public ActivityAdCallback getSettings() {
        AdComponentFactory baseAd = (BaseAdHelper) delegate;
        return baseAd != null ? baseAd.getSettings() : null;
    }

    @Override
    public int getVersion() {
        AdComponentFactory baseAd = (BaseAdHelper) delegate;
        return baseAd != null ? baseAd.getVersion() : 1;
    }

    @Override
    public AdComponentFactory withContext(MyApplication application, AdSource ah) {
        // Always throws instead of forwarding; only withConfig passes its call through to the
        // delegate.
        throw null;
    }

    @Override
    public AdComponentFactory withConfig(SplashAdHelper helper) {
        AdComponentFactory b = (BaseAdHelper) delegate;
        return b != null ? b.withConfig(helper) : null;
    }

    public DelegatingAdHost() {
    }

}
