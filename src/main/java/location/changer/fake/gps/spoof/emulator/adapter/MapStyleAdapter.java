/*
 * Shows the map style choices as tiles, each with an image, a name and a check mark. Only the tile
 * at selectedPosition is shown as selected. Each tile's click goes to an ItemClickListener with
 * code 0, which gets this adapter, the style and the holder, so the selection and the listener
 * callback can be handled there. The view holders are built by hand: each required child view is
 * looked up, and a missing one throws.
 */
package location.changer.fake.gps.spoof.emulator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import items.ItemClickListener;
import items.MapStyle;
import items.MapStyleViewHolder;

import java.util.ArrayList;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.databinding.ItemMapStyleBinding;

import app.location.MultiCallback;

public class MapStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Callback target, set from outside, for the listener created on each bind.
   */
  public MultiCallback listener;
  /**
   * Index into styles of the selected style. A value outside the list's range marks no tile as
   * selected.
   */
  public int selectedPosition;
  /**
   * Must be set before the adapter is attached, because getItemCount dereferences it.
   */
  public ArrayList<MapStyle> styles;

  @Override
  public final int getItemCount() {
    return styles.size();
  }

  @Override
  public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    MapStyleViewHolder viewHolder = (MapStyleViewHolder)holder;
    final MapStyle model = styles.get(position);
    Context context = viewHolder.binding.getRoot().getContext();
    ItemMapStyleBinding binding = viewHolder.binding;
    binding.ivBg.setImageResource(model.iconRes);
    binding.tvType.setText(context.getString(model.nameRes));
    // Both branches set the selected state and the mark's visibility, because recycled holders
    // would otherwise keep the previous tile's look.
    if (selectedPosition == position) {
      binding.tvType.setSelected(true);
      View selectMark = binding.ivSelect;
      selectMark.setVisibility(View.VISIBLE);
    } else {
      binding.tvType.setSelected(false);
      View selectMark = binding.ivSelect;
      selectMark.setVisibility(View.GONE);
    }

    // Code 0 selects the map style action in the shared ItemClickListener; SubscriptionAdapter
    // uses 1.
    ItemClickListener clickListener = new ItemClickListener(this, model, viewHolder, 0);
    binding.getRoot().setOnClickListener(clickListener);
  }

  @NonNull
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_style, parent, false);
    // i always holds the id being looked up, so the exception below names the first missing view.
    int i = R.id.iv_bg;
    final AppCompatImageView ivBg = ViewBindings.findChildViewById(view,  R.id.iv_bg);
    if (ivBg != null) {
      i = R.id.iv_select;
      final AppCompatImageView ivSelect = ViewBindings.findChildViewById(view, R.id.iv_select);
      if (ivSelect != null) {
        i = R.id.tv_type;
        final AppCompatTextView tvType = ViewBindings.findChildViewById(view, R.id.tv_type);
        if (tvType != null) {
          // Binding is only built once all three children are found; the root is cast to
          // ConstraintLayout.
          final ItemMapStyleBinding binding = new ItemMapStyleBinding((ConstraintLayout)view, ivBg, ivSelect, tvType);
          final MapStyleViewHolder vh = new MapStyleViewHolder((ConstraintLayout)view);
          vh.binding = binding;
          return vh;
        }
      }
    }

    // For example, if iv_bg is found but iv_select is missing, i is R.id.iv_select, and the
    // message ends with that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }
}
