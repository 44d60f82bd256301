/*
 * Creates an AdProvider for this context and key on the first get and returns that same instance
 * afterwards. Because get is synchronized, two threads racing on the first call cannot build two.
 */
package app.core;

import android.content.Context;
import app.heartbeat.AdProvider;

public final class HeartbeatStorage {
    private final Context context;
    private final String storageKey;
    private AdProvider storage;

    public HeartbeatStorage(Context context, String storageKey) {
        this.context = context;
        this.storageKey = storageKey;
    }

    public synchronized Object get() {
        if (storage == null) storage = new AdProvider(context, storageKey);
        return storage;
    }
}
