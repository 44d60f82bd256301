/*
 * Holds the subscription screen's close, restore and continue buttons, its countdown text and its
 * plan list, all found by ID under a LinearLayout root.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import location.changer.fake.gps.spoof.emulator.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final TextView tvClose;
   public final TextView tvCountdown;
   public final RecyclerView rvPlans;
   public final TextView tvContinue;
   public final TextView tvRestore;

   private ActivitySubscriptionBinding(LinearLayout rootView) {
      this.rootView = rootView;
      this.tvClose = rootView.findViewById(R.id.tv_close);
      this.tvCountdown = rootView.findViewById(R.id.tv_countdown);
      this.rvPlans = rootView.findViewById(R.id.rv_plans);
      this.tvContinue = rootView.findViewById(R.id.tv_continue);
      this.tvRestore = rootView.findViewById(R.id.tv_restore);
   }

   @Override
   public final LinearLayout getRoot() {
      return rootView;
   }

   /**
    * Because of the cast, the root passed in must be a LinearLayout, or a ClassCastException is
    * thrown before any lookup.
    */
   public static ActivitySubscriptionBinding bind(View root) {
      return new ActivitySubscriptionBinding((LinearLayout) root);
   }
}
