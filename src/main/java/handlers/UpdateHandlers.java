/*
 * Static shim that applies an update event and its payload through the host.
 */
package handlers;

import events.UpdateEvent;
import sync.SyncPayload;

public final class UpdateHandlers {
    public static void apply(UpdateHost host, UpdateEvent event, SyncPayload payload) {
        host.apply(event, payload);
    }
}
