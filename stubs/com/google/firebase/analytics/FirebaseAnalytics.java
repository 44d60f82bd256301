// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): keeps the events it is given.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final Recorder a = new Recorder();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public static final class Recorder {
        public final List<String> names = new ArrayList<>();
        public final List<Bundle> params = new ArrayList<>();

        /**
         * Only records the name and bundle in memory, where the real SDK queues events for upload.
         */
        public synchronized void zzy(String name, Bundle bundle) {
            names.add(name);
            params.add(bundle);
        }
    }
}
