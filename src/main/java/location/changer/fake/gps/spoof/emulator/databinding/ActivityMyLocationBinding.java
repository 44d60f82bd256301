/*
 * Holds the address text and the four buttons of the my-location layout, found by ID under the
 * root passed to bind.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import location.changer.fake.gps.spoof.emulator.R;

public final class ActivityMyLocationBinding implements ViewBinding {
   public final View rootView;
   public final TextView addressText;
   public final ImageView btnMyLocation;
   public final View btnSave;
   public final View btnShare;
   public final View btnBack;

   /**
    * The field names differ from the IDs: btnSave is iv_save, btnShare is iv_share, btnMyLocation
    * is iv_my_location and addressText is tv_address.
    */
   private ActivityMyLocationBinding(View rootView) {
      this.rootView = rootView;
      addressText = rootView.findViewById(R.id.tv_address);
      btnMyLocation = rootView.findViewById(R.id.iv_my_location);
      btnSave = rootView.findViewById(R.id.iv_save);
      btnShare = rootView.findViewById(R.id.iv_share);
      btnBack = rootView.findViewById(R.id.iv_back);
   }

   public static ActivityMyLocationBinding bind(View rootView) {
      return new ActivityMyLocationBinding(rootView);
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
