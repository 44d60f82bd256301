// Stand-in for Firebase Remote Config (ConfigRealtimeHttpClient): keeps its listeners; opens no realtime stream.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallationsApi;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public class ConfigRealtimeHttpClient {
    public final Set listeners;

    public ConfigRealtimeHttpClient(FirebaseApp app, FirebaseInstallationsApi installations, ConfigFetchHandler fetchHandler, ConfigCacheClient activatedCache, Context context, Set listeners, ConfigMetadataClient metadata, ScheduledExecutorService executor) {
        this.listeners = listeners;
    }

    /**
     * Does nothing; the real client opens a realtime connection to the server after the delay.
     */
    public void startHttpConnection(long delayMillis) {
    }

    public void beginRealtimeHttpStream() {
    }
}
