/*
 * Runs the permission checks for starting the joystick on JoystickActivity. onLocationGranted
 * checks that location is on, then, unless autoStart, developer options, the mock location app and
 * overlay permission, showing a dialog at the first check that fails. When all pass, VIP users
 * start at once; others get an Integer back through accept. There a positive value starts or
 * refreshes, and anything else opens a ConfirmDialog. The two other callbacks handle a start
 * without location and a denied permission.
 */
package app.joystick.listeners;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Field;

import app.analytics.Analytics;
import helper.DeveloperHelper;
import app.helpers.DialogRequest;
import io.reactivex.functions.Consumer;
import app.callbacks2.AdLoadCallback2;
import app.callbacks2.ConfirmDialog;
import app.callbacks2.HelpDialog;
import app.callbacks2.LoadingDialog;
import app.messaging.MessageHandler;
import app.glide.Scheduler;
import tasks.TaskObservable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import app.location.LocationCallback;

public final class StartPermissionCallback implements LocationCallback, Consumer {
    /**
     * autoStart true makes onLocationGranted only locate the position and makes accept call
     * refreshMockState(true) in place of startJoystick.
     */
    public final boolean autoStart;
    public final JoystickActivity activity;

    public StartPermissionCallback(JoystickActivity activity, boolean autoStart) {
        this.activity = activity;
        this.autoStart = autoStart;
    }

    @Override
    public void accept(Object obj) {
        Integer num = (Integer) obj;
        if (!activity.isGone()) {
            boolean autoStartFlag = autoStart;
            // For example, 3 with autoStart false calls startJoystick, 3 with autoStart true calls
            // refreshMockState(true), and 0 or a negative number opens the confirm dialog.
            if (num.intValue() > 0) {
                if (autoStartFlag) {
                    activity.refreshMockState(autoStartFlag);
                    return;
                } else {
                    activity.startJoystick();
                    return;
                }
            }
            Analytics.logEvent("joystick_page_btn_click", "unload_dialog");
            BaseActivity baseActivity = activity.selfActivity;
            // The primary action is DialogRequest 2 carrying autoStart. The secondary is
            // JoystickActionRunnable mode 3, which logs and opens SubscriptionActivity.
            DialogRequest callback1 = new DialogRequest(2, activity, autoStartFlag);
            JoystickActionRunnable callback2 = new JoystickActionRunnable(activity, 3);
            ConfirmDialog callback = new ConfirmDialog(baseActivity);
            callback.primaryAction = callback1;
            callback.secondaryAction = callback2;
            callback.show();
        }
    }

    @Override
    public void onStartWithoutLocation() {
        Analytics.logEvent("joystick_page_btn_click", "start_without_location");
        new LoadingDialog(activity.selfActivity, 3, (byte) 0).show();
    }

    @Override
    public void onLocationPermissionDenied() {
        // Logs the same label as onStartWithoutLocation, so the two cases look alike in analytics.
        Analytics.logEvent("joystick_page_btn_click", "start_without_location");
        activity.showToast(R.string.please_turn_on_location_permissions);
    }

    @Override
    public void onLocationGranted() {
        boolean opAllowed = false;
        Analytics.logEvent("joystick_page_btn_click", "start_with_location");
        JoystickActivity joystick = activity;
        BaseActivity baseActivity = joystick.selfActivity;
        // With location services off, all checks are skipped and only the GPS toast at the end
        // shows.
        if (Scheduler.isLocationEnabled(baseActivity)) {
            boolean autoStartFlag = autoStart;
            if (autoStartFlag) {
                // autoStart skips the developer, mock-app and overlay checks entirely.
                JoystickActivity.locateMyPosition(joystick);
                return;
            }
            int i = Settings.Secure.getInt(joystick.getContentResolver(), "development_settings_enabled", 0);
            boolean canDrawOverlay = true;
            // True only when development_settings_enabled reads 1; a missing setting counts as 0.
            boolean hasPermission = i == 1;
            DeveloperHelper.getInstance().refresh(joystick);
            boolean mockLocationApp = DeveloperHelper.isMockLocationApp(joystick);
            if (hasPermission) {
                Analytics.logEvent("joystick_page_btn_click", "start_with_developer");
                if (mockLocationApp) {
                    Analytics.logEvent("joystick_page_btn_click", "start_with_mock_location");
                    // canDrawOverlay starts true, but each of the three version branches below
                    // overwrites it.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        // Before API 23 the overlay app-op can only be read through reflection
                        try {
                            Field declaredField = Context.class.getDeclaredField("APP_OPS_SERVICE");
                            declaredField.setAccessible(true);
                            // The static field is read with Context.class as receiver. A missing
                            // field or any reflective failure is swallowed and leaves opAllowed
                            // false.
                            Object serviceName = declaredField.get(Context.class);
                            if (serviceName instanceof String) {
                                Object appOps = Context.class.getMethod("getSystemService", new Class[]{String.class}).invoke(joystick, new Object[]{(String) serviceName});
                                Class<?> appOpsClass = Class.forName("android.app.AppOpsManager");
                                Field modeAllowedField = appOpsClass.getDeclaredField("MODE_ALLOWED");
                                modeAllowedField.setAccessible(true);
                                // Calls checkOp with op 24, the calling uid and this package, and
                                // compares the result against MODE_ALLOWED read by reflection.
                                // Only an exact match sets opAllowed.
                                if (((Integer) appOpsClass.getMethod("checkOp", new Class[]{Integer.TYPE, Integer.TYPE, String.class}).invoke(appOps, new Object[]{24, Integer.valueOf(Binder.getCallingUid()), joystick.getPackageName()})).intValue() == modeAllowedField.getInt(appOpsClass)) {
                                    opAllowed = true;
                                }
                            }
                        } catch (Exception e) {
                        }
                        canDrawOverlay = opAllowed;
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        // API 23 to 25 rely on Settings.canDrawOverlays alone.
                        canDrawOverlay = Settings.canDrawOverlays(joystick);
                    } else {
                        AppOpsManager appOpsManager = (AppOpsManager) joystick.getSystemService("appops");
                        if (appOpsManager != null) {
                            // From API 26 the overlay counts as allowed when canDrawOverlays is
                            // true or the op mode is 0 or 1. Any other mode, or a null
                            // AppOpsManager, denies it.
                            int checkOpNoThrow = appOpsManager.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(), joystick.getPackageName());
                            if (Settings.canDrawOverlays(joystick) || checkOpNoThrow == 0 || checkOpNoThrow == 1) {
                                canDrawOverlay = true;
                            } else {
                                canDrawOverlay = false;
                            }
                        } else {
                            canDrawOverlay = false;
                        }
                    }
                    if (canDrawOverlay) {
                        Analytics.logEvent("joystick_page_btn_click", "start_with_float_permission");
                        // allowClicked is a static flag on AdLoadCallback2 and is cleared here, so
                        // allow_done is logged once for each time it is set.
                        if (AdLoadCallback2.allowClicked) {
                            AdLoadCallback2.allowClicked = false;
                            Analytics.logEvent("float_permission_dialog_click", "allow_done");
                        }
                        // Non-VIP users run MessageHandler mode 7 on io. Its Integer goes on the
                        // main thread to a new StartPermissionCallback with autoStart false, whose
                        // accept decides.
                        if (Scheduler.isVip(joystick.selfActivity)) {
                            joystick.startJoystick();
                        } else {
                            MessageHandler callback = new MessageHandler(joystick, 7);
                            new TaskObservable(callback).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StartPermissionCallback(joystick, false), Functions.ON_ERROR_MISSING);
                        }
                    } else {
                        Analytics.logEvent("joystick_page_btn_click", "start_without_float_permission");
                        Analytics.logAction("float_permission_dialog_display");
                        // The float-permission dialog reports to the activity as its listener and
                        // is kept on it as floatPermissionDialog.
                        AdLoadCallback2 callback2 = new AdLoadCallback2((Context) joystick);
                        callback2.listener = joystick;
                        joystick.floatPermissionDialog = callback2;
                        callback2.show();
                    }
                } else {
                    Analytics.logEvent("without_mock_help_page_display", "Two_Dialog");
                    Analytics.logEvent("joystick_page_btn_click", "start_without_mock_location");
                    // A previous mock help dialog still showing is dismissed before its reference
                    // is replaced, so it is not left open.
                    Dialog dialog2 = joystick.mockDialog;
                    if (dialog2 != null && dialog2.isShowing()) {
                        joystick.mockDialog.dismiss();
                    }
                    HelpDialog helpDialog = HelpDialog.forMockLocation(joystick.selfActivity);
                    joystick.mockDialog = helpDialog;
                    helpDialog.listener = joystick;
                    helpDialog.show();
                    return;
                }
                return;
            }
            // Reached when developer options are off. The developer help dialog replaces any
            // still-showing one, the same way as the mock help dialog.
            Analytics.logEvent("without_developer_help_page_display", "Two_Dialog");
            Analytics.logEvent("joystick_page_btn_click", "start_without_developer");
            Dialog dialog = joystick.developerDialog;
            if (dialog != null && dialog.isShowing()) {
                joystick.developerDialog.dismiss();
            }
            HelpDialog helpDialog2 = HelpDialog.forDeveloperOptions(joystick.selfActivity);
            joystick.developerDialog = helpDialog2;
            helpDialog2.listener = joystick;
            helpDialog2.show();
            return;
        }
        joystick.showToast(R.string.please_turn_on_gps_or_location_information);

    }
}
