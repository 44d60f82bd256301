package app.ads;

import app.event.Event;

// The datatransport Transport that Play Billing's logger sends its events through.
public interface AdContainerHolder {
    void log(Event event);
}
