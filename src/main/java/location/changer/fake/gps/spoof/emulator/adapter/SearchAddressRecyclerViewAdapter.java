/*
 * Shows address search results as single-line rows. Each row shows the LocationBean's address, or
 * its coordinates in parentheses when there is none. The row position is stored as a tag on the
 * item view so a click handler can look up the bean.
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

public class SearchAddressRecyclerViewAdapter extends AbsBaseRecyclerViewAdapter<LocationBean, RecyclerView.ViewHolder> {

    public SearchAddressRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, R.layout.item_search_address_layout);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AbsBaseRecyclerViewHolder holder = (AbsBaseRecyclerViewHolder) viewHolder;

        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(i);

        LocationBean bean = dataList.get(i);
        String displayName = bean.getAddress();
        // The text is always set in either branch, so a recycled row never keeps the old text. For
        // example, a null address with latitude 10.0 and longitude 20.0 shows "(10.0,20.0)".
        if (TextUtils.isEmpty(displayName)) {
            holder.setTextById(R.id.tv_address, "(" + bean.getLatitude() + "," + bean.getLongitude() + ")");
        } else {
            holder.setTextById(R.id.tv_address, displayName);
        }
    }
}
