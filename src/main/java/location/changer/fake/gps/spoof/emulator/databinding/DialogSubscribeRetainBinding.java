/*
 * Inflates the retain dialog layout and keeps its countdown, continue and close views.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import location.changer.fake.gps.spoof.emulator.R;

public final class DialogSubscribeRetainBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final TextView tvCountdown;
   public final TextView tvContinue;
   public final TextView tvClose;

   private DialogSubscribeRetainBinding(LinearLayout rootView) {
      this.rootView = rootView;
      this.tvCountdown = rootView.findViewById(R.id.tv_countdown);
      this.tvContinue = rootView.findViewById(R.id.tv_continue);
      this.tvClose = rootView.findViewById(R.id.tv_close);
   }

   @Override
   public final LinearLayout getRoot() {
      return rootView;
   }

   public static DialogSubscribeRetainBinding inflate(LayoutInflater inflater) {
      // Inflated with no parent and not attached; RetainDialog attaches it through setContentView.
      // The cast requires the layout's root to be a LinearLayout.
      return new DialogSubscribeRetainBinding((LinearLayout) inflater.inflate(R.layout.dialog_subscribe_retain, null, false));
   }
}
