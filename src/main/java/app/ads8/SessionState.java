/*
 * Request state that starts enabled, with the inherited request list emptied on creation.
 */
package app.ads8;

import app.ads9.TimedAdRequest;

public final class SessionState extends TimedAdRequest {
    public boolean enabled = true;

    public SessionState() {
        this.requests.clear();
    }
}
