/*
 * Base RecyclerView adapter that keeps a list of items, inflates item views that send their clicks
 * back to the adapter, and passes each click to an item listener using the position stored in the
 * view's tag. setDataList swaps in a new list, shows or hides an optional empty view, and
 * refreshes the whole list; subclasses supply view creation and binding.
 */
package location.changer.fake.gps.spoof.emulator.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsBaseRecyclerViewAdapter<D, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> implements View.OnClickListener {

	public final Context context;

	/**
	 * Starts as an empty list and is replaced by reference in setDataList, so getItemCount reads
	 * whatever list was passed in last.
	 */
	public List<D> dataList;

	public OnItemClickListener itemClickListener;

	public View emptyView;

	public AbsBaseRecyclerViewAdapter(Context context) {
		this.context = context;
		this.dataList = new ArrayList<>();
	}

	/**
	 * 加载 Layout 布局文件，并设置 OnClickListener
	 */
	public final AbsBaseRecyclerViewHolder inflateHolder(ViewGroup parent, int layoutId) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId,
				parent,
				false);

		// Every inflated item view sends its click to onClick below, which finds the position from
		// the view's tag.
		itemView.setOnClickListener(this);

		return new AbsBaseRecyclerViewHolder(itemView);
	}

	/**
	 * 设置数据源
	 */
	public final void setDataList(List<D> dataList) {
		this.dataList = dataList;
		// The list passed in must be non-null; an empty list shows emptyView and a non-empty one
		// hides it, when an empty view is set.
		if (dataList.size() == 0) {
			if (emptyView != null) {
				emptyView.setVisibility(View.VISIBLE);
			}
		} else {
			if (emptyView != null) {
				emptyView.setVisibility(View.GONE);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public final int getItemCount() {
		return dataList.size();
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}

	@Override
	public void onBindViewHolder(V holder, int position) {
		// ignored
	}

	@Override
	public V onCreateViewHolder(ViewGroup parent, int viewType) {
		return null;
	}

	// 子 View 的回调点击事件
	@Override
	public final void onClick(View v) {
		if (itemClickListener != null) {
			// The tag must hold an Integer position set during binding; a missing tag or a
			// non-Integer tag makes this cast throw.
			int position = (int) v.getTag();

			itemClickListener.onItemClick(position);
		}
	}
}
