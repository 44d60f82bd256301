/*
 * ViewBinding with no fields whose getRoot always returns null, never a view.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogFeedbackLayoutBinding implements ViewBinding {

   @Override
   public final View getRoot() {
      return null;
   }
}
