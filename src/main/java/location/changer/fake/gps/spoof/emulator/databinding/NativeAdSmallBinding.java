/*
 * Inflates the native_ad_small layout and checks, in a fixed nested order, that six required
 * children exist before building the binding. The binding keeps the root, the download button, the
 * icon image and the two text views. The first missing child ends the chain, and its resource name
 * goes into the exception message.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import location.changer.fake.gps.spoof.emulator.R;

public final class NativeAdSmallBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final Button btDownload;

   public final ImageView ivIcon;

   public final TextView tvDescription;

   public final TextView tvName;

   public NativeAdSmallBinding(ConstraintLayout rootView, Button btDownload, ImageView ivIcon,
                               TextView tvDescription, TextView tvName) {
      this.rootView = rootView;
      this.btDownload = btDownload;
      this.ivIcon = ivIcon;
      this.tvDescription = tvDescription;
      this.tvName = tvName;
   }

   public static NativeAdSmallBinding inflate(LayoutInflater inflater) {
      View view = inflater.inflate(R.layout.native_ad_small, null, false);
      // id always holds the child being checked and is updated just before each lookup, so it
      // names the failed one. For example, if iv_icon is absent, id equals R.id.iv_icon when
      // control falls through to the throw.
      int id = R.id.bt_download;
      Button btDownload = ViewBindings.findChildViewById(view, R.id.bt_download);
      if (btDownload != null) {
         // The root is cast only after the first child is found, and it throws ClassCastException
         // if the root is not a ConstraintLayout.
         ConstraintLayout rootView = (ConstraintLayout) view;
         id = R.id.cv_icon;
         // cv_icon and, further down, iv_tag must exist, but neither view is stored in the
         // binding.
         CardView cvIcon = ViewBindings.findChildViewById(view, R.id.cv_icon);
         if (cvIcon != null) {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(view, R.id.iv_icon);
            if (ivIcon != null) {
               id = R.id.iv_tag;
               ImageView ivTag = ViewBindings.findChildViewById(view, R.id.iv_tag);
               if (ivTag != null) {
                  id = R.id.tv_description;
                  TextView tvDescription =
                          ViewBindings.findChildViewById(view, R.id.tv_description);
                  if (tvDescription != null) {
                     id = R.id.tv_name;
                     TextView tvName = ViewBindings.findChildViewById(view, R.id.tv_name);
                     if (tvName != null) {
                        return new NativeAdSmallBinding(rootView, btDownload, ivIcon,
                                tvDescription, tvName);
                     }
                  }
               }
            }
         }
      }
      // This is reached only when some lookup returned null. getResourceName expands the tracked
      // id into its full resource name for the message.
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
