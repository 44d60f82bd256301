/*
 * Wraps the guide layout and its lottie_view animation, found by ID under the given root.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import location.changer.fake.gps.spoof.emulator.R;

public final class LayoutGuideBinding implements ViewBinding {
   public final View rootView;
   public final LottieAnimationView lottieView;

   public LayoutGuideBinding(View rootView) {
      this.rootView = rootView;
      // rootView must be non-null, since the lookup is made on it at once.
      lottieView = rootView.findViewById(R.id.lottie_view);
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
