/*
 * Rx consumer that receives the address text for a search result. It stores a non-empty address on
 * the location bean, then hands the bean to the search screen as the picked location.
 */
package consumers;

import android.text.TextUtils;

import app.joystick.listeners.SearchResultClickListener;
import io.reactivex.functions.Consumer;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/** Takes the looked-up address for a picked search result, then picks it. */
public final class ResultConsumer implements Consumer {
    public final int kind;
    public final SearchResultClickListener listener;
    public final LocationBean bean;

    public ResultConsumer(int kind, SearchResultClickListener listener, LocationBean bean) {
        this.kind = kind;
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void accept(Object address) {
        // The value must be a String or the cast throws. Null or empty text leaves the bean's
        // address as it was.
        if (!TextUtils.isEmpty((String) address)) {
            bean.setAddress((String) address);
        }
        // Runs on every accept, so the location is still picked when no address came back.
        SearchAddressActivity.onLocationPicked(listener.activity, bean);
    }
}
