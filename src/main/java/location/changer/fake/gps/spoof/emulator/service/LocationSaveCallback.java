/*
 * Background task that serialises a LocationBean to JSON with Gson and stores it under
 * "save_mock_location_data" in private SharedPreferences named after the package.
 */
package location.changer.fake.gps.spoof.emulator.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Objects;

import app.rx.observers.ObserverWrapper;

import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

import tasks.DatabaseTask;

public final class LocationSaveCallback implements DatabaseTask {
    public final Context context;
    public final LocationBean location;

    public LocationSaveCallback(Context context, LocationBean location) {
        this.context = context;
        this.location = location;
    }

    @Override
    public final void execute(ObserverWrapper wrapper) {
        LocationBean locationBean = location;
        Objects.toString(locationBean);
        String gson = new Gson().toJson(locationBean);
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // commit() writes synchronously and blocks, which suits this task because callers run it
        // on SchedulerProvider.background.
        sharedPreferences.edit().putString("save_mock_location_data", gson).commit();
    }
}
