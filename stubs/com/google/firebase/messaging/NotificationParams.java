// Stand-in for Firebase Messaging's NotificationParams: a message is a notification when it has the "gcm.n.e" flag.
package com.google.firebase.messaging;

import android.os.Bundle;

public class NotificationParams {
    public static boolean isNotification(Bundle data) {
        return "1".equals(data.getString("gcm.n.e")) || "1".equals(data.getString("gcm.notification.e"));
    }
}
