/*
 * Runs when a favorites row's action is used. It looks up the row's LocationBean by the holder's
 * current adapter position and hands it to the adapter's callback.
 */
package items;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import location.changer.fake.gps.spoof.emulator.adapter.FavoritesRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewHolder;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/** Kind 0 renames the row's favorite, kind 1 removes it. */
public final class FavoriteActionListener implements Function1 {
    public final FavoritesRecyclerViewAdapter adapter;
    public final AbsBaseRecyclerViewHolder holder;
    public final int kind;

    public FavoriteActionListener(FavoritesRecyclerViewAdapter adapter, AbsBaseRecyclerViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        int position = holder.getAdapterPosition();
        // -1 means the row currently has no position, such as while it is being removed, so the
        // action is dropped instead of indexing the list.
        if (position == -1) {
            return Unit.INSTANCE;
        }
        // The position is read when the action runs, not when the row was bound, so it stays
        // correct after rows above it change.
        LocationBean bean = (LocationBean) adapter.dataList.get(position);
        if (kind == 0) {
            adapter.callback.rename(bean);
        } else {
            adapter.callback.confirmRemove(bean);
        }
        return Unit.INSTANCE;
    }
}
