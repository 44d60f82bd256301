/*
 * Shows the saved favorite locations, one row per LocationBean, each with its custom name, its
 * address and its coordinates. Each row has a rename button and a remove button. Both buttons use
 * the same listener class, which gets this adapter and the row's holder, so the click can find the
 * item through the position tag.
 */
package location.changer.fake.gps.spoof.emulator.adapter;


import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import items.FavoriteActionListener;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.FavoritesActivity;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewHolder;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

import app.util2.AppUtils;

public class FavoritesRecyclerViewAdapter extends AbsBaseRecyclerViewAdapter {

    public FavoritesActivity callback;

    public FavoritesRecyclerViewAdapter(Context context) {
        super(context);
    }

    /**
     * The list is passed on untyped, but onBindViewHolder casts each element to LocationBean, so
     * every element must be one.
     */
    public final void setItems(java.util.List list) {
        setDataList(list);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, R.layout.item_favorites_list_layout);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AbsBaseRecyclerViewHolder holder = (AbsBaseRecyclerViewHolder) viewHolder;
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(i);

        // The raw data list is cast here, and a non-LocationBean element throws ClassCastException
        // during bind.
        LocationBean bean = (LocationBean) dataList.get(i);
        //用户自定义名称
        String displayName = bean.getDisplayName();
        TextView tvDisplayName = (TextView) holder.findView(R.id.tv_display_name);
        tvDisplayName.setText(displayName);
        // A null or empty name hides the view with GONE, so it takes no space and the address
        // moves up. Setting VISIBLE in the other case resets recycled rows that were hidden
        // earlier.
        tvDisplayName.setVisibility(TextUtils.isEmpty(displayName) ? View.GONE : View.VISIBLE);

        //地址
        if (TextUtils.isEmpty(bean.getAddress())) {
            // Fallback text from resources, used when the address is null or empty, so a recycled
            // row never keeps the previous item's address.
            holder.setTextById(R.id.tv_address, context.getResources().getString(R.string.unable_to_resolve_address));
        } else {
            holder.setTextById(R.id.tv_address, bean.getAddress());
        }

        //经纬度
        holder.setTextById(R.id.tv_lat_lng, "(" + bean.getLatitude() + "," + bean.getLongitude() + ")");

        // The last argument tells the two actions apart: 0 is rename and 1 is remove. Both
        // listeners get the holder rather than a fixed index, so the position can be read when the
        // button is clicked.
        View ivEdit = holder.findView(R.id.btn_rename);
        AppUtils.setOnClickAction(ivEdit, new FavoriteActionListener(this, holder,0));

        View ivRemoveFavorite = holder.findView(R.id.btn_remove_favorite);
        AppUtils.setOnClickAction(ivRemoveFavorite, new FavoriteActionListener(this, holder,1));

    }
}
