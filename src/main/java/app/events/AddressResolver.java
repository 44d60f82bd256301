/*
 * Extends the history database helper with a favorites table and wraps Geocoder for reverse and
 * forward lookups. getAddress, search, findFavorite and the add, remove and rename writes all
 * block the calling thread. queryById, resolve and watch instead move their database or geocoder
 * work to the io scheduler and deliver results on the main thread. watch pairs LocationManager
 * updates with a reverse lookup for each fix, and one returned Disposable releases both.
 */
package app.events;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.location.MapLocationListener;
import app.storage.HistoryDbHelper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/** Favorites store plus address lookups through the platform Geocoder. */
public final class AddressResolver extends HistoryDbHelper {
    public final Context context;
    /**
     * Built with the locale current at construction, so address lines use that locale even if it
     * changes later.
     */
    public final Geocoder geocoder;

    public AddressResolver(Context context) {
        super(context);
        this.context = context;
        this.geocoder = new Geocoder(context, Locale.getDefault());
    }

    public String getAddress(double latitude, double longitude) {
        try {
            // Asks for one match and returns only its first address line. It returns null when
            // there is no match, on an IOException, or on an IllegalArgumentException such as a
            // latitude outside -90..90.
            List<Address> list = geocoder.getFromLocation(latitude, longitude, 1);
            if (list != null && !list.isEmpty()) {
                return list.get(0).getAddressLine(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }

    public ArrayList<LocationBean> search(String query) throws IOException {
        ArrayList<LocationBean> result = new ArrayList<>();
        List<Address> list;
        // From API 33 the listener form is used, and a latch turns its callback back into a
        // blocking call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // One-element arrays let the anonymous listener hand its result to the waiting thread.
            // countDown followed by await makes those writes visible.
            List<Address>[] found = new List[1];
            String[] error = new String[1];
            CountDownLatch done = new CountDownLatch(1);
            geocoder.getFromLocationName(query, 10, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    found[0] = addresses;
                    done.countDown();
                }

                @Override
                public void onError(String message) {
                    error[0] = String.valueOf(message);
                    done.countDown();
                }
            });
            try {
                // The timeout result is ignored. After 30 seconds with no callback, both slots are
                // still null, so an empty list is returned rather than an error.
                done.await(30, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // A geocoder error becomes an IOException. String.valueOf turns a null message into
            // "null", so this check still fires.
            if (error[0] != null) {
                throw new IOException(error[0]);
            }
            list = found[0];
        } else {
            list = geocoder.getFromLocationName(query, 10);
        }
        // At most 10 matches arrive. A null list yields an empty result.
        if (list != null) {
            for (Address address : list) {
                result.add(new LocationBean(address.getLatitude(), address.getLongitude(), address.getAddressLine(0)));
            }
        }
        return result;
    }

    public LocationBean findFavorite(double latitude, double longitude) {
        // Coordinates are bound as their String.valueOf text, and the first matching row wins.
        Cursor cursor = getDatabase().rawQuery("select * from favorites where latitude=? and longitude=?", new String[]{String.valueOf(latitude), String.valueOf(longitude)});
        try {
            // No matching row means no favorite here, so the method returns null.
            if (!cursor.moveToFirst()) {
                return null;
            }
            LocationBean bean = new LocationBean(latitude, longitude, cursor.getString(cursor.getColumnIndex("address")), cursor.getString(cursor.getColumnIndex("display_name")));
            bean.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            return bean;
        } finally {
            cursor.close();
        }
    }

    /**
     * The query runs on the io scheduler and ok receives the bean on the main thread. Errors are
     * only printed.
     */
    public Disposable queryById(int id, Consumer ok) {
        return Observable.fromCallable(() -> {
            Cursor cursor = getDatabase().rawQuery("select * from favorites where _id=?", new String[]{String.valueOf(id)});
            try {
                cursor.moveToFirst();
                LocationBean bean = new LocationBean(cursor.getDouble(cursor.getColumnIndex("latitude")), cursor.getDouble(cursor.getColumnIndex("longitude")), cursor.getString(cursor.getColumnIndex("address")), cursor.getString(cursor.getColumnIndex("display_name")));
                bean.setId(id);
                return bean;
            } finally {
                cursor.close();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ok, Throwable::printStackTrace);
    }

    public void addFavorite(LocationBean bean) {
        ContentValues values = new ContentValues();
        values.put("latitude", bean.getLatitude());
        values.put("longitude", bean.getLongitude());
        values.put("address", bean.getAddress());
        values.put("display_name", bean.getDisplayName());
        // insert returns the new row id, or -1 on failure. That value is stored on the bean, so
        // later remove and rename calls target that row.
        bean.setId((int) getDatabase().insert("favorites", null, values));
    }

    public void removeFavorite(int id) {
        // An id with no row deletes nothing.
        getDatabase().delete("favorites", "_id=?", new String[]{String.valueOf(id)});
    }

    public void renameFavorite(int id, String displayName) {
        ContentValues values = new ContentValues();
        values.put("display_name", displayName);
        getDatabase().update("favorites", values, "_id=?", new String[]{String.valueOf(id)});
    }

    /** Emits the favorite saved at this place to ok, or an error when there is none. */
    public Disposable resolve(double latitude, double longitude, Consumer ok, Consumer err) {
        // When findFavorite returns null, fromCallable signals a NullPointerException. That error
        // is how err learns that no favorite exists at this place.
        return Observable.fromCallable(() -> findFavorite(latitude, longitude)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ok, err);
    }

    /** Reports real position fixes and then their address until disposed. */
    @SuppressLint("MissingPermission")
    public Disposable watch(MapLocationListener listener) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Collects each fix's lookup subscription, so disposing the returned handle also cancels
        // lookups still in flight.
        CompositeDisposable lookups = new CompositeDisposable();
        LocationListener locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                double lat = location.getLatitude();
                double lng = location.getLongitude();
                // The position is reported at once on the main looper; the address follows later
                // from the io lookup.
                listener.onPositionChanged(lat, lng);
                lookups.add(Observable.fromCallable(() -> {
                    String address = getAddress(lat, lng);
                    // Mapped to an empty string because an RxJava 2 callable may not return null.
                    return address == null ? "" : address;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(address -> listener.onLocationSelected(lat, lng, address), Throwable::printStackTrace));
            }
        };
        try {
            // Only enabled providers are used, each at a minimum of 5 s and 10 m between fixes. If
            // none are enabled, no fixes arrive.
            for (String provider : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, 5000L, 10f, locationListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // Disposing removes the listener from every provider it was registered with and cancels
        // the pending address lookups.
        return Disposables.fromAction(() -> {
            manager.removeUpdates(locationListener);
            lookups.dispose();
        });
    }
}
