/*
 * An immutable holder of a backend name, extra bytes and a priority. The byte array is kept as
 * given, not copied.
 */
package transport.runtime;

import app.event.Priority;

public class EventContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public EventContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
