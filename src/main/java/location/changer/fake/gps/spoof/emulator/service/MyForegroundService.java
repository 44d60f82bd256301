/*
 * Keeps a saved mock location pushed to DeveloperHelper while a foreground notification shows it.
 * onStartCommand loads the saved LocationBean, builds the MockNotifier notification, goes
 * foreground and calls startTimer, which schedules PositionTask every 500 ms. pushMockLocation
 * turns currentLocation into a Location while mockRunning is true. ForegroundServiceReceiver,
 * registered in onCreate, handles start, stop, switch and edit broadcasts by changing the same
 * static fields and redrawing the notification. Saving, refreshing and counting run as
 * TaskObservable tasks on SchedulerProvider.background.
 */
package location.changer.fake.gps.spoof.emulator.service;

import helper.DeveloperHelper;

import app.billing.CallbackAdapter;
import app.glide.Scheduler;
import app.heartbeat.EmptyConsumer;

import compat.NotificationChannels;

import tasks.TaskObservable;

import tasks.PositionTask;

import notification.MockNotificationData;
import notification.MockNotifier;

import schedulers.SchedulerProvider;

import app.analytics.Analytics;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public class MyForegroundService extends Service {

    public static class ForegroundServiceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, @Nullable Intent intent) {

            // Broadcasts with no intent or no action are ignored.
            if (intent == null) {
                return;
            }

            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                // The "data" extra must be a non-null LocationBean. It is saved in the background,
                // and the notification shows it with the running flag set to true.
                case "location.changer.fake.gps.spoof.emulator.EDIT_ADDRESS": {
                    LocationBean data = (LocationBean) intent.getSerializableExtra("data");
                    new TaskObservable(new LocationSaveCallback(context, data))
                            .subscribeOn(SchedulerProvider.background)
                            .subscribe();
                    if (notificationBuilder != null) {
                        MockNotificationData notificationData = new MockNotificationData(true, data.getId(), data.getLatitude(), data.getLongitude(), data.getAddress());
                        notificationBuilder.updateNotification(context, icon, notificationData);
                    }
                }
                break;

                case "location.changer.fake.gps.spoof.emulator.REFRESH_NOTIFICATION":
                    if (notificationBuilder != null) {
                        new TaskObservable(new LocationRefreshCallback(context))
                                .subscribeOn(SchedulerProvider.background)
                                .subscribe();
                    }
                    break;

                case "location.changer.fake.gps.spoof.emulator.START_MOCK_LOCATION": {
                    // mockRunning is set before the notification is redrawn. The old timer is
                    // cancelled and a fresh one is made, because a cancelled Timer cannot schedule
                    // again.
                    LocationBean data = (LocationBean) intent.getSerializableExtra("data");
                    mockRunning = true;
                    if (notificationBuilder != null) {
                        MockNotificationData notificationData = new MockNotificationData(true, data.getId(), data.getLatitude(), data.getLongitude(), data.getAddress());
                        notificationBuilder.updateNotification(context, icon, notificationData);
                    }
                    currentLocation = data;
                    if (updateTimer != null) {
                        updateTimer.cancel();
                    }
                    updateTimer = new Timer();
                    startTimer();
                }
                break;

                case "location.changer.fake.gps.spoof.emulator.STOP_MOCK_LOCATION": {
                    // The notification falls back to the saved location, shown as stopped, once
                    // the timer and the helper are stopped.
                    currentLocation = Scheduler.loadSavedLocation(context);
                    mockRunning = false;
                    if (updateTimer != null) {
                        updateTimer.cancel();
                    }
                    DeveloperHelper loc = DeveloperHelper.getInstance();
                    loc.stop();
                    if (notificationBuilder != null) {
                        MockNotificationData notificationData = new MockNotificationData(false, currentLocation.getId(), currentLocation.getLatitude(), currentLocation.getLongitude(), currentLocation.getAddress());
                        notificationBuilder.updateNotification(context, icon, notificationData);
                    }
                }
                break;

                // mockRunning flips first. When mockActivity is set and isGone() is false, only
                // the activity is updated; otherwise the service checks the prerequisites itself.
                case "location.changer.fake.gps.spoof.emulator.SWITCH_MOCK_LOCATION": {
                    currentLocation = Scheduler.loadSavedLocation(context);
                    mockRunning = !mockRunning;
                    if (mockActivity != null && !mockActivity.isGone()) {
                        MockLocationActivity activity = mockActivity;
                        boolean running = mockRunning;
                        int id = currentLocation.getId();
                        double latitude = currentLocation.getLatitude();
                        double longitude = currentLocation.getLongitude();
                        String address = currentLocation.getAddress();
                        if (running) {
                            (activity.location = new LocationBean(latitude, longitude, address)).setId(id);
                            activity.showMockMarker(new LatLng(latitude, longitude));
                        }
                        activity.mocking = running;
                        activity.updateStartButton();
                    } else {
                        if (mockRunning) {
                            Context applicationContext = MyApplication.app;
                            // Reads DEVELOPMENT_SETTINGS_ENABLED with a default of 0, so the check
                            // below passes only when the setting is exactly 1.
                            int adb = Settings.Secure.getInt(applicationContext.getContentResolver(),
                                    Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);

                            DeveloperHelper.getInstance().init(applicationContext);
                            // Checks run in order: a location permission, location enabled,
                            // developer options, then the mock-location app. The first one that
                            // fails shows its toast and falls through to the reset below.
                            if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                Toast.makeText(applicationContext, R.string.please_turn_on_location_permissions, Toast.LENGTH_SHORT).show();
                            } else if (!Scheduler.isLocationEnabled(applicationContext)) {
                                Toast.makeText(applicationContext, R.string.please_turn_on_gps_permissions, Toast.LENGTH_SHORT).show();
                            } else if (adb != 1) {
                                Toast.makeText(applicationContext, R.string.please_turn_on_developer_permissions, Toast.LENGTH_SHORT).show();
                            } else if (!DeveloperHelper.isMockLocationEnabled(applicationContext)) {
                                Toast.makeText(applicationContext, R.string.please_turn_on_mock_location_app_permissions, Toast.LENGTH_SHORT).show();
                            } else {
                                if (updateTimer != null) {
                                    updateTimer.cancel();
                                }
                                updateTimer = new Timer();
                                startTimer();
                                if (notificationBuilder != null) {
                                    MockNotificationData notificationData = new MockNotificationData(true, currentLocation.getId(), currentLocation.getLatitude(), currentLocation.getLongitude(), currentLocation.getAddress());
                                    notificationBuilder.updateNotification(context, icon, notificationData);
                                }
                                new TaskObservable(new StartCountCallback(context))
                                        .subscribeOn(SchedulerProvider.background)
                                        .subscribe();
                                // The break skips the reset, which runs only when a check failed.
                                break;
                            }
                            // Puts the flag back so the state matches the failed attempt, then
                            // stops the helper and timer and shows the stopped notification.
                            mockRunning = false;

                            DeveloperHelper loc = DeveloperHelper.getInstance();
                            loc.stop();
                            if (updateTimer != null) {
                                updateTimer.cancel();
                            }
                            if (notificationBuilder != null) {
                                MockNotificationData notificationData = new MockNotificationData(false, currentLocation.getId(), currentLocation.getLatitude(), currentLocation.getLongitude(), currentLocation.getAddress());
                                notificationBuilder.updateNotification(context, icon, notificationData);
                            }
                        } else {
                            // Switching off stops the helper and timer and shows the location as
                            // stopped.
                            DeveloperHelper loc = DeveloperHelper.getInstance();
                            loc.stop();
                            if (updateTimer != null) {
                                updateTimer.cancel();
                            }
                            if (notificationBuilder != null) {
                                MockNotificationData notificationData = new MockNotificationData(false, currentLocation.getId(), currentLocation.getLatitude(), currentLocation.getLongitude(), currentLocation.getAddress());
                                notificationBuilder.updateNotification(context, icon, notificationData);
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    public static ForegroundServiceReceiver receiver;
    /**
     * Volatile because the timer thread reads it in pushMockLocation while broadcasts change it.
     */
    public static volatile boolean mockRunning;
    public static LocationBean currentLocation;
    public static Bitmap icon;
    public static MockNotifier notificationBuilder;
    public static MockLocationActivity mockActivity;

    public static Timer updateTimer;
    /**
     * Set by startTimer and cleared by the next pushMockLocation, so only the first push after
     * each start reports its outcome.
     */
    public static boolean awaitingResult;

    @Override
    public void onCreate() {
        super.onCreate();

        new TaskObservable(new CallbackAdapter(this, 12))
                .subscribeOn(SchedulerProvider.background)
                .subscribe();

        DeveloperHelper locationFactory = DeveloperHelper.getInstance();
        locationFactory.init(this);
        // REFRESH_NOTIFICATION has a case in the receiver, but only these four actions are added
        // to the filter.
        IntentFilter filter = new IntentFilter();
        filter.addAction("location.changer.fake.gps.spoof.emulator.START_MOCK_LOCATION");
        filter.addAction("location.changer.fake.gps.spoof.emulator.STOP_MOCK_LOCATION");
        filter.addAction("location.changer.fake.gps.spoof.emulator.SWITCH_MOCK_LOCATION");
        filter.addAction("location.changer.fake.gps.spoof.emulator.EDIT_ADDRESS");
        receiver = new ForegroundServiceReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.registerReceiver(this, receiver, filter);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only once a receiver has been created.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        mockRunning = false;
        DeveloperHelper lf = DeveloperHelper.getInstance();
        lf.stop();
        if (updateTimer != null) {
            updateTimer.cancel();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The flag is set and the saved location loaded before the notification is built, since
        // the notification data reads currentLocation.
        mockRunning = true;
        currentLocation = Scheduler.loadSavedLocation(this);
        notificationBuilder = new MockNotifier();
        // Any failure building the notification or going foreground is printed; the timer is still
        // started below.
        try {
            MockNotificationData notificationData = new MockNotificationData(true, currentLocation.getId(),
                    currentLocation.getLatitude(), currentLocation.getLongitude(), currentLocation.getAddress());
            MockNotifier notifier = notificationBuilder;
            notifier.context = this;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = NotificationChannels.createDefaultChannel();
                ((NotificationManager) notifier.context.getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            }
            // The same data builds both the notification passed to startForeground and the
            // notifier's own update.
            Notification notification = notifier.buildNotification(icon, notificationData);
            notificationBuilder.updateNotification(this, icon, notificationData);
            startForeground(12563, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (updateTimer != null) {
            updateTimer.cancel();
        }

        updateTimer = new Timer();
        startTimer();
        return START_NOT_STICKY;
    }

    /**
     * While mockRunning is true, currentLocation must be non-null; otherwise the helper is
     * stopped.
     */
    public static void pushMockLocation() {
        if (mockRunning) {
            Location loc = new Location("network");
            loc.setLatitude(currentLocation.getLatitude());
            loc.setLongitude(currentLocation.getLongitude());
            loc.setAltitude(50.0);
            loc.setTime(System.currentTimeMillis());
            loc.setAccuracy(0.01F);
            loc.setSpeed(100.0F);
            loc.setBearing(90.0F);
            DeveloperHelper locationFactory = DeveloperHelper.getInstance();
            boolean pushed = locationFactory.setLocation(loc);
            if (awaitingResult) {
                awaitingResult = false;
                if (pushed) {
                    new TaskObservable(new EmptyConsumer(13)).subscribeOn(SchedulerProvider.background).subscribe();

                } else {
                    Analytics.logEvent("fake_gps_function_on_or_off", "fail");
                }
            }
        } else {
            DeveloperHelper loc = DeveloperHelper.getInstance();
            loc.stop();
        }
    }

    /**
     * updateTimer must be a fresh, non-cancelled Timer; every caller creates one just before. The
     * call logs the current HH:mm time, arms awaitingResult and runs PositionTask immediately and
     * then every 500 ms.
     */
    public static void startTimer() {

        Analytics.logEvent("change_location_time_count", new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        awaitingResult = true;
        updateTimer.scheduleAtFixedRate(new PositionTask(), 0, 500);
    }
}
