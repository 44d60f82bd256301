/*
 * Item click handler for the search screen's history lists, where mode 0 picks from the mock
 * history list and any other mode from the search history list. Each click logs an analytics event
 * and passes the chosen location to SearchAddressActivity.onLocationPicked.
 */
package app.joystick.listeners;

import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

import adapter.OnItemClickListener;
import app.analytics.Analytics;
import app.geo.Coordinate;

public final class SearchHistoryClickListener implements OnItemClickListener {

    public final int mode;
    public SearchAddressActivity activity;

    @Override
    public void onItemClick(int i) {
        switch (mode) {
            case 0:
                Analytics.logEvent("search_page_btn_click", "mock_history");
                SearchAddressActivity searchAddressActivity2 = activity;
                // The position must be valid in the adapter's current dataList; the Coordinate's
                // latitude, longitude and label become a new LocationBean.
                Coordinate coordinate = searchAddressActivity2.mockHistoryAdapter.dataList.get(i);
                SearchAddressActivity.onLocationPicked(searchAddressActivity2, new LocationBean(coordinate.latitude, coordinate.longitude, coordinate.label));
                break;
            default:
                Analytics.logEvent("search_page_btn_click", "search_history");
                SearchAddressActivity searchAddressActivity3 = activity;
                // Search history entries are already LocationBeans and are passed on unchanged.
                SearchAddressActivity.onLocationPicked(searchAddressActivity3, searchAddressActivity3.searchHistoryAdapter.dataList.get(i));
                break;
        }
    }

    public SearchHistoryClickListener(SearchAddressActivity searchAddressActivity, int i) {
        this.mode = i;
        this.activity = searchAddressActivity;
    }

    public SearchHistoryClickListener() {
        // Mode 2 takes the default branch, which reads activity, so the non-final activity field
        // must be assigned before an item is clicked.
        mode = 2;
    }
}
