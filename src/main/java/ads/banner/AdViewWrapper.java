package ads.banner;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import app.ads9.AdResponse;
import app.ads9.ElapsedTimer;
import app.ads8.ViewHolderBinder;

import dispatch.AdShowCallback;

public final class AdViewWrapper extends ElapsedTimer implements ViewHolderBinder {
    public AdView adView;

    public AdViewWrapper(AdView adView) {
        this.adView = adView;
    }

    @Override
    public final AdResponse createResponse() {
        return new AdShowCallback(this, 12);
    }

    @Override
    public final void onShow() {
        System.currentTimeMillis();
    }

    @Override
    public final void onPause() {}

    @Override
    public final void onResume() {}

    @Override
    public final String getAdUnitId() {
        BaseAdView view = this.adView;
        if (view != null) {
            return view.getAdUnitId();
        }
        return null;
    }
}
