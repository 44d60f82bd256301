/*
 * Holds the map activity it was made for; it has no methods of its own.
 */
package callbacks;

import location.changer.fake.gps.spoof.emulator.base.BaseGoogleMapActivity;

public final class MapDismissCallback {
    public final BaseGoogleMapActivity activity;

    public MapDismissCallback(BaseGoogleMapActivity activity) {
        this.activity = activity;
    }
}
