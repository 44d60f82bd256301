/*
 * A subclass of app.payload.EventPayload that passes two strings to its constructor.
 */
package transport.runtime;

import app.payload.EventPayload;

public final class ExtendedEvent extends EventPayload {
    public ExtendedEvent(String first, String second) {
        super(first, second);
    }
}
