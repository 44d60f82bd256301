/*
 * Holds the views of the developer guide dialog layout, found by ID under rootView, with the
 * layout_guide child wrapped in its own LayoutGuideBinding.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import location.changer.fake.gps.spoof.emulator.R;

public final class ActivityDeveloperGuideDialogBinding implements ViewBinding {
   public final View rootView;
   public final LottieAnimationView animationView;
   public final View contentView;
   public final LayoutGuideBinding layoutGuide;

   public ActivityDeveloperGuideDialogBinding(View rootView) {
      this.rootView = rootView;
      animationView = rootView.findViewById(R.id.animation_view);
      contentView = rootView.findViewById(R.id.content_view);
      // LayoutGuideBinding searches inside the layout_guide view, so that child has to exist in
      // rootView.
      layoutGuide = new LayoutGuideBinding(rootView.findViewById(R.id.layout_guide));
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
