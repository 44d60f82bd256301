/*
 * Shows the subscription plans as selectable cards. Each card shows its price, its billing
 * frequency and an optional discount. The shared loading flag swaps price and discount for a
 * spinner. A selected plan turns on the selected state of its views, shows the VIP icon and gets a
 * white spinner. Each card's click goes to an ItemClickListener with code 1, which gets this
 * adapter, the plan and the holder. The view holders are built by hand from the inflated layout,
 * and the bind code assumes every required view is present.
 */
package location.changer.fake.gps.spoof.emulator.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import items.ItemClickListener;
import items.SubscriptionViewHolder;

import java.util.ArrayList;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.bean.SubscriptionBean;
import location.changer.fake.gps.spoof.emulator.databinding.ItemSubscriptionBinding;

import app.location.MultiCallback;

public class SubscriptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Callback target, set from outside, for the listener created on each bind.
   */
  public MultiCallback listener;
  /**
   * One flag for all rows. Changing it only shows on screen after the rows are bound again.
   */
  public boolean loading;
  /**
   * Must be set before the adapter is attached, because getItemCount dereferences it.
   */
  public ArrayList<SubscriptionBean> subscriptions;

  @Override
  public final int getItemCount() {
    return subscriptions.size();
  }

  @Override
  public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    SubscriptionViewHolder viewHolder = (SubscriptionViewHolder)holder;
    SubscriptionBean model = subscriptions.get(position);
    // Code 1 selects the subscription action in the shared ItemClickListener; MapStyleAdapter uses
    // 0.
    viewHolder.binding.getRoot().setOnClickListener(new ItemClickListener(this, model, viewHolder, 1));
    ItemSubscriptionBinding binding = viewHolder.binding;
    // while prices load, the spinner replaces price and discount
    if (loading) {
      // INVISIBLE keeps the space of price and discount, so the card does not change size while
      // the spinner shows.
      binding.tvDiscount.setVisibility(View.INVISIBLE);
      binding.tvPrice.setVisibility(View.INVISIBLE);
      binding.skvLoading.setVisibility(View.VISIBLE);
    } else {
      binding.tvDiscount.setVisibility(View.VISIBLE);
      binding.tvPrice.setVisibility(View.VISIBLE);
      // GONE here, unlike the INVISIBLE texts above, so the spinner takes no space once loading
      // ends.
      binding.skvLoading.setVisibility(View.GONE);
    }

    // Every selected-state setting is set again in both branches, because recycled holders would
    // otherwise keep another plan's look.
    if (model.isSelected()) {
      binding.bg.setSelected(true);
      binding.tvPrice.setSelected(true);
      binding.tvFrequency.setSelected(true);
      binding.ivVip.setVisibility(View.VISIBLE);
      // White for the selected card; unselected cards get the parsed ARGB value, which has its
      // alpha byte set below full.
      binding.skvLoading.setColor(Color.WHITE);
    } else {
      binding.bg.setSelected(false);
      binding.tvPrice.setSelected(false);
      binding.tvFrequency.setSelected(false);
      binding.ivVip.setVisibility(View.GONE);
      binding.skvLoading.setColor(Color.parseColor("#80707DA4"));
    }

    // The price text is written even while it is hidden, so it is already in place when loading
    // ends.
    binding.tvPrice.setText(model.getPrice());
    binding.tvFrequency.setText(model.getFrequency());
    // This check runs after the loading block, so a non-zero discount makes tvDiscount visible
    // even while loading is true. A zero discount hides it with INVISIBLE.
    if (model.getDiscount() != 0) {
      AppCompatTextView tvDiscount = binding.tvDiscount;
      tvDiscount.setVisibility(View.VISIBLE);
      // For example, a discount of 20 gives "-20%".
      tvDiscount.setText("-" + model.getDiscount() + "%");
    } else {
      binding.tvDiscount.setVisibility(View.INVISIBLE);
    }
  }

  @NonNull
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription, parent, false);
    // i tracks the id being looked up, so the exception names the first required view that is
    // missing.
    int i = R.id.bg;
    View bg = ViewBindings.findChildViewById(view, R.id.bg);
    if (bg != null) {
      i = R.id.iv_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(view, R.id.iv_vip);
      if (ivVip != null) {
        i = R.id.skv_loading;
        SpinKitView skvLoading = ViewBindings.findChildViewById(view, R.id.skv_loading);
        if (skvLoading != null) {
          i = R.id.tv_discount;
          AppCompatTextView tvDiscount = ViewBindings.findChildViewById(view, R.id.tv_discount);
          if (tvDiscount != null) {
            i = R.id.tv_frequency;
            AppCompatTextView tvFrequency = ViewBindings.findChildViewById(view, R.id.tv_frequency);
            if (tvFrequency != null) {
              i = R.id.tv_price;
              final AppCompatTextView tvPrice = ViewBindings.findChildViewById(view, R.id.tv_price);
              if (tvPrice != null) {
                // The binding is built only after all six children are found; the root must be a
                // ConstraintLayout for the casts here.
                ItemSubscriptionBinding binding = new ItemSubscriptionBinding((ConstraintLayout) view, bg, ivVip, skvLoading, tvDiscount, tvFrequency, tvPrice);
                SubscriptionViewHolder vh = new SubscriptionViewHolder((ConstraintLayout) view);
                vh.binding = binding;
                return vh;
              }
            }
          }
        }
      }
    }

    // For example, if the views before tv_frequency are found and tv_frequency is missing, the
    // message ends with the tv_frequency resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }
}
