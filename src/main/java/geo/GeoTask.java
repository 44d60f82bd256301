/*
 * Serves as both the background job and the result step of a reverse geocode. call looks up the
 * first address line for the point, using owner as a Context, and accept passes the point and that
 * text to the callback of owner as an AdManager. owner must suit the cast of whichever side runs.
 */
package geo;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.concurrent.Callable;

import app.ads8.AdManager;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Timed;

public final class GeoTask implements Callable<String>, Consumer<Object> {
    public final Object owner;
    public final double latitude;
    public final double longitude;
    public final int kind;

    public GeoTask(Object owner, double latitude, double longitude, int kind) {
        this.owner = owner;
        this.latitude = latitude;
        this.longitude = longitude;
        this.kind = kind;
    }

    @Override
    public String call() throws Exception {
        List<Address> list = new Geocoder((Context) owner).getFromLocation(latitude, longitude, 1);
        // Returns an empty string, never null, when there is no address or no first line.
        return list == null || list.isEmpty() || list.get(0).getAddressLine(0) == null ? "" : list.get(0).getAddressLine(0);
    }

    @Override
    public void accept(Object value) {
        AdManager manager = (AdManager) owner;
        if (manager.callback == null) return;
        // Only kind 0 unwraps the address from the Timed value; other kinds report null.
        manager.callback.onResult(latitude, longitude, kind == 0 ? (String) ((Timed) value).value() : null);
    }
}
