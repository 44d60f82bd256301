/*
 * An EventContext subclass that adds nothing and passes all three constructor arguments straight
 * through.
 */
package transport.runtime;

import app.event.Priority;

public final class AdProvider extends EventContext {
    public AdProvider(String backendName, byte[] extras, Priority priority) {
        super(backendName, extras, priority);
    }
}
