/*
 * Groups the views of one subscription plan row, passed in already found: discount, frequency and
 * price labels, a vip image, a SpinKit loading spinner and the row's root.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

public final class ItemSubscriptionBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final View bg;
   public final AppCompatImageView ivVip;
   public final SpinKitView skvLoading;
   public final AppCompatTextView tvDiscount;
   public final AppCompatTextView tvFrequency;
   public final AppCompatTextView tvPrice;

   /**
    * Stores what it is given without null checks; finding and checking the views is left to the
    * caller.
    */
   public ItemSubscriptionBinding(ConstraintLayout rootView, View bg, AppCompatImageView ivVip, SpinKitView skvLoading, AppCompatTextView tvDiscount, AppCompatTextView tvFrequency, AppCompatTextView tvPrice) {
      this.rootView = rootView;
      this.bg = bg;
      this.ivVip = ivVip;
      this.skvLoading = skvLoading;
      this.tvDiscount = tvDiscount;
      this.tvFrequency = tvFrequency;
      this.tvPrice = tvPrice;
   }

   @Override
   public final ConstraintLayout getRoot() {
      return rootView;
   }
}
