/*
 * Wraps a Google AdView as a ViewHolderBinder. show and destroy do nothing, and load only reads
 * the clock. getResponse returns a new AdShowCallback with mode 12, bound to this wrapper.
 */
package ads.banner;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import app.ads9.AdResponse;
import app.ads9.ElapsedTimer;
import app.ads8.ViewHolderBinder;

import adcallbacks.AdShowCallback;

public final class AdViewWrapper extends ElapsedTimer implements ViewHolderBinder {
    public AdView adView;

    public AdViewWrapper(AdView adView) {
        this.adView = adView;
    }

    @Override
    public final AdResponse getResponse() {
        return new AdShowCallback(this, 12);
    }

    @Override
    public final void load() {
        System.currentTimeMillis();
    }

    @Override
    public final void show() {}

    @Override
    public final void destroy() {}

    public final android.view.View getAttachedView() {
        return adView;
    }

    @Override
    public final String getAdUnitId() {
        BaseAdView view = this.adView;
        // The view field is public and mutable, so it is checked for null, which is then returned
        // in place of a unit id.
        if (view != null) {
            return view.getAdUnitId();
        }
        return null;
    }
}
