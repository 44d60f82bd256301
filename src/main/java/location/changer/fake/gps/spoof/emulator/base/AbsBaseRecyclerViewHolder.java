/*
 * ViewHolder that caches child views by id in a SparseArray, so a findViewById search on the root
 * runs once per id for each holder.
 */
package location.changer.fake.gps.spoof.emulator.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class AbsBaseRecyclerViewHolder extends RecyclerView.ViewHolder {

	public final View rootView;
	public final SparseArray views = new SparseArray();

	public AbsBaseRecyclerViewHolder(View itemView) {
		super(itemView);

		this.rootView = itemView;
	}

	public final View findView(int viewId) {
		View view = (View) views.get(viewId);
		// A lookup that finds nothing stores null, and get returns null again next time, so
		// missing ids are searched again on every call.
		if (view == null) {
			view = rootView.findViewById(viewId);
			views.put(viewId, view);
		}

		return view;
	}

	/**
	 * The view with this id must be a TextView, or the cast throws.
	 */
	public final void setTextById(int viewId, String text) {
		((TextView) findView(viewId)).setText(text);
	}
}
