/*
 * Shows past address searches. Each row shows the LocationBean's address, or its coordinates in
 * parentheses when there is none. Each row also has a delete icon; its click goes to
 * DeleteClickListener with code 5, and the icon carries the row position as a tag so the listener
 * can find the item.
 */
package location.changer.fake.gps.spoof.emulator.adapter;

import listeners.DeleteClickListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewHolder;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public class SearchHistoryRecyclerViewAdapter extends AbsBaseRecyclerViewAdapter<LocationBean, RecyclerView.ViewHolder> {

    /**
     * Activity reference set from outside after construction, because the constructor only takes a
     * Context.
     */
    public SearchAddressActivity activity;

    public SearchHistoryRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, R.layout.item_search_history_layout);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AbsBaseRecyclerViewHolder holder = (AbsBaseRecyclerViewHolder) viewHolder;

        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(i);

        LocationBean bean = dataList.get(i);
        String displayName = bean.getAddress();
        // An empty address shows the coordinates instead, for example "(10.0,20.0)".
        if (TextUtils.isEmpty(displayName)) {
            holder.setTextById(R.id.tv_address, "(" + bean.getLatitude() + "," + bean.getLongitude() + ")");
        } else {
            holder.setTextById(R.id.tv_address, displayName);
        }
        ImageView ivDelete = (ImageView) holder.findView(R.id.iv_delete);
        // The tag is set again on each bind, so a recycled delete icon always points to its
        // current row.
        ivDelete.setTag(i);
        // Code 5 marks this adapter in the shared DeleteClickListener; the history list uses 4.
        ivDelete.setOnClickListener(new DeleteClickListener(this, 5));
    }
}
