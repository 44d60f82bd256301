/*
 * Adapts Google Mobile Ads full-screen events for either an interstitial ad or an app-open ad into
 * one shared RewardedFullScreenCallback, and the constructor used decides which kind. On dismissal
 * or a failed show it first detaches itself from the ad and clears the owning manager's
 * pendingCallback, and only then forwards the event. Clicks, impressions and shown events are
 * forwarded in both modes. An interstitial click also records a display through AdController. The
 * delegate is given a WeakReference to the application context, not to the activity.
 */
package ads.callbacks;

import app.ads5.AdEventForwarder;
import app.ads5.UnityInterstitialRequest;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.ref.WeakReference;

import app.ads7.AdsInitializer;

import ads.AdEventHost;
import ads.RewardedFullScreenCallback;

import app.ads6.AdOptions;

import app.ads9.AdController;
import app.ads9.AdHandle;

import ads.appopen.AppOpenAdHolder;
import ads.appopen.AppOpenManager;

public final class FullScreenListener extends FullScreenContentCallback {
    public final RewardedFullScreenCallback delegate;
    public final AdEventHost owner;
    /**
     * Holds the InterstitialAdHolder or AppOpenAdHolder passed in, and is cast back according to
     * mode in the dismiss and failure handlers.
     */
    public final AdHandle adObject;
    /**
     * The interstitial constructor sets 0 and the app-open constructor sets 1. Every switch
     * handles any value other than 0 the same way as 1.
     */
    public final int mode;

    public FullScreenListener(InterstitialAdManager instance, WeakReference reference, UnityInterstitialRequest unityListener, AdEventForwarder interstitialListener, InterstitialAdHolder interstitialAdHolder) {
        super();
        this.mode = 0;
        this.owner = (AdEventHost) instance;
        this.adObject = (AdHandle) interstitialAdHolder;
        // The weak reference must still hold the activity here. If it has been cleared, get()
        // returns null and the getApplicationContext call throws NullPointerException.
        Context applicationContext = ((Activity) reference.get()).getApplicationContext();
        // Throws NullPointerException right away when no manager was passed, before the delegate
        // is built with it.
        instance.getClass();
        // Wraps the application context rather than the activity, so the delegate never holds the
        // activity itself.
        WeakReference holderRef = new WeakReference(applicationContext);
        this.delegate = new RewardedFullScreenCallback(instance, interstitialListener, unityListener, holderRef);
    }

    public FullScreenListener(AppOpenManager instance, WeakReference reference, AdOptions unityListener, AdEventForwarder interstitialListener, AppOpenAdHolder holder) {
        super();
        this.mode = 1;
        this.owner = (AdEventHost) instance;
        this.adObject = (AdHandle) holder;
        Context applicationContext = ((Activity) reference.get()).getApplicationContext();
        instance.getClass();
        WeakReference holderRef = new WeakReference(applicationContext);
        this.delegate = new RewardedFullScreenCallback(instance, interstitialListener, unityListener, holderRef);
    }

    @Override
    public final void onAdClicked() {
        switch (this.mode) {
            case 0:
                this.delegate.onAdClicked();
                ((InterstitialAdManager) this.owner).getClass();
                // Only the interstitial branch records a display on click. App-open clicks are
                // only forwarded.
                AdController.recordDisplay();
                AdsInitializer.INSTANCE.getTracker().getClass();
                break;
            default:
                this.delegate.onAdClicked();
                break;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.mode) {
            case 0:
                InterstitialAdHolder holder = (InterstitialAdHolder) this.adObject;
                InterstitialAd interstitialAd = holder.interstitialAd;
                if (interstitialAd != null) {
                    // Detaching the callback stops the ad from sending further events to this
                    // listener after it has been dismissed.
                    interstitialAd.setFullScreenContentCallback(null);
                }
                // The interstitial holder also drops its ad reference, so the dismissed ad cannot
                // be shown again from it. The app-open branch below keeps holder2.appOpenAd.
                holder.interstitialAd = null;
                ((InterstitialAdManager) this.owner).pendingCallback = null;
                // The owner's pendingCallback is cleared before the delegate hears of the
                // dismissal.
                this.delegate.onAdDismissedFullScreenContent();
                break;
            default:
                AppOpenAdHolder holder2 = (AppOpenAdHolder) this.adObject;
                AppOpenAd appOpenAd = holder2.appOpenAd;
                if (appOpenAd != null) {
                    appOpenAd.setFullScreenContentCallback(null);
                }
                ((AppOpenManager) this.owner).pendingCallback = null;
                this.delegate.onAdDismissedFullScreenContent();
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.mode) {
            case 0:
                // On a failed show the holder keeps its interstitialAd reference and only the
                // callback is detached, unlike on dismissal.
                InterstitialAd interstitialAd = ((InterstitialAdHolder) this.adObject).interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(null);
                }
                ((InterstitialAdManager) this.owner).pendingCallback = null;
                this.delegate.onAdFailedToShowFullScreenContent(adError);
                break;
            default:
                AppOpenAdHolder holder = (AppOpenAdHolder) this.adObject;
                AppOpenAd appOpenAd = holder.appOpenAd;
                if (appOpenAd != null) {
                    appOpenAd.setFullScreenContentCallback(null);
                }
                ((AppOpenManager) this.owner).pendingCallback = null;
                this.delegate.onAdFailedToShowFullScreenContent(adError);
                break;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.mode) {
            case 0:
                this.delegate.onAdImpression();
                break;
            default:
                this.delegate.onAdImpression();
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.mode) {
            case 0:
                this.delegate.onAdShowedFullScreenContent();
                break;
            default:
                this.delegate.onAdShowedFullScreenContent();
                break;
        }
    }
}
