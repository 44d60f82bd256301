package location.ui.helpers;

import ads.TaskAdapter;

import app.ads9.AdEventListener;
import app.ads9.AdHandle;

/**
 * An ad flow's end: onAdVisibilityChanged(false) once the ad is gone or failed; the other events
 * are optional.
 */
public interface ResultCallback extends AdEventListener {
    default void onAdLoaded2(AdHandle ad) {}

    default void onAdFailed(TaskAdapter error) {}

    default void onAdClicked() {}

    default void onAdClosed() {}

    default void onAdImpression() {}

    default void onAdExpired() {}
}
