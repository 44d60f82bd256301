/*
 * View holder for a map style row; binding is assigned after construction, so it is null until
 * then.
 */
package items;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import location.changer.fake.gps.spoof.emulator.databinding.ItemMapStyleBinding;

public final class MapStyleViewHolder extends RecyclerView.ViewHolder {
    public ItemMapStyleBinding binding;

    public MapStyleViewHolder(ConstraintLayout view) {
        super(view);
    }
}
