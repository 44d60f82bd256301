/*
 * Full-screen dialog whose window setup is the same for both modes: if the ads state has
 * orientation -1 and a window exists, it removes the title, stretches and centres the window, sets
 * immersive system UI flags and a transparent status bar, and then calls super.onCreate. The two
 * modes differ only in the layout they take from the ads state and in whether the dialog can be
 * cancelled. host.data must be an AppOpenAdManager, or the cast in onCreate throws.
 */
package app.ui;

import app.messaging.MessageHandler;

import compat.WindowUtils;

import app.ads7.AdsController;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.Gravity;

// Mode 0 is not cancelable; any other mode can be cancelled by touching outside.
public final class FullScreenDialog extends Dialog {

    /**
     * Copied from the constructor's flag argument; 0 selects the layoutNoCancel branch.
     */
    public final int mode;
    public final MessageHandler host;

    public FullScreenDialog(MessageHandler host, Context context, int theme, int flag) {
        super(context, theme);
        this.mode = flag;
        this.host = host;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Window window;
        WindowManager.LayoutParams attrs;
        switch (mode) {
            case 0: {
                MessageHandler handler = host;
                ((AppOpenAdManager) handler.data).getClass();
                AdsController ctrl = AdsController.INSTANCE;
                // requestWindowFeature must run before any content is set, so this block comes
                // before setContentView; it runs only when orientation is -1.
                if (ctrl.getAdsState().orientation == -1 && (window = getWindow()) != null) {
                    // Feature 1 is Window.FEATURE_NO_TITLE.
                    requestWindowFeature(1);
                    attrs = window.getAttributes();
                    // -1 is LayoutParams.MATCH_PARENT, and gravity 17 is Gravity.CENTER.
                    attrs.width = -1;
                    attrs.height = -1;
                    attrs.gravity = 17;
                    window.setAttributes(attrs);
                    window.setGravity(Gravity.CENTER);
                    // 3334 combines the View flags IMMERSIVE_STICKY, LAYOUT_FULLSCREEN,
                    // LAYOUT_STABLE, FULLSCREEN and HIDE_NAVIGATION.
                    window.getDecorView().setSystemUiVisibility(3334);
                    // This value sets FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and
                    // FLAG_TRANSLUCENT_STATUS; the first is needed for setStatusBarColor below to
                    // take effect.
                    window.addFlags(-2080374784);
                    // Extra inset handling runs only on API 30 (R) and later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        WindowUtils.configureInsets(window);
                    }
                    window.setStatusBarColor(0);
                }
                super.onCreate(savedInstanceState);
                ((AppOpenAdManager) handler.data).getClass();
                setContentView(ctrl.getAdsState().layoutNoCancel);
                setCanceledOnTouchOutside(false);
                setCancelable(false);
                return;
            }
            default: {
                MessageHandler handler = host;
                ((AppOpenAdManager) handler.data).getClass();
                AdsController ctrl = AdsController.INSTANCE;
                if (ctrl.getAdsState().orientation == -1 && (window = getWindow()) != null) {
                    requestWindowFeature(1);
                    attrs = window.getAttributes();
                    attrs.width = -1;
                    attrs.height = -1;
                    attrs.gravity = 17;
                    window.setAttributes(attrs);
                    window.setGravity(Gravity.CENTER);
                    window.getDecorView().setSystemUiVisibility(3334);
                    window.addFlags(-2080374784);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        WindowUtils.configureInsets(window);
                    }
                    window.setStatusBarColor(0);
                }
                super.onCreate(savedInstanceState);
                ((AppOpenAdManager) handler.data).getClass();
                // Every mode other than 0 uses the cancelable layout.
                setContentView(ctrl.getAdsState().layoutCancel);
                setCanceledOnTouchOutside(true);
                setCancelable(true);
                return;
            }
        }
    }
}
