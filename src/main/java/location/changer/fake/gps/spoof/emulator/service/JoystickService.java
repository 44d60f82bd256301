/*
 * Runs a foreground service that shows a draggable floating joystick, plus a hidden strip at the
 * bottom of the screen, and feeds a fixed-format fake location to DeveloperHelper. onCreate marks
 * the service running and initialises the helper. onStartCommand then posts the ongoing
 * notification, re-adds the strip, builds the floating window for the JoystickView, caches it
 * under the tag "Float" and starts a 500 ms JoystickTimerTask. State is held in public static
 * fields (position, active, joystickView, joystickActivity, sensorListener), which
 * sendJoystickLocation turns into a Location. onDestroy undoes these steps.
 */
package location.changer.fake.gps.spoof.emulator.service;

import helper.DeveloperHelper;

import floatwindow.ExtendedEvent;
import floatwindow.FloatConfig;
import floatwindow.LifecycleReceiver;
import floatwindow.ToastHost;
import floatwindow.TouchDragListener;
import floatwindow.WindowHost;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import app.ads8.AdManager;
import app.glide.Scheduler;
import app.imageload.EventBridge;
import app.imageload.TaskDispatcher;
import app.joystick.listeners.JoystickLocationListener;

import windows.AdConfig;

import compat.NotificationChannels;

import com.google.android.gms.maps.model.LatLng;

import tasks.JoystickMovingListener;
import tasks.JoystickTimerTask;
import tasks.SensorController;


import java.util.HashMap;
import java.util.Timer;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.databinding.JoystickDeleteBinding;
import location.changer.fake.gps.spoof.emulator.view.JoystickView;

public class JoystickService extends Service {

    /**
     * Both managers are fetched in onCreate, which Android runs before any onStartCommand, so the
     * start path can rely on them.
     */
    public WindowManager windowManager;
    public NotificationManager notificationManager;

    /**
     * Cancelled before each replacement and in onDestroy, so only one JoystickTimerTask schedule
     * is live at a time.
     */
    public Timer timer;


    public void onCreate() {
        super.onCreate();
        // Set before any start command; onDestroy is the only place in this class that clears it.
        running = true;
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        DeveloperHelper locationFactory = DeveloperHelper.getInstance();
        locationFactory.init(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A registered activity is told the joystick stopped and refreshes its own state.
        if (JoystickService.joystickActivity != null) {
            JoystickActivity activity = JoystickService.joystickActivity;

            activity.showToast(R.string.joystick_shut_down);
            activity.refreshState();
        }

        // The strip is removed only while it is attached to a window; any exception here is
        // printed so the rest of teardown still runs.
        try {
            if (deleteBinding.rootView.getWindowToken() != null) {
                windowManager.removeView(deleteBinding.rootView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Drops the cached floating window under the same tag that onStartCommand stores it with.
        AdConfig.remove("Float");
        if (this.timer != null) {
            this.timer.cancel();
        }

        running = false;
        active = false;
        DeveloperHelper.getInstance().stop();

        try {
            // Failures are swallowed so that teardown always reaches its end.
            sensorListener.disable();
        } catch (Exception ignored) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // From Android O on, a notification needs a channel, so one is created first; a null
        // manager just skips this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = NotificationChannels.createChannel(getString(R.string.app_name));
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        // FLAG_IMMUTABLE is used from API 23 on; older versions get flags 0.
        int flags2 = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags2 = PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, JoystickActivity.class), flags2);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setContentTitle(getString(R.string.app_name))
                .setOngoing(true)
                .setContentText(getString(R.string.joystick_activated))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.mipmap.ic_launcher);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("joystick channel");
        }
        // Promotes the service to the foreground with a fixed notification id, so a repeated start
        // command replaces the same notification.
        startForeground(57775, builder.build());
        // A strip added by an earlier start command is removed before a new one is made.
        try {
            if (deleteBinding != null) {
                windowManager.removeView(deleteBinding.rootView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        deleteBinding = JoystickDeleteBinding.inflate(LayoutInflater.from(this));
        // Above API 25 (N_MR1) overlays must use TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_PHONE.
        int windowType = Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        try {
            // A full-width strip 60 dp tall, centred at the bottom; it is not focusable and not
            // touch-modal, so touches outside it reach the windows beneath.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    Scheduler.dpToPx(60.0F),
                    windowType,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT);
            layoutParams.gravity = Gravity.CENTER | Gravity.BOTTOM;
            windowManager.addView(deleteBinding.rootView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The strip starts hidden whether or not addView succeeded.
        deleteBinding.rootView.setVisibility(View.GONE);

        joystickView = new JoystickView(this);
        Context applicationContext = getApplicationContext();
        FloatConfig floatConfig = new FloatConfig();
        // moveType and tag are each assigned twice; the later values win, so moveType is 3 and the
        // tag is "Float".
        floatConfig.moveType = 3;
        floatConfig.tag = "default_float_window_tag";
        floatConfig.context = applicationContext;
        floatConfig.view = joystickView;
        floatConfig.marginStart = Scheduler.dpToPx(14.0F);
        floatConfig.marginEnd = Scheduler.dpToPx(14.0F);
        floatConfig.moveType = 3;
        floatConfig.offsetX = Scheduler.dpToPx(50.0F);
        floatConfig.offsetY = Scheduler.dpToPx(200.0F);
        floatConfig.tag = "Float";
        floatConfig.callback = new TaskDispatcher(this, 22);
        EventBridge eventBridge = new EventBridge();
        eventBridge.target = this;
        eventBridge.flag = false;
        floatConfig.stateListener = eventBridge;

        // The cache is created on first use. Any window already stored under "Float" is removed
        // first, so a repeated start command does not leave two joysticks.
        if (AdConfig.cache == null) {
            AdConfig.cache = new HashMap<>();
        }
        if (AdConfig.cache.containsKey(floatConfig.tag)) {
            AdConfig.remove(floatConfig.tag);
        }
        // A FloatConfig without a view is rejected before any window is built.
        if (floatConfig.view == null) {
            throw new IllegalArgumentException("View has not been set!");
        } else {
            ExtendedEvent floatWindow = new ExtendedEvent();
            floatWindow.firstShow = true;
            floatWindow.enabled = true;
            floatWindow.config = floatConfig;
            // Trace for moveType 3: it is not 0, so the else branch makes a WindowHost. Since 3 is
            // not 1, the touch slop is read and a TouchDragListener is attached, which makes the
            // joystick draggable.
            if (floatConfig.moveType == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    floatWindow.host = new WindowHost(applicationContext);
                } else {
                    ToastHost toastHost = new ToastHost();
                    toastHost.toast = new Toast(applicationContext);
                    floatWindow.host = toastHost;
                }
            } else {
                floatWindow.host = new WindowHost(applicationContext);
                FloatConfig config = floatWindow.config;
                if (config.moveType != 1) {
                    ViewConfiguration viewConfiguration = ViewConfiguration.get(config.context);
                    floatWindow.touchSlop = viewConfiguration.getScaledTouchSlop();
                    floatWindow.config.view.setOnTouchListener(new TouchDragListener(floatWindow));
                }
            }

            // The host is prepared before its offset (50 dp, 200 dp) and its view are set.
            floatWindow.host.prepare();
            floatWindow.host.setOffset(floatConfig.offsetX, floatConfig.offsetY);
            floatWindow.host.setView(floatConfig.view);
            AdManager floatCallback = new AdManager(floatWindow, 3);
            // The lifecycle receiver listens both to activity lifecycle events and to the
            // CLOSE_SYSTEM_DIALOGS broadcast; applicationContext must be the Application, or the
            // cast fails.
            LifecycleReceiver floatLifecycle = new LifecycleReceiver();
            LifecycleReceiver.instanceCount++;
            floatLifecycle.callback = floatCallback;
            floatLifecycle.handler = new Handler();
            ((Application) applicationContext).registerActivityLifecycleCallbacks(floatLifecycle);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannels.registerReceiver(applicationContext, floatLifecycle, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
            } else {
                applicationContext.registerReceiver(floatLifecycle, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
            }

            // The window is shown, cached under its tag for later removal, then handed to the
            // JoystickView.
            floatWindow.show();

            AdConfig.cache.put(floatConfig.tag, floatWindow);
            joystickView.setFloatWindow(floatWindow);
        }

        joystickView.setMovingListener(new JoystickMovingListener(this));
        joystickView.expand();
        // A cancelled Timer cannot take new tasks, so a fresh Timer replaces it. The task runs
        // immediately and then every 500 ms at a fixed rate.
        if (this.timer != null) {
            this.timer.cancel();
        }

        this.timer = new Timer();
        JoystickTimerTask joystickTimerTask = new JoystickTimerTask(this);
        this.timer.scheduleAtFixedRate(joystickTimerTask, 0, 500);
        // START_NOT_STICKY: the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    public static boolean running;
    /**
     * active and floatShown are volatile, so writes are seen across threads such as the timer
     * thread.
     */
    public static volatile boolean active;
    public static volatile boolean floatShown;
    public static LatLng position;
    public static JoystickLocationListener locationSource;
    public static SensorController sensorListener;
    public static float joystickSpeed;
    public static JoystickActivity joystickActivity;
    public static JoystickView joystickView;

    /**
     * Replaced on each start command, which removes the previous strip first.
     */
    public JoystickDeleteBinding deleteBinding;

    /**
     * position must be non-null.
     */
    public static void sendJoystickLocation(JoystickService service) {
        Location loc = new Location("network");
        loc.setLatitude(position.latitude);
        loc.setLongitude(position.longitude);
        loc.setAltitude(50.0);
        loc.setTime(System.currentTimeMillis());
        loc.setAccuracy(0.01F);
        loc.setSpeed(100.0F);
        loc.setBearing(90.0F);
        DeveloperHelper.getInstance().setLocation(loc);
    }

}
