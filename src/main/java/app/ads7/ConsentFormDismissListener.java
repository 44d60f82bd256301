/*
 * After the consent form is dismissed, with or without a FormError, ad setup resumes by calling
 * initWhenReady with the owner's stored application and the saved activity and callback.
 */
package app.ads7;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import listeners.ListenerHolder;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final AdsInitializer owner;
    public final Activity activity;
    public final ListenerHolder callback;

    public ConsentFormDismissListener(AdsInitializer adsInitializer, Activity activity2, ListenerHolder listenerHolder) {
        this.owner = adsInitializer;
        this.activity = activity2;
        this.callback = listenerHolder;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        this.owner.initWhenReady(this.owner.application, this.activity, this.callback);
    }
}
