/*
 * Holds a ConstraintLayout root and a WebView, both supplied by the caller. getRoot returns that
 * root.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityWebBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final WebView webView;

   /**
    * No lookup or inflation happens here; both views must already exist, and nulls are stored as
    * given.
    */
   public ActivityWebBinding(ConstraintLayout rootView, WebView webView) {
      this.rootView = rootView;
      this.webView = webView;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
