/*
 * Runs once a purchase attempt ends, with the outcome in success. Each use of owner.activity casts
 * it to SubscriptionActivity, so that object must be one. On success the steps run in a fixed
 * order ending with finish(), so every event and broadcast is sent while the activity is still
 * alive.
 */
package app.joystick.listeners;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.Toast;

import java.util.HashMap;

import app.analytics.Analytics;
import app.events.FavoriteRemoveCallback;
import flags.FeatureFlags;
import app.imageload.TaskDispatcher;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.SplashActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;

public final class SubscriptionResultRunnable implements Runnable {

    public final FavoriteRemoveCallback owner;
    public final boolean success;

    @Override
    public final void run() {

        if (success) {
            int plan = FeatureFlags.ordinalOf(((SubscriptionActivity) owner.activity).selectedPlan);
            // Plan ordinal 0 maps to yearly, 1 to quarterly and 2 to monthly; any other ordinal
            // gives null and no plan event is logged.
            String str = plan != 0 ? plan != 1 ? plan != 2 ? null : "monthly" : "quarterly" : "yearly";
            if (str != null) {
                Analytics.logEvent("subscription_package_statistics", str);
            }
            // This is a static flag, so it holds for SplashActivity until something resets it.
            SplashActivity.skipSplash = true;
            org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
            HashMap hashMap = new HashMap();
            hashMap.put("refreshVIP", "refresh");
            // Posts the one-entry map {refreshVIP: refresh} on the bus.
            bus.post(hashMap);
            SubscriptionActivity subscriptionActivity = (SubscriptionActivity) owner.activity;
            Intent intent = new Intent("location.changer.fake.gps.spoof.emulator.REFRESH_NOTIFICATION");
            // The explicit component delivers the refresh action only to the service's receiver
            // class.
            intent.setComponent(new ComponentName(subscriptionActivity.selfActivity, MyForegroundService.ForegroundServiceReceiver.class));
            subscriptionActivity.sendBroadcast(intent);
            Toast.makeText((SubscriptionActivity) owner.activity, R.string.subscription_successfully, Toast.LENGTH_SHORT).show();
            // This runs only when the activity recorded a mock request: a running mock is told to
            // stop, otherwise the mock task starts with a TaskDispatcher built from this runnable
            // and code 17.
            if (((SubscriptionActivity) owner.activity).mockRequested) {
                if (MyForegroundService.mockRunning) {
                    Intent intent2 = new Intent("location.changer.fake.gps.spoof.emulator.STOP_MOCK_LOCATION");
                    intent2.setComponent(new ComponentName(((SubscriptionActivity) owner.activity).selfActivity, MyForegroundService.ForegroundServiceReceiver.class));
                    ((SubscriptionActivity) owner.activity).sendBroadcast(intent2);
                } else {
                    ((SubscriptionActivity) owner.activity).runMockTask(new TaskDispatcher(this, 17));
                }
            }
            SubscriptionActivity.subscribedThisSession = true;
            String str2 = ((SubscriptionActivity) owner.activity).fromSource;
            // A null fromSource logs no source event at all, not even "other".
            if (str2 != null) {
                // 65535 matches none of the values 0 to 5, so a source not listed below logs
                // "other".
                char c = 65535;
                // hashCode picks a candidate and equals confirms it, so a different string with a
                // colliding hash still ends in "other".
                switch (str2.hashCode()) {
                    case -1975647330:
                        if (str2.equals("FROM_MAIN_BOTTOM")) {
                            c = 1;
                            break;
                        }
                        break;
                    case -1365710377:
                        if (str2.equals("FROM_NOTIFICATION")) {
                            c = 5;
                            break;
                        }
                        break;
                    case -493911794:
                        if (str2.equals("FROM_JOYSTICK_UNLOCK")) {
                            c = 2;
                            break;
                        }
                        break;
                    case 200145486:
                        if (str2.equals("FROM_JOYSTICK")) {
                            c = 3;
                            break;
                        }
                        break;
                    case 863737415:
                        if (str2.equals("FROM_UNLOCK_DIALOG")) {
                            c = 0;
                            break;
                        }
                        break;
                    case 1159865947:
                        if (str2.equals("FROM_RETAIN")) {
                            c = 4;
                            break;
                        }
                        break;
                }
                // FROM_UNLOCK_DIALOG logs change_location_unlock_dialog, FROM_MAIN_BOTTOM logs
                // main_upgrade, FROM_JOYSTICK_UNLOCK logs joystick_unlock_dialog, FROM_JOYSTICK
                // logs upgrade_dialog, FROM_RETAIN logs subscribe_retain and FROM_NOTIFICATION
                // logs notification.
                if (c == 0) {
                    Analytics.logEvent("subscribe_success", "change_location_unlock_dialog");
                } else if (c == 1) {
                    Analytics.logEvent("subscribe_success", "main_upgrade");
                } else if (c == 2) {
                    Analytics.logEvent("subscribe_success", "joystick_unlock_dialog");
                } else if (c == 3) {
                    Analytics.logEvent("subscribe_success", "upgrade_dialog");
                } else if (c == 4) {
                    Analytics.logEvent("subscribe_success", "subscribe_retain");
                } else if (c != 5) {
                    Analytics.logEvent("subscribe_success", "other");
                } else {
                    Analytics.logEvent("subscribe_success", "notification");
                }
            }
            ((SubscriptionActivity) owner.activity).finish();
        } else {
            // On failure the activity is not finished.
            Toast.makeText((SubscriptionActivity) owner.activity, R.string.subscription_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /*
     * Handles the purchase result: on success logs the plan and the source,
     * refreshes the VIP state and the service notification, stops or starts
     * the mock location if requested, and finishes the activity.
     */
    public SubscriptionResultRunnable(FavoriteRemoveCallback subscriptionActivity, boolean success) {
        this.owner = subscriptionActivity;
        this.success = success;
    }
}
