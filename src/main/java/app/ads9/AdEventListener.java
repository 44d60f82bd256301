package app.ads9;

import ads.TaskAdapter;

public interface AdEventListener {

    void onAdLoaded2(AdHandle ad);

    void onAdFailed(TaskAdapter error);

    void onAdClicked();

    void onAdClosed();

    void onAdImpression();

    void onAdVisibilityChanged(boolean visible);

    void onAdExpired();
}
