/*
 * updateNotification keeps the first context it is given, builds the notification and posts it
 * under the fixed ID, so each update replaces the last one. Tapping the notification opens
 * MockLocationActivity. The action button sends the switch intent directly to the service's
 * receiver.
 */
package notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import compat.NotificationChannels;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;

/**
 * The mock service's notification: the place, and a Start/Stop button that sends SWITCH.
 */
public final class MockNotifier {
    /**
     * A fixed id, so notify replaces the shown notification instead of adding another.
     */
    public static final int ID = 12563;
    /**
     * Must be set before buildNotification is called directly, because the intents are built from
     * it; updateNotification sets it.
     */
    public Context context;

    public Notification buildNotification(Bitmap icon, MockNotificationData data) {
        Intent open = new Intent(context, MockLocationActivity.class);
        // The explicit component means only that receiver gets the switch broadcast.
        Intent toggle = new Intent("location.changer.fake.gps.spoof.emulator.SWITCH_MOCK_LOCATION")
                .setComponent(new ComponentName(context, MyForegroundService.ForegroundServiceReceiver.class));
        // UPDATE_CURRENT refreshes the extras of an existing PendingIntent, and IMMUTABLE is
        // required from Android 12. The request codes 0 and 1 keep the two PendingIntents
        // separate.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // With no address the coordinates are shown. Example: latitude 1.5 and longitude 2.0 give
        // "(1.5,2.0)".
        String address = data.address == null || data.address.isEmpty() ? "(" + data.latitude + "," + data.longitude + ")" : data.address;
        // The notification is ongoing only while the mock runs, so it can be swiped away once
        // stopped. The action label switches between stop and start to match.
        return new NotificationCompat.Builder(context, NotificationChannels.DEFAULT_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(address)
                .setOngoing(data.running)
                .setContentIntent(PendingIntent.getActivity(context, 0, open, flags))
                .addAction(0, context.getString(data.running ? R.string.stop : R.string.start), PendingIntent.getBroadcast(context, 1, toggle, flags))
                .build();
    }

    public void updateNotification(Context context, Bitmap icon, MockNotificationData data) {
        // Only the first context is kept for building; the context passed in each call is used to
        // reach the NotificationManager.
        if (this.context == null) this.context = context;
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(ID, buildNotification(icon, data));
    }
}
