/*
 * Holds only the ConstraintLayout root of the joystick_delete layout. An instance comes either
 * from inflate or from a caller passing a root to the public constructor.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import location.changer.fake.gps.spoof.emulator.R;

public final class JoystickDeleteBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public JoystickDeleteBinding(ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   public static JoystickDeleteBinding inflate(LayoutInflater inflater) {
      // Inflated without a parent and not attached. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new JoystickDeleteBinding((ConstraintLayout) inflater.inflate(R.layout.joystick_delete, null, false));
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
