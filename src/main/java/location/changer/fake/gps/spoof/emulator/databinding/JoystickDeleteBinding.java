package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a single ConstraintLayout. getRoot returns exactly the view given to the constructor.
 */
public final class JoystickDeleteBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public JoystickDeleteBinding(ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
