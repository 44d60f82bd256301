/*
 * Handles dialog show events by dispatching on a kind code fixed at construction. Kind 0
 * configures a privacy web view and loads a fixed policy page. Kinds 1 and 2 close a helper's
 * primary dialog, but only while an app-open manager still holds an activity reference and its own
 * dialog is showing. Kind 3 and the default set the AdDisplayState flag that DialogDismissListener
 * clears, and kind 3 also changes the activity window's system UI visibility.
 */
package app.ui.dialog;

import ads.appopen.AppOpenManager;

import app.ads7.AdsController;
import app.ads7.AdsInitializer;
import app.callbacks2.MapStyleDialog;
import app.messaging.MessageHandler;
import app.ui.AppOpenAdManager;
import app.update.AdDisplayState;

import app.ads.dialog.AdDialogHelper;
import web.PrivacyWebView;

import location.ui.helpers.ActionHandler;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;
import android.webkit.WebSettings;

import java.nio.charset.StandardCharsets;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final int kind;
    public final Object target;

    public DialogShowListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        Object obj = target;
        switch (kind) {
            case 0: {
                PrivacyWebView webView = (PrivacyWebView) obj;
                WebSettings webSettings = webView.getSettings();
                // JavaScript is enabled for the page, wide viewport with overview mode scales it
                // to the dialog width, and LOAD_NO_CACHE skips the cache so each show loads the
                // page from the network.
                webSettings.setJavaScriptEnabled(true);
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setSupportZoom(true);
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                // Setting a plain WebViewClient keeps link navigation inside this web view instead
                // of handing it to an external browser.
                webView.setWebViewClient(new android.webkit.WebViewClient());
                webView.loadUrl("https://www.app-privacy.example/Privacy.html");
                return;
            }
            case 1: {
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) ((MessageHandler) obj).data;
                // Both checks must pass, a non-null resumed activity reference and a non-null,
                // showing full-screen dialog; otherwise the show event does nothing.
                if (appOpenAdManager.resumedActivity != null) {
                    Dialog dialog2 = appOpenAdManager.fullScreenDialog;
                    if (dialog2 != null && dialog2.isShowing()) {
                        AdDialogHelper helper = AdsController.INSTANCE.getAdsState().dialogHelper;
                        Activity activity = (Activity) appOpenAdManager.resumedActivity.get();
                        // Showing this dialog therefore closes the ads state helper's primary
                        // dialog while the manager's full-screen dialog is up.
                        helper.dismissPrimaryDialog();
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                // Uses the same gating as kind 1, but the manager comes from the handler's target
                // field and the helper from AdsInitializer's consent config.
                AppOpenManager admob = (AppOpenManager) ((ActionHandler) obj).target;
                if (admob.currentActivityRef != null) {
                    Dialog dialog3 = admob.primaryDialog;
                    if (dialog3 != null && dialog3.isShowing()) {
                        AdDialogHelper helper2 = AdsInitializer.INSTANCE.getConsentConfig().dialogHelper;
                        Activity activity2 = (Activity) admob.currentActivityRef.get();
                        helper2.dismissPrimaryDialog();
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                AdDisplayState adDisplayState = (AdDisplayState) obj;
                // Paired with the set(false) in DialogDismissListener kind 5 and its default
                // branch.
                adDisplayState.flag.set(true);
                byte[] data = {};
                byte[] key = {};
                for (int i = 0; i < data.length; i++) {
                    data[i] = (byte) (key[i % 8] ^ data[i]);
                }
                new String(data, StandardCharsets.UTF_8);
                // activity must be non-null here, and DialogDismissListener's default branch sets
                // it to null on dismiss. A null window only skips the visibility change.
                Window window = adDisplayState.activity.getWindow();
                if (window != null) {
                    window.getDecorView().setSystemUiVisibility(2054);
                }
                if (adDisplayState.getOwner() != null) {
                    adDisplayState.getOwner().getClass();
                    return;
                }
                return;
            }
            default: {
                // Works like kind 3, but the state is reached through the dialog's displayState
                // and the window is left unchanged.
                AdDisplayState adDisplayState2 = (AdDisplayState) ((MapStyleDialog) obj).displayState;
                adDisplayState2.flag.set(true);
                AdDisplayState adDisplayState3 = AdDisplayState.instance;
                byte[] data = {};
                byte[] key = {};
                for (int i = 0; i < data.length; i++) {
                    data[i] = (byte) (key[i % 8] ^ data[i]);
                }
                new String(data, StandardCharsets.UTF_8);
                if (adDisplayState2.getOwner() != null) {
                    adDisplayState2.getOwner().getClass();
                    return;
                }
                return;
            }
        }
    }
}
