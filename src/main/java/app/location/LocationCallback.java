/*
 * Callbacks for location permission granted, denied, or starting without location.
 */
package app.location;

public interface LocationCallback {
    void onLocationGranted();

    void onLocationPermissionDenied();

    void onStartWithoutLocation();
}
