/*
 * Handles the result of a consent-info update. On failure it goes straight to initWhenReady. On
 * success it asks the User Messaging Platform to show the consent form if one is required, which
 * passes control on to ConsentFormDismissListener.
 */
package app.ads7;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import listeners.ListenerHolder;

public final class ConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final AdsInitializer owner;
    public final Activity activity;
    public final ListenerHolder callback;

    public ConsentInfoListener(AdsInitializer adsInitializer, Activity activity2, ListenerHolder listenerHolder) {
        this.owner = adsInitializer;
        this.activity = activity2;
        this.callback = listenerHolder;
    }

    /**
     * A failed update does not block ads; initialization proceeds without showing a form.
     */
    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        this.owner.initWhenReady(this.owner.application, this.activity, this.callback);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        AdsInitializer owner2 = this.owner;
        owner2.getClass();
        // The dismiss listener is called whether or not a form was actually shown, so both
        // outcomes reach initWhenReady.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this.activity, new ConsentFormDismissListener(owner2, this.activity, this.callback));
    }
}
