/*
 * Applies an update event together with its sync payload.
 */
package handlers;

import events.UpdateEvent;
import sync.SyncPayload;

public interface UpdateHost {
    void apply(UpdateEvent event, SyncPayload payload);
}
