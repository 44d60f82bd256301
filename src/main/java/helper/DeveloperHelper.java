/*
 * One class with two roles. As a per-screen helper it checks location permissions, asks for them
 * and routes the answer to a LocationCallback. As the singleton it registers GPS and network test
 * providers and pushes mock fixes into them. init must run before setLocation or stop can do
 * anything, and initMockProviders also registers the providers.
 */
package helper;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.location.provider.ProviderProperties;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.location.LocationCallback;

/**
 * The location-permission helper of a screen, and (through getInstance) the mock engine that keeps
 * this app's test providers in LocationManager.
 */
public class DeveloperHelper {
    public static final int REQUEST_CODE = 100;
    /**
     * Every mock fix goes to both providers, so listeners on either one see the same point.
     */
    static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    /**
     * Built with a null activity, so only the mock methods suit it; the permission methods need an
     * activity.
     */
    private static DeveloperHelper instance;

    public Activity activity;
    /**
     * Set while a permission dialog is awaited; a grant or a rationale denial clears it.
     */
    public boolean pending;
    /**
     * Stored as Object from the last request that had to show a dialog, and cast back in
     * handleResult.
     */
    public Object permissions;
    public Object callback;
    public LocationManager locationManager;

    public DeveloperHelper(Activity activity) {
        this.activity = activity;
    }

    public static synchronized DeveloperHelper getInstance() {
        if (instance == null) instance = new DeveloperHelper(null);
        return instance;
    }

    public final void request(String[] perms, LocationCallback cb) {
        // If any one of the permissions is already held, the callback fires at once and no dialog
        // is shown.
        if (granted(perms)) {
            pending = false;
            cb.onLocationGranted();
            return;
        }
        pending = true;
        permissions = perms;
        callback = cb;
        ActivityCompat.requestPermissions(activity, perms, REQUEST_CODE);
    }

    public final void handleResult(int requestCode, String[] perms) {
        // Results with another request code belong to other requests; a null callback means this
        // helper never had to ask.
        if (requestCode != REQUEST_CODE || callback == null || perms.length == 0) return; // empty: the request was cancelled
        LocationCallback cb = (LocationCallback) callback;
        if (granted(perms)) {
            pending = false;
            cb.onLocationGranted();
        } else if (perms.length > 0 && ActivityCompat.shouldShowRequestPermissionRationale(activity, perms[0])) {
            pending = false;
            cb.onLocationPermissionDenied();
        } else {
            cb.onStartWithoutLocation();
        }
    }

    /**
     * Asks again by the same check-then-ask path as request.
     */
    public final void retryRequest(String[] perms, LocationCallback cb) {
        pending = false;
        request(perms, cb);
    }

    /**
     * True when at least one permission is held (for example, coarse granted and fine refused), or
     * when the array is empty.
     */
    private boolean granted(String[] perms) {
        for (String p : perms) {
            if (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED) return true;
        }
        return perms.length == 0;
    }

    public final void init(Context context) {
        // Uses the application context, so the stored manager is not tied to the given activity.
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Only re-reads the LocationManager; it does not add providers.
     */
    public final void refresh(Context context) {
        init(context);
    }

    public final void initMockProviders(Context context) {
        init(context);
        addProviders();
    }

    /**
     * Adds and enables both test providers. Android 12 (S) and later take a ProviderProperties
     * object, and older releases take the long argument list. Returns false if this app is not
     * allowed to mock or a provider can't be added; a failure on the second provider leaves the
     * first one registered.
     */
    private boolean addProviders() {
        try {
            for (String provider : PROVIDERS) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    locationManager.addTestProvider(provider, new ProviderProperties.Builder().build());
                } else {
                    locationManager.addTestProvider(provider, false, false, false, false, false, false, false, Criteria.POWER_LOW, Criteria.ACCURACY_FINE);
                }
                locationManager.setTestProviderEnabled(provider, true);
            }
            return true;
        } catch (SecurityException | IllegalArgumentException e) {
            // not the selected mock location app
            return false;
        }
    }

    /** Pushes the fix into every test provider (adding them when they are gone); false when refused. */
    public final boolean setLocation(Location location) {
        if (locationManager == null) return false;
        for (String provider : PROVIDERS) {
            // Each provider gets its own copy carrying its name and the current elapsed-realtime
            // time, so the fix reads as fresh.
            Location loc = new Location(location);
            loc.setProvider(provider);
            loc.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            // At most two tries per provider. On the first failure the providers are re-added and
            // the push retried; a second failure or a failed re-add returns false, and later
            // providers are not updated.
            for (int attempt = 0; ; attempt++) {
                try {
                    locationManager.setTestProviderLocation(provider, loc);
                    break;
                } catch (SecurityException | IllegalArgumentException e) {
                    if (attempt > 0 || !addProviders()) return false;
                }
            }
        }
        return true;
    }

    /**
     * Removing a provider that is not registered throws, and those errors are swallowed, so stop
     * is harmless to call after init.
     */
    public final void stop() {
        if (locationManager == null) return;
        for (String provider : PROVIDERS) {
            try {
                locationManager.removeTestProvider(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                // not a test provider
            }
        }
    }

    /**
     * Checks the mock-location app-op for this app's uid and package; any mode other than allowed,
     * or a SecurityException, counts as off.
     */
    public static boolean isMockEnabled(Context context) {
        try {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            return ops.checkOpNoThrow(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * Same check as isMockEnabled under another name, as is isMockLocationApp.
     */
    public static boolean isMockLocationEnabled(Context context) {
        return isMockEnabled(context);
    }

    public static boolean isMockLocationApp(Context context) {
        return isMockEnabled(context);
    }

    /**
     * Opens the system developer options screen, where the mock location app is chosen.
     */
    public static void openDeveloperOptions(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
    }
}
