/*
 * Inflates the dialog_update_pro layout and caches ten views: the LinearLayout root and nine
 * children found by id. Callers obtain an instance only through inflate and then read the public
 * fields directly. Because getRoot is declared to return LinearLayout, callers get the root
 * without a cast.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import location.changer.fake.gps.spoof.emulator.R;

public final class DialogUpdateProBinding implements ViewBinding {

   public final LinearLayout rootView;
   public final View placeholderView;
   public final TextView placeholderText;
   public final View loadingView;
   public final View contentView;
   public final TextView titleText;
   public final TextView subtitleText;
   public final TextView priceText;
   public final TextView discountText;
   public final TextView timeText;

   /**
    * Each child is looked up once here. An id missing from the layout leaves its field null rather
    * than throwing, and a view of the wrong type fails with ClassCastException on assignment.
    */
   private DialogUpdateProBinding(LinearLayout rootView) {
      this.rootView = rootView;
      this.placeholderView = rootView.findViewById(R.id.placeholder_view);
      this.placeholderText = rootView.findViewById(R.id.tv_placeholder);
      this.loadingView = rootView.findViewById(R.id.loading_view);
      this.contentView = rootView.findViewById(R.id.content_view);
      this.titleText = rootView.findViewById(R.id.tv_title);
      this.subtitleText = rootView.findViewById(R.id.tv_subtitle);
      this.priceText = rootView.findViewById(R.id.tv_price);
      this.discountText = rootView.findViewById(R.id.tv_discount);
      this.timeText = rootView.findViewById(R.id.tv_time);
   }

   @Override
   public final LinearLayout getRoot() {
      return rootView;
   }

   /**
    * The layout is inflated with no parent and not attached, so the root gets no layout params
    * from a container. The cast throws ClassCastException if the layout root is not a
    * LinearLayout.
    */
   public static DialogUpdateProBinding inflate(LayoutInflater inflater) {
      return new DialogUpdateProBinding((LinearLayout) inflater.inflate(R.layout.dialog_update_pro, null, false));
   }
}
