/*
 * A one-shot pre-draw listener that, on the first pre-draw of an AdMarker activity, either loads
 * the splash ad or starts consent and SDK initialization. Type 0 works through AdsController. Any
 * other type works through AdsInitializer and issues the consent request itself using the User
 * Messaging Platform. Either way, once the SDK is initialized the splash ad loads at once. If it
 * is not initialized, an enabled and allowed activity gets initialization instead, and otherwise a
 * shared loading flag lets the splash ad load at most once. The precondition is that the activity
 * is a SplashActivity, since the cast throws ClassCastException for any other AdMarker.
 */
package app.ads.runtime;

import app.gating.ShowGate;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.nio.charset.StandardCharsets;

import app.ads7.ConsentInfoListener;
import app.ads7.AdsInitializer;
import app.ads7.AdsController;

import listeners.ListenerHolder;

import location.changer.fake.gps.spoof.emulator.SplashActivity;

import app.ads9.AdMarker;

public final class PreDrawGate implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final Activity activity;
    public final int type;

    public PreDrawGate(View view, Activity activity, int type) {
        this.type = type;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final boolean onPreDraw() {
        Activity activity = this.activity;
        View view = this.view;
        switch (this.type) {
            case 0:
                // The listener removes itself first, so it runs once per registration even if a
                // later step throws.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                AdsController adsController = AdsController.INSTANCE;
                adsController.isReady();
                // If initialization has already happened, the gate goes straight to loading the
                // splash ad.
                if (adsController.initialized3.get()) {
                    ((SplashActivity) ((AdMarker) activity)).loadSplashAd();
                } else {
                    if (adsController.getAdsState().isEnabled()) {
                        if (ShowGate.allows(activity)) {
                            // Consent and initialization are left to the controller, and the
                            // splash ad is not loaded from here on this path.
                            adsController.requestConsentAndInit(adsController.application, activity, adsController.pendingCallback);
                            return false;
                        }
                        adsController.getAdsState().getClass();
                    }
                    // getAndSet(true) lets only the first caller through, so loadSplashAd runs at
                    // most once per controller across all gates that reach this line.
                    if (!adsController.loading.getAndSet(true)) {
                        ((SplashActivity) ((AdMarker) activity)).loadSplashAd();
                    }
                }
                // Returning false cancels the current draw pass for this frame.
                return false;
            default:
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                AdsInitializer adsInitializer = AdsInitializer.INSTANCE;
                adsInitializer.isReady();
                if (adsInitializer.sdkInitialized.get()) {
                    ((SplashActivity) ((AdMarker) activity)).loadSplashAd();
                } else {
                    if (adsInitializer.getConsentConfig().isEnabled()) {
                        if (ShowGate.allows(activity)) {
                            Context context = adsInitializer.getAppContext();
                            ListenerHolder listenerHolder = adsInitializer.pendingCallback;
                            // The consent information is taken from the application context, so it
                            // is app-wide state and not tied to this activity.
                            ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(context.getApplicationContext());
                            if (activity != null && (activity instanceof AdMarker)) {
                                adsInitializer.getConsentConfig().getClass();
                                // The under-age tag comes from the consent config and must be set
                                // before the request is built.
                                ConsentRequestParameters parameters = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(adsInitializer.getConsentConfig().isUnderAge()).build();
                                try {
                                    // XOR-decodes an embedded string whose result is not used
                                    byte[] encoded = {10, -53, 114, -108, 8, 88, -20, 26, 23, -64, 112, -124, 3, 95, -47, 55, 30, -63, 66, -113, 9, 98, -10, 48, 12}
                                    ;
                                    byte[] key = {120, -82, 3, -31, 109, 43, -104, 89}
                                    ;
                                    int keyIndex = 0;
                                    for (int index = 0; index < 25; index++) {
                                        if (keyIndex >= 8) {
                                            keyIndex = 0;
                                        }
                                        encoded[index] = (byte) (key[keyIndex] ^ encoded[index]);
                                        keyIndex++;
                                    }
                                    new String(encoded, StandardCharsets.UTF_8);
                                    // The same listener type is registered for both success and
                                    // failure, so both outcomes go back to adsInitializer with
                                    // this activity and callback.
                                    consentInformation.requestConsentInfoUpdate(activity, parameters, new ConsentInfoListener(adsInitializer, activity, listenerHolder), new ConsentInfoListener(adsInitializer, activity, listenerHolder));
                                } catch (Exception e) {
                                    // If the request throws, initialization starts right away
                                    // rather than waiting on consent, and the method returns
                                    // without the canRequestAds check below.
                                    adsInitializer.initWhenReady(adsInitializer.application, activity, listenerHolder);
                                    e.printStackTrace();
                                    return false;
                                }
                            }
                            // This reflects consent already stored from an earlier session, so
                            // initialization can start without waiting for the update request
                            // above.
                            if (consentInformation.canRequestAds()) {
                                adsInitializer.initWhenReady(adsInitializer.application, activity, listenerHolder);
                            }
                            return false;
                        }
                        adsInitializer.getConsentConfig().getClass();
                    }
                    if (!adsInitializer.loading.getAndSet(true)) {
                        ((SplashActivity) ((AdMarker) activity)).loadSplashAd();
                    }
                }
                return false;
        }
    }
}
