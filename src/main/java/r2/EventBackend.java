/*
 * Takes an event payload and returns a decorated payload to use instead.
 */
package r2;

import transport.runtime.EventPayload;

public interface EventBackend {
    EventPayload decorate(EventPayload event);
}
