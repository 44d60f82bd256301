/*
 * Receives ad lifecycle events; every callback except onAdVisibilityChanged has an empty default,
 * so implementers need to supply only that one.
 */
package app.ads9;

import ads.TaskAdapter;

public interface AdEventListener {

    default void onAdLoaded2(AdHandle ad) {
    }

    default void onAdFailed(TaskAdapter error) {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onAdImpression() {
    }

    void onAdVisibilityChanged(boolean visible);

    default void onAdExpired() {
    }
}
