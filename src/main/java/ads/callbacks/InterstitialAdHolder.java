/*
 * Wraps one Google Mobile Ads interstitial for the EventListener contract; load only reads the
 * clock, show and destroy do nothing, and the manager reads interstitialAd directly to show the
 * ad.
 */
package ads.callbacks;

import app.ads9.AdResponse;

import app.libraries.TaggedWrapper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import location.ui.helpers.EventListener;

public final class InterstitialAdHolder implements EventListener {
    
    public InterstitialAd interstitialAd;

    @Override
    public final void load() {
        System.currentTimeMillis();
    }

    @Override
    public final void show() {
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final AdResponse getResponse() {
        return new TaggedWrapper(this, 18);
    }

    @Override
    public final String getAdUnitId() {
        // Yields null until interstitialAd is set, so callers must allow for a missing unit id.
        return interstitialAd != null ? interstitialAd.getAdUnitId() : null;
    }
}
