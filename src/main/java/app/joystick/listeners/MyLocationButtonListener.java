/*
 * Handles the MyLocationActivity buttons, with mode choosing between saving the current location
 * as a favorite, sharing it as text, re-centering on the device location, or going back. The first
 * three log an analytics event and then need both fine and coarse location permission. If either
 * permission is missing, the activity is asked to request them and the click does nothing else.
 * Each action reads currentLatLng and address from the activity, so it uses whatever the activity
 * last stored there.
 */
package app.joystick.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;

import app.analytics.Analytics;
import app.messaging.MessageHandler;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.MyLocationActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public final class MyLocationButtonListener implements View.OnClickListener {

    public final int mode;
    public final MyLocationActivity activity;


    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0: {
                Analytics.logEvent("my_location_page_click", "save");
                MyLocationActivity myLocationActivity = activity;
                // checkSelfPermission returns 0 when the permission is granted, so a nonzero value
                // for either one means it is missing.
                if (ContextCompat.checkSelfPermission(myLocationActivity.selfActivity, "android.permission.ACCESS_FINE_LOCATION") != 0 || ContextCompat.checkSelfPermission(myLocationActivity.selfActivity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                    activity.requestLocationPermission();
                    return;
                }
                // When no location is known yet, the save is skipped silently and no toast is
                // shown.
                if (activity.currentLatLng != null) {
                    // Only the coordinates are checked before saving; the activity's address
                    // becomes the favorite's label as it is.
                    LocationBean locationBean = new LocationBean(activity.currentLatLng.latitude, activity.currentLatLng.longitude, activity.address);
                    activity.favoriteRepository.addFavorite(locationBean);
                    Toast.makeText(activity, R.string.added_favorites, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            }
            case 1: {
                Analytics.logEvent("my_location_page_click", "share");
                MyLocationActivity myLocationActivity = activity;
                if (ContextCompat.checkSelfPermission(myLocationActivity.selfActivity, "android.permission.ACCESS_FINE_LOCATION") != 0 || ContextCompat.checkSelfPermission(myLocationActivity.selfActivity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                    activity.requestLocationPermission();
                    return;
                }
                String string = activity.address;
                // Sharing needs both an address and coordinates; if either is missing, nothing is
                // shared.
                if (string != null && activity.currentLatLng != null) {
                    Context context = activity.selfActivity;
                    StringBuilder coordsBuilder = new StringBuilder("(");
                    coordsBuilder.append(activity.currentLatLng.latitude);
                    coordsBuilder.append(", ");
                    coordsBuilder.append(activity.currentLatLng.longitude);
                    coordsBuilder.append(")");
                    String coords = coordsBuilder.toString();
                    LatLng latLng = activity.currentLatLng;

                    if (latLng != null) {
                        if (coords == null) {
                            coords = "";
                        }
                        StringBuilder sb = new StringBuilder();
                        sb.append(string);
                        sb.append("    ");
                        sb.append(coords);
                        sb.append("    ");
                        sb.append("https://www.google.com/maps/?q=");
                        sb.append(latLng.latitude);
                        sb.append(",");
                        sb.append(latLng.longitude);
                        // The text is the address, four spaces, the coordinates in parentheses,
                        // four spaces, then a maps query link. For address A at 1.5, 2.5 it reads
                        // "A    (1.5, 2.5)    " followed by the link ending in 1.5,2.5.
                        String shareText = sb.toString();

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, shareText);
                        // The chooser lets the user pick the receiving app and is titled with the
                        // share string.
                        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
                    }
                    return;
                }
                return;
            }
            case 2:
                Analytics.logEvent("my_location_page_click", "my_location_icon");
                if (ContextCompat.checkSelfPermission(activity.selfActivity, "android.permission.ACCESS_FINE_LOCATION") != 0 || ContextCompat.checkSelfPermission(activity.selfActivity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                    activity.requestLocationPermission();
                    return;
                }
                // currentLatLng is checked after the refresh, so the task starts only when a
                // location is available at that point.
                activity.refreshMyLocation();
                if (activity.currentLatLng != null) {
                    // The task runs on the RxJava io scheduler and is subscribed without
                    // callbacks, so nothing here observes its result.
                    new tasks.TaskObservable(new MessageHandler(activity, 11)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
                    return;
                }
                return;
            default: {
                // back
                activity.onBackPressed();
                break;
            }
        }
    }

    /*
     * mode: 0 = save, 1 = share, 2 = my location icon, otherwise back.
     */
    public MyLocationButtonListener(MyLocationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
