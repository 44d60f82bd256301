package adcallbacks;

import app.ads9.AdResponse;
import ads.banner.AdViewWrapper;

/** Kind 12: the response of a loaded banner AdView; kind 13: the reward a rewarded ad paid out (target is its RewardItem). */
public final class AdShowCallback implements AdResponse, app.messaging.ResultData {
    public final Object target;
    public final int kind;

    public AdShowCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public String getDescription() {
        if (!(target instanceof AdViewWrapper)) return null;
        AdViewWrapper wrapper = (AdViewWrapper) target;
        return wrapper.adView != null ? wrapper.adView.getResponseInfo().getMediationAdapterClassName() : null;
    }

    @Override
    public String toString() {
        if (!(target instanceof AdViewWrapper)) return "";
        AdViewWrapper wrapper = (AdViewWrapper) target;
        return wrapper.adView != null ? wrapper.adView.getResponseInfo().toString() : "";
    }
}
