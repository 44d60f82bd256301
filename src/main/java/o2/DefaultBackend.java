/*
 * Adds the device's SDK level, model and manufacturer to an event's metadata and returns the same
 * event object, changed in place.
 */
package o2;

import android.os.Build;
import r2.EventBackend;
import transport.runtime.EventPayload;

public final class DefaultBackend implements EventBackend {
    @Override
    public EventPayload decorate(EventPayload event) {
        event.metadata.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        event.metadata.put("model", Build.MODEL);
        event.metadata.put("manufacturer", Build.MANUFACTURER);
        return event;
    }
}
