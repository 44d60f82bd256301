/*
 * Pairs a transport name with payload bytes. The array is stored as passed, and the metadata map
 * starts empty and stays mutable.
 */
package transport.runtime;

import java.util.HashMap;
import java.util.Map;

public final class EventPayload {
    public final String transportName;
    public final byte[] payload;
    public final Map<String, String> metadata = new HashMap<>();

    public EventPayload(String transportName, byte[] payload) {
        this.transportName = transportName;
        this.payload = payload;
    }
}
