/*
 * Labelled latitude/longitude point fixed at construction; only index can change, and it starts at
 * 0.
 */
package app.geo;

public final class Coordinate {
    public final double latitude;
    public final double longitude;
    public final String label;
    public int index;

    public Coordinate(double latitude, double longitude, String label) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.label = label;
    }
}
