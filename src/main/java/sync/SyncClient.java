/*
 * Holds string key-value pairs. onValues stores a value under its key and replaces any earlier
 * value for that key.
 */
package sync;

import java.util.HashMap;

public final class SyncClient {
    public final HashMap<String, String> values = new HashMap<>();

    public static void onValues(SyncClient client, String key, String value) {
        client.values.put(key, value);
    }
}
