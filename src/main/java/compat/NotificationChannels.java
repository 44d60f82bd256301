/*
 * Builds the app's low-importance notification channels and registers broadcast receivers in the
 * form each Android version accepts.
 */
package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

public final class NotificationChannels {
    public static final String DEFAULT_ID = "mock location channel";

    public static NotificationChannel createDefaultChannel() {
        // Uses a fixed id, so every call describes the same channel.
        return new NotificationChannel(DEFAULT_ID, "Mock location", NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel createChannel(String name) {
        // Every call shares one fixed id and only the display name varies.
        return new NotificationChannel("joystick channel", name, NotificationManager.IMPORTANCE_LOW);
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // The three-argument form with a flag exists from API 33. NOT_EXPORTED keeps broadcasts
        // from other apps out, and older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
