/*
 * Ad-load callback that keeps the last loaded ad in banner; an error leaves banner as it was.
 */
package app.lifecycle.util;

import app.billing.NativeAdWrapper;

import app.ads9.ExtendedAdLoadCallback;

import app.ads9.AdHandle;

import ads.TaskAdapter;

import app.ads8.ViewHolderBinder;

public final class LifecycleObserverAdapter implements ExtendedAdLoadCallback {
    public final NativeAdWrapper delegate;
    public ViewHolderBinder banner;

    public LifecycleObserverAdapter(NativeAdWrapper receiver) {
        this.delegate = receiver;
    }

    @Override
    public final void onLoaded(AdHandle ad) {
        // The cast throws ClassCastException for any other handle type, and each load replaces the
        // earlier value.
        banner = (ViewHolderBinder) ad;
    }

    @Override
    public final void onError(TaskAdapter error) {
    }
}
