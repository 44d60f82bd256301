/*
 * Groups a map-style item's root, background image, selection mark and type label, all passed in
 * already found.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemMapStyleBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final AppCompatImageView ivBg;
   public final AppCompatImageView ivSelect;
   public final AppCompatTextView tvType;

   /**
    * Does no lookup, so the caller supplies each view and decides which view fills which field.
    */
   public ItemMapStyleBinding(ConstraintLayout rootView, AppCompatImageView ivBg, AppCompatImageView ivSelect, AppCompatTextView tvType) {
      this.rootView = rootView;
      this.ivBg = ivBg;
      this.ivSelect = ivSelect;
      this.tvType = tvType;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
