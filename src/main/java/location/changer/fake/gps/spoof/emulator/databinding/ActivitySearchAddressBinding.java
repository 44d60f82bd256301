/*
 * Wraps an already inflated search screen view. bind stores the given root and looks up the text
 * input with id et_search once, at creation.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import location.changer.fake.gps.spoof.emulator.R;

/**
 * The search screen's root and its address input.
 */
public final class ActivitySearchAddressBinding implements ViewBinding {

   public final View rootView;
   public final AppCompatEditText inputField;

   private ActivitySearchAddressBinding(View rootView) {
      this.rootView = rootView;
      // The lookup is unchecked, so inputField is null if the layout has no et_search view.
      this.inputField = rootView.findViewById(R.id.et_search);
   }

   /**
    * bind is the only way to create an instance because the constructor is private. A null
    * rootView throws when the lookup runs.
    */
   public static ActivitySearchAddressBinding bind(View rootView) {
      return new ActivitySearchAddressBinding(rootView);
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
