/*
 * Listener told of map position changes and of a chosen place's address.
 */
package app.location;

public interface MapLocationListener {
    void onPositionChanged(double latitude, double longitude);

    void onLocationSelected(double latitude, double longitude, String address);
}
