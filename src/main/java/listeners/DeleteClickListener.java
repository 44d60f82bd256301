/*
 * Click handler shared by two history lists: it reads the row position from the clicked view's
 * tag, looks up that row's bean in the adapter and hands it to the owning screen's delete method.
 */
package listeners;

import android.view.View;

import location.changer.fake.gps.spoof.emulator.adapter.HistoryRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.adapter.SearchHistoryRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/** Kind 4 deletes a mock-history row, kind 5 a search-history row; the view's tag is the row. */
public final class DeleteClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int kind;

    public DeleteClickListener(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The tag must hold an Integer position, or the cast throws.
        int position = (int) view.getTag();
        if (kind == 4) {
            HistoryRecyclerViewAdapter history = (HistoryRecyclerViewAdapter) adapter;
            history.activity.deleteHistory((LocationBean) history.dataList.get(position));
        } else {
            // Any kind other than 4 is treated as the search-history adapter.
            SearchHistoryRecyclerViewAdapter search = (SearchHistoryRecyclerViewAdapter) adapter;
            search.activity.deleteSearchHistory(search.dataList.get(position));
        }
    }
}
