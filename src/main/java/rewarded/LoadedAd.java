/*
 * Wraps a RewardedAd as an AdHandle. load, show and destroy do nothing and getResponse returns
 * null; getAdUnitId is the only method that reads the wrapped ad.
 */
package rewarded;

import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads9.AdHandle;
import app.ads9.AdResponse;

/** A loaded rewarded ad as the dispatcher keeps it. */
public final class LoadedAd implements AdHandle {
    public final RewardedAd ad;

    public LoadedAd(RewardedAd ad) {
        this.ad = ad;
    }

    @Override
    public void load() {
    }

    @Override
    public void show() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public AdResponse getResponse() {
        return null;
    }

    @Override
    public String getAdUnitId() {
        // A null ad gives a null unit id rather than a NullPointerException.
        return ad != null ? ad.getAdUnitId() : null;
    }
}
