/*
 * Event backends keyed by name; get returns null for a name with no entry.
 */
package backend;

import java.util.HashMap;
import java.util.Map;
import r2.EventBackend;

public final class BackendSettings {
    public final Map<String, EventBackend> backends = new HashMap<>();

    public EventBackend get(String name) {
        return backends.get(name);
    }
}
