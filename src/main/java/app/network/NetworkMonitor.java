/*
 * Holds the shared listener map and receiver, and answers whether an active network is connected.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.ConcurrentHashMap;

public final class NetworkMonitor {
    /**
     * A concurrent map, so listeners can be added or removed while a change is being delivered.
     */
    public static final ConcurrentHashMap listeners = new ConcurrentHashMap();
    public static NetworkReceiver receiver = null;

    public static boolean isAvailable(Context context) {
        // A null context, a missing ConnectivityManager or no active network all count as offline
        // instead of throwing.
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
