/*
 * Shows favorite locations in search as single-line rows. Each row shows the first non-empty value
 * of the custom name and the address, and falls back to the coordinates when both are empty. The
 * row position is stored as a tag on the item view for click lookups.
 */
package location.changer.fake.gps.spoof.emulator.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewHolder;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public class SearchFavoritesRecyclerViewAdapter extends AbsBaseRecyclerViewAdapter<LocationBean, RecyclerView.ViewHolder> {

    public SearchFavoritesRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, R.layout.item_search_favorites_layout);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AbsBaseRecyclerViewHolder holder = (AbsBaseRecyclerViewHolder) viewHolder;

        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(i);

        LocationBean bean = dataList.get(i);
        // Both values are read before the choice, but the address only matters when the display
        // name is empty.
        String address = bean.getAddress();
        String displayName = bean.getDisplayName();
        // The order is display name, then address, then "(lat,lng)". A bean with an empty name and
        // an address shows the address.
        if (!TextUtils.isEmpty(displayName)) {
            holder.setTextById(R.id.tv_address, displayName);
        } else {
            if (TextUtils.isEmpty(address)) {
                holder.setTextById(R.id.tv_address, "(" + bean.getLatitude() + "," + bean.getLongitude() + ")");
            } else {
                holder.setTextById(R.id.tv_address, address);
            }
        }
    }
}
