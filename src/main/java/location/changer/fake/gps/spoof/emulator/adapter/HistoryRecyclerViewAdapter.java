/*
 * Lists past locations, showing each LocationBean's address, or a resource fallback text when it
 * has none, together with its coordinates. Each row has a delete icon whose click goes to
 * DeleteClickListener with code 4. The row position is stored as a tag, so the listener can find
 * the item when the icon is clicked.
 */
package location.changer.fake.gps.spoof.emulator.adapter;

import listeners.DeleteClickListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.HistoryActivity;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewHolder;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public class HistoryRecyclerViewAdapter extends AbsBaseRecyclerViewAdapter {

    /**
     * Activity reference kept on the adapter and set from outside, since the constructor only
     * takes a Context.
     */
    public HistoryActivity activity;

    public HistoryRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, R.layout.item_history_list_layout);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AbsBaseRecyclerViewHolder holder = (AbsBaseRecyclerViewHolder) viewHolder;

        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(i);

        LocationBean bean = (LocationBean) dataList.get(i);

        //地址
        if (TextUtils.isEmpty(bean.getAddress())) {
            // Covers both a null and an empty address, because TextUtils.isEmpty treats them the
            // same.
            holder.setTextById(R.id.tv_address, context.getResources().getString(R.string.unable_to_resolve_address));
        } else {
            holder.setTextById(R.id.tv_address, bean.getAddress());
        }


        //经纬度
        holder.setTextById(R.id.tv_lat_lng, "(" + bean.getLatitude() + "," + bean.getLongitude() + ")");

        //删除
        ImageView ivDelete = (ImageView) holder.findView(R.id.iv_delete);
        // The icon gets its own position tag so the delete listener can read the index from the
        // clicked view. The tag is set again on every bind, so recycled icons point to their
        // current row.
        ivDelete.setTag(i);
        // Code 4 marks this adapter in the shared DeleteClickListener; the search history list
        // passes 5.
        ivDelete.setOnClickListener(new DeleteClickListener(this, 4));
    }
}
