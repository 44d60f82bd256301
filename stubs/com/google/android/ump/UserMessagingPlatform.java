// Stand-in for UMP consent (UserMessagingPlatform)
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Consent is not required here: an update succeeds, after which ads may be requested; no form shows. */
public final class UserMessagingPlatform {
    private static boolean updated;

    private static final ConsentInformation INFORMATION = new ConsentInformation() {
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
            // Always succeeds and ignores the parameters, where the real SDK asks a server and can
            // report failure.
            new Handler(Looper.getMainLooper()).post(() -> {
                updated = true;
                success.onConsentInfoUpdateSuccess();
            });
        }

        public boolean canRequestAds() { return updated; }
    };

    public static ConsentInformation getConsentInformation(Context context) {
        return INFORMATION;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
