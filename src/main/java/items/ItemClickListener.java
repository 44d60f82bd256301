/*
 * Handles a click on a map-style or subscription row, using the holder's position at click time.
 * adapter is cast according to kind, so kind must match the adapter's type.
 */
package items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import location.changer.fake.gps.spoof.emulator.adapter.MapStyleAdapter;
import location.changer.fake.gps.spoof.emulator.adapter.SubscriptionAdapter;

/**
 * A row picked (kind 0 a map style, 1 a subscription plan): the adapter's listener is told; a map
 * style also becomes the selected one.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Object model;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public ItemClickListener(Object adapter, Object model, RecyclerView.ViewHolder holder, int kind) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // -1 means the row has no position now, so the click is ignored.
        if (position == -1) {
            return;
        }
        // Subscription rows only notify their listener; no selection is recorded for them here.
        if (kind == 1) {
            ((SubscriptionAdapter) adapter).listener.onItemSelected(position, model);
            return;
        }
        MapStyleAdapter styles = (MapStyleAdapter) adapter;
        styles.selectedPosition = position;
        // Rebinding every row redraws both the previously selected row and the new one.
        styles.notifyDataSetChanged();
        // The listener is optional for map styles; the selection is still recorded when it is
        // null.
        if (styles.listener != null) styles.listener.onItemSelected(position, model);
    }
}
