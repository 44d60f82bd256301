/*
 * Inflates the native ad layout and checks that its download button, icon, description and name
 * views all exist before building the binding. getRoot returns the ConstraintLayout root.
 */
package location.changer.fake.gps.spoof.emulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import location.changer.fake.gps.spoof.emulator.R;

public final class NativeAdMainBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final Button btDownload;

   public final ImageView ivIcon;

   public final TextView tvDescription;

   public final TextView tvName;

   public NativeAdMainBinding(ConstraintLayout rootView, Button btDownload, ImageView ivIcon,
                              TextView tvDescription, TextView tvName) {
      this.rootView = rootView;
      this.btDownload = btDownload;
      this.ivIcon = ivIcon;
      this.tvDescription = tvDescription;
      this.tvName = tvName;
   }

   /**
    * parent supplies the layout parameters and is added to only when attachToParent is true; in
    * that case parent must not be null.
    */
   public static NativeAdMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attach set to false and then adding the view by hand gives it parent's
      // layout parameters whether or not it ends up attached.
      View view = inflater.inflate(R.layout.native_ad_main, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // findChildViewById searches the root's children, so these IDs are never matched against the
      // root view itself.
      Button btDownload = ViewBindings.findChildViewById(view, R.id.bt_download);
      ImageView ivIcon = ViewBindings.findChildViewById(view, R.id.iv_icon);
      TextView tvDescription = ViewBindings.findChildViewById(view, R.id.tv_description);
      TextView tvName = ViewBindings.findChildViewById(view, R.id.tv_name);
      // Any one missing view throws. The check comes after addView, so when attachToParent is true
      // the view is already in parent at that point.
      if (btDownload == null || ivIcon == null || tvDescription == null || tvName == null) {
         throw new NullPointerException("Missing required view in native_ad_main");
      }
      return new NativeAdMainBinding((ConstraintLayout) view, btDownload, ivIcon, tvDescription, tvName);
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
