/*
 * Item click handler for the search screen lists, where mode 0 handles a search result and any
 * other mode a favorite. A search result is first resolved through the activity's AddressResolver
 * on a background thread and then handed to a ResultConsumer on the main thread. A favorite goes
 * straight to SearchAddressActivity.onLocationPicked.
 */
package app.joystick.listeners;

import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

import adapter.OnItemClickListener;
import app.analytics.Analytics;
import consumers.ResultConsumer;
import app.events.AddressResolver;
import lookup.AddressLookupTask;

public final class SearchResultClickListener implements OnItemClickListener {

    public final int mode;
    public final SearchAddressActivity activity;

    @Override
    public final void onItemClick(int i) {

        switch (mode) {
            case 0:
                Analytics.logEvent("search_page_btn_click", "search_result");
                SearchAddressActivity searchAddressActivity = activity;
                // The bean is read at click time, so the position must be valid in the adapter's
                // current list.
                LocationBean locationBean = searchAddressActivity.searchResultAdapter.dataList.get(i);
                AddressResolver addressResolver = searchAddressActivity.addressResolver;
                ResultConsumer consumer = new ResultConsumer(23, this, locationBean);
                AddressLookupTask lookupTask = new AddressLookupTask(addressResolver, locationBean, 2);
                // The lookup runs on the io scheduler, and the consumer, built with code 23, this
                // listener and the bean, runs on the main thread. Errors go to RxJava's
                // ON_ERROR_MISSING handler rather than being handled here.
                new tasks.TaskObservable(lookupTask).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(consumer, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING);
                break;
            default:
                Analytics.logEvent("search_page_btn_click", "favorite");
                SearchAddressActivity searchAddressActivity2 = activity;
                SearchAddressActivity.onLocationPicked(searchAddressActivity2, searchAddressActivity2.favoriteAdapter.dataList.get(i));
                break;
        }
    }

    /*
     * mode 0: search result click, the address is looked up first;
     * otherwise: favorite click, the location is used directly.
     */
    public SearchResultClickListener(SearchAddressActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
