// Stand-in for Firebase Messaging (com.google.firebase.messaging.FirebaseMessagingService):
// a MESSAGING_EVENT intent becomes a RemoteMessage handed to onMessageReceived; received ones are kept.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import java.util.ArrayList;
import java.util.List;

public class FirebaseMessagingService extends Service {
    public static final String ACTION = "com.google.firebase.MESSAGING_EVENT";
    public static final List<RemoteMessage> received = new ArrayList<>();

    public void onMessageReceived(RemoteMessage message) {
        // The real base method does nothing; this keeps every message in a static list that is
        // never cleared.
        received.add(message);
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            onMessageReceived(new RemoteMessage(extras == null ? new Bundle() : extras));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
