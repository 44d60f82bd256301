/*
 * Holds static one-line wrappers around Android calls for broadcast receivers, notification
 * channels, audio focus and foreground services, some with arguments fixed in place. The offline
 * and availability channel ids are shared between each create and lookup pair, so a lookup finds
 * the channel only after the matching create has been registered with a NotificationManager.
 */
package app.heartbeat;

import mockprovider.MockStateReceiver;

import app.billing.BillingReceiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;

import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

public abstract class NotificationHelper {
    public static void noop() {
    }

    /**
     * Flag 4 is Context.RECEIVER_NOT_EXPORTED, so this receiver gets no broadcasts sent by other
     * apps; registerExportedReceiver below passes the same flag.
     */
    public static void registerActivityReceiver(MockLocationActivity mockLocationActivity, MockStateReceiver mockStateReceiver, IntentFilter intentFilter) {
        mockLocationActivity.registerReceiver(mockStateReceiver, intentFilter, 4);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    /**
     * Uses the caller's importance, while the availability channel below is fixed at 4, which is
     * NotificationManager.IMPORTANCE_HIGH.
     */
    public static NotificationChannel createOfflineChannel(int importance) {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }

    public static NotificationChannel createChannel(int importance, String channelId, String channelName) {
        return new NotificationChannel(channelId, channelName, importance);
    }

    /**
     * Returns null until a channel with this id has been created on the manager.
     */
    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static NotificationChannel createAvailabilityChannel(String name) {
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static void disableBadge(NotificationChannel notificationChannel) {
        // Hides the launcher badge for notifications posted to this channel; this must be set
        // before the channel is created on the manager to take effect.
        notificationChannel.setShowBadge(false);
    }

    /**
     * Unlike the other register helpers here, the flags come from the caller.
     */
    public static void registerReceiverWithFlags(Context context, BillingReceiver billingReceiver, IntentFilter intentFilter, int flags) {
        context.registerReceiver(billingReceiver, intentFilter, flags);
    }

    public static void registerExportedReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }

    public static void registerBillingReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int flags) {
        // Only senders holding the billing library broadcast permission can deliver to this
        // receiver, and the null handler means onReceive runs on the main thread.
        context.registerReceiver(broadcastReceiver, intentFilter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }

    public static void startForegroundServiceCompat(Context context, Intent intent) {
        // The started service must call startForeground soon after it starts, or the system stops
        // it with an error.
        context.startForegroundService(intent);
    }

}
