/*
 * Provides the dialog shown around app-open ads, with its layout and cancel behaviour chosen by
 * mode. Mode 0 shows the config's blockingLayout and cannot be dismissed by the back key or by
 * outside touches. Any other mode shows dismissibleLayout and can be dismissed. When the config's
 * windowMode is -1, both paths first remove the title and make the window fill the screen before
 * any content is set.
 */
package ads.appopen;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.Gravity;

import app.ads7.AdsInitializer;
import compat.WindowUtils;
import location.ui.helpers.ActionHandler;

public final class FullScreenDialog extends Dialog {
   public final ActionHandler holder;
   // 0: not cancellable, 1: cancellable
   public final int mode;

   public FullScreenDialog(ActionHandler holder, Context context, int theme, int mode) {
      super(context, theme);
      this.mode = mode;
      this.holder = holder;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      switch (this.mode) {
         case 0:
            if (AdsInitializer.INSTANCE.getConsentConfig().windowMode == -1) {
               Window window = this.getWindow();
               if (window != null) {
                  // Window features must be requested before content is added, so this call comes
                  // before super.onCreate and setContentView. Moving it after them makes Android
                  // throw.
                  this.requestWindowFeature(1);
                  WindowManager.LayoutParams attributes = window.getAttributes();
                  // A width and height of -1 make the window match its parent in both directions.
                  attributes.width = -1;
                  attributes.height = -1;
                  attributes.gravity = 17;
                  window.setAttributes(attributes);
                  window.setGravity(Gravity.CENTER);
                  window.getDecorView().setSystemUiVisibility(3334);
                  window.addFlags(-2080374784);
                  // The extra inset setup runs only on Android 11 (API 30) and above. Older
                  // versions get only the flags set above.
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                     WindowUtils.configureInsets(window);
                  }

                  // A status bar color of 0 is fully transparent, so the dialog content shows
                  // behind the bar.
                  window.setStatusBarColor(0);
               }
            }

            super.onCreate(savedInstanceState);
            this.setContentView(AdsInitializer.INSTANCE.getConsentConfig().blockingLayout);
            // Both flags are cleared, so neither an outside touch nor the back key closes this
            // dialog; only a call from code can dismiss it.
            this.setCanceledOnTouchOutside(false);
            this.setCancelable(false);
            return;
         default:
            // The window setup is the same as in mode 0. Only the layout and the two cancel flags
            // below differ.
            if (AdsInitializer.INSTANCE.getConsentConfig().windowMode == -1) {
               Window dialogWindow = this.getWindow();
               if (dialogWindow != null) {
                  this.requestWindowFeature(1);
                  WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                  layoutParams.width = -1;
                  layoutParams.height = -1;
                  layoutParams.gravity = 17;
                  dialogWindow.setAttributes(layoutParams);
                  dialogWindow.setGravity(Gravity.CENTER);
                  dialogWindow.getDecorView().setSystemUiVisibility(3334);
                  dialogWindow.addFlags(-2080374784);
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                     WindowUtils.configureInsets(dialogWindow);
                  }

                  dialogWindow.setStatusBarColor(0);
               }
            }

            super.onCreate(savedInstanceState);
            this.setContentView(AdsInitializer.INSTANCE.getConsentConfig().dismissibleLayout);
            // Both flags are set, so an outside touch or the back key closes this dialog.
            this.setCanceledOnTouchOutside(true);
            this.setCancelable(true);
      }

   }
}
