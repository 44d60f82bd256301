/*
 * Values for one notification update: whether the mock is running, an id, the coordinates and an
 * optional address.
 */
package notification;

public final class MockNotificationData {
    public final boolean running;
    public final int id;
    public final double latitude;
    public final double longitude;
    public final String address;

    public MockNotificationData(boolean running, int id, double latitude, double longitude, String address) {
        this.running = running;
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }
}
