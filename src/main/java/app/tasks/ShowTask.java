/*
 * Runnable that runs once a pre-show dialog's wait is over. It closes the request's dialog, then
 * shows the interstitial through the owner, but only if the activity is still reachable. Kind 1
 * casts the owner to the Unity adapter, and every other kind casts it to the AdMob manager. If the
 * weak reference has been cleared, the callback is sent a failure with a null argument and a
 * visibility change to false instead.
 */
package app.tasks;

import android.app.Activity;
import android.app.Dialog;


import ads.callbacks.InterstitialAdManager;
import app.ads5.AdEventForwarder;
import app.ads5.UnityInterstitialAdapter;
import app.ads5.UnityInterstitialRequest;
import location.ui.helpers.ResultCallback;

/** After the pre-show dialog's time: closes the dialog and shows the interstitial (kind 1 Unity, 6 AdMob). */
public final class ShowTask implements Runnable {
    public final Object owner;
    public final UnityInterstitialRequest request;
    public final java.lang.ref.Reference activityRef;
    public final Activity activity;
    public final AdEventForwarder forwarder;
    public final ResultCallback callback;
    public final int kind;

    public ShowTask(Object owner, UnityInterstitialRequest request, java.lang.ref.Reference activityRef, Activity activity,
                    AdEventForwarder forwarder, ResultCallback callback, int kind) {
        this.owner = owner;
        this.request = request;
        this.activityRef = activityRef;
        this.activity = activity;
        this.forwarder = forwarder;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Dialog dialog = request.dialog;
        // Dismissing is wrapped so that an exception from the dialog is printed and the show step
        // still runs.
        try {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reads the weak reference, not the strong activity field, so that a collected activity
        // shows up as null.
        Activity current = (Activity) activityRef.get();
        if (current == null) {
            callback.onAdFailed(null);
            callback.onAdVisibilityChanged(false);
        } else if (kind == 1) {
            ((UnityInterstitialAdapter) owner).showInterstitial(current, request, forwarder);
        } else {
            ((InterstitialAdManager) owner).showInterstitial(current, request, forwarder);
        }
    }
}
