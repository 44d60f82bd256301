/*
 * Bundles the joystick screen's actions as Runnables, one per mode value, all acting on the shared
 * JoystickActivity and on static fields of JoystickService and MyForegroundService. Mode 2 is the
 * start path: battery-optimization check, a start position, a background history query, then
 * starting JoystickService. The other modes pass a new target to the service, stop the mock
 * service, open subscription or settings screens, or hide the marker's info window. Mode 4 posts
 * GuideDialogRunnable, which reads this object's activity field.
 */
package app.joystick.listeners;

import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import app.analytics.Analytics;
import helper.DeveloperHelper;
import battery.BatteryOptimizationUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import tasks.TaskObservable;
import app.tasks.Action;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;

public final class JoystickActionRunnable implements Runnable {

    public final int mode;
    public final JoystickActivity activity;

    public JoystickActionRunnable(JoystickActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Hands the target to JoystickService through static fields rather than an Intent,
                // setting position before active.
                JoystickService.position = activity.targetPosition;
                JoystickService.active = true;
                return;
            case 1:
                // Clears the static mockRunning flag before the service is stopped, then refreshes
                // the screen with false.
                MyForegroundService.mockRunning = false;
                JoystickActivity stopping = activity;
                boolean debug = JoystickActivity.DEBUG;
                BaseActivity stopContext = stopping.selfActivity;
                stopping.stopService(new Intent(stopContext, MyForegroundService.class));
                activity.refreshMockState(false);
                return;
            case 2:
                JoystickActivity joystick = activity;
                // Without the battery-optimization exemption this run only requests it and
                // returns, so nothing is started.
                if (!BatteryOptimizationUtils.isIgnoringBatteryOptimizations(joystick)) {
                    BatteryOptimizationUtils.requestIgnoreBatteryOptimizations(joystick);
                    return;
                }
                // An existing start position is kept. Otherwise the location from
                // getLocation(false) seeds it, and a null location ends the start with a toast.
                if (joystick.startPosition == null) {
                    Location location = joystick.getLocation(false);
                    if (location == null) {
                        joystick.showToast(R.string.unable_locate);
                        return;
                    } else {
                        joystick.startPosition = new LatLng(location.getLatitude(), location.getLongitude());
                    }
                }
                // Runs LocationCountHandler on the io scheduler; back on the main thread,
                // LocationListCallback mode 0 ignores the value and refreshes markers. Errors go
                // to RxJava's missing-error handler.
                new TaskObservable(new LocationCountHandler(joystick)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LocationListCallback(joystick, 0), Functions.ON_ERROR_MISSING);
                JoystickService.position = joystick.startPosition;
                Intent serviceIntent = new Intent(joystick.selfActivity, JoystickService.class);
                joystick.startService(serviceIntent);
                joystick.showToast(R.string.joystick_activated);
                Analytics.logEvent("joystick_page_btn_click", "start_success");
                // Action mode 8 receives this runnable and runs on io with no callbacks, so its
                // outcome is not observed here.
                Action startAction = new Action(this, 8);
                new TaskObservable(startAction).subscribeOn(Schedulers.io()).subscribe();
                joystick.onJoystickStarted();
                return;
            case 3:
                Analytics.logEvent("joystick_page_btn_click", "start_fail_with_permission");
                Intent subscriptionIntent = new Intent(this.activity.selfActivity, SubscriptionActivity.class);
                subscriptionIntent.putExtra("from where", "FROM_JOYSTICK_UNLOCK");
                this.activity.startActivity(subscriptionIntent);
                return;
            case 4:
                // With developer options on, their screen opens directly, and on OnePlus devices
                // the activity is finished first. Otherwise the device-info screen is tried with
                // request code 666, else general settings with request code 200. Either way, a
                // guide is posted 100 ms later.
                if (Settings.Secure.getInt(activity.getContentResolver(), "development_settings_enabled", 0) == 1) {
                    if (Build.MANUFACTURER.equalsIgnoreCase("OnePlus")) {
                        activity.finish();
                    }
                    DeveloperHelper.getInstance();
                    DeveloperHelper.openDeveloperOptions(activity.selfActivity);
                    return;
                }
                Intent settingsIntent = new Intent("android.settings.DEVICE_INFO_SETTINGS");
                if (settingsIntent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivityForResult(settingsIntent, 666);
                    new Handler().postDelayed(new GuideDialogRunnable(this, 0), 100L);
                    return;
                }
                activity.selfActivity.startActivityForResult(new Intent("android.settings.SETTINGS"), 200);
                new Handler().postDelayed(new GuideDialogRunnable(this, 1), 100L);
                return;
            case 5:
                BaseActivity serviceContext = activity.selfActivity;
                activity.stopService(new Intent(serviceContext, MyForegroundService.class));
                activity.refreshMockState(false);
                return;
            default:
                // A null marker is skipped.
                Marker marker = activity.marker;
                if (marker != null) {
                    marker.hideInfoWindow();
                    return;
                }
                return;
        }
    }
}
