/*
 * A callback that receives a Location through onLocation.
 */
package tracking;

import android.location.Location;

public interface LocationReceiver {
    void onLocation(Location location);
}
