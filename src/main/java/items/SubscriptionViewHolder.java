/*
 * View holder for a subscription plan row; its generated binding is assigned after construction
 * rather than passed in.
 */
package items;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import location.changer.fake.gps.spoof.emulator.databinding.ItemSubscriptionBinding;

public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
    public ItemSubscriptionBinding binding;

    public SubscriptionViewHolder(ConstraintLayout root) {
        super(root);
    }
}
