/*
 * Shows a list of Coordinate points, one line per point: its label, or its coordinates in
 * parentheses when the label is empty. It reuses the search favorites row layout, and the row icon
 * is replaced with the mock location image.
 */
package location.changer.fake.gps.spoof.emulator.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.AbsBaseRecyclerViewHolder;

import app.geo.Coordinate;

public class MockLocationAdapter extends AbsBaseRecyclerViewAdapter<Coordinate, RecyclerView.ViewHolder> {

    public MockLocationAdapter(Context context) {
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

        // dataList is typed to Coordinate through the generic base class, so no cast is needed
        // here.
        Coordinate point = dataList.get(i);

        String displayName = point.label;
        // A null or empty label falls back to the coordinates; for example, latitude 1.5 and
        // longitude 2.5 give "(1.5,2.5)".
        if (TextUtils.isEmpty(displayName)) {
            holder.setTextById(R.id.tv_address, "(" + point.latitude + "," + point.longitude + ")");
        } else {
            holder.setTextById(R.id.tv_address, displayName);
        }

        ImageView ivFavorites = (ImageView) holder.findView(R.id.iv_favorites);
        // Set on every bind, so every row in this list shows this icon in place of the layout's
        // own.
        ivFavorites.setImageResource(R.mipmap.ic_mock_location);
    }
}
