package helper;

import android.location.Location;
import android.location.LocationManager;

import java.util.HashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * Robolectric's LocationManager keeps no test providers: this one does, as the platform would
 * (a provider becomes a test provider once enabled as one; its fixes become the last known ones).
 */
@Implements(LocationManager.class)
public class ShadowTestProviders extends ShadowLocationManager {
    public final Set<String> testProviders = new HashSet<>();

    @Implementation
    protected void setTestProviderEnabled(String provider, boolean enabled) {
        testProviders.add(provider);
        setProviderEnabled(provider, enabled);
    }

    @Implementation
    protected void setTestProviderLocation(String provider, Location location) {
        if (!testProviders.contains(provider)) throw new IllegalArgumentException(provider);
        simulateLocation(location);
    }

    @Implementation
    protected void removeTestProvider(String provider) {
        if (!testProviders.remove(provider)) throw new IllegalArgumentException(provider);
    }
}
