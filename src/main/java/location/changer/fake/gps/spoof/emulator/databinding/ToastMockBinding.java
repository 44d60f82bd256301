/*
 * Inflates the custom toast layout, whose root is itself the single TextView.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import location.changer.fake.gps.spoof.emulator.R;

public final class ToastMockBinding implements ViewBinding {

   public final TextView rootView;

   public final TextView tvToast;

   private ToastMockBinding(TextView rootView, TextView tvToast) {
      this.rootView = rootView;
      this.tvToast = tvToast;
   }

   @Override
   public final TextView getRoot() {
      return rootView;
   }

   public static ToastMockBinding inflate(LayoutInflater inflater) {
      TextView root = (TextView) inflater.inflate(R.layout.toast_mock, null, false);
      // The same TextView is passed twice, so rootView and tvToast are one object.
      return new ToastMockBinding(root, root);
   }
}
