/*
 * Serializable map point holding latitude, longitude, an address, an optional display name and an
 * integer id. Equality and hashing use only the coordinates and the address, so the id and the
 * display name never affect set or map lookups. The string getters format coordinates through one
 * shared formatter.
 */
package location.changer.fake.gps.spoof.emulator.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Objects;

public class LocationBean implements Serializable {

    private static final String TAG = "LocationBean";
    /**
     * Shared by every instance, with exactly seven decimal places and default half-even rounding.
     * For example, 12.5 becomes "12.5000000" and 0.12345675 becomes "0.1234568".
     */
    public static DecimalFormat df = new DecimalFormat("0.0000000");
    private int id;
    private double latitude;
    private double longitude;
    /**
     * volatile makes a write from one thread visible to later reads on other threads.
     */
    private volatile String address;
    @Nullable
    private String displayName;

    public LocationBean() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocationBean that = (LocationBean) o;
        // id and displayName are ignored, so beans at the same point with the same address are
        // equal even when their ids differ. Double.compare treats NaN as equal to NaN and 0.0 as
        // different from -0.0.
        return Double.compare(that.latitude, latitude) == 0 && Double.compare(that.longitude, longitude) == 0 && Objects.equals(address, that.address);
    }

    public String getAddress() {
        return address;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    public int getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLatitudeString() {
        return df.format(latitude);
    }

    public double getLongitude() {
        return longitude;
    }

    public String getLongitudeString() {
        return df.format(longitude);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal beans always share a hash code.
        return Objects.hash(latitude, longitude, address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDisplayName(@Nullable String displayName) {
        this.displayName = displayName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @NonNull
    @Override
    public String toString() {
        return "LocationBean{" + "id=" + id + ", latitude=" + latitude + ", longitude=" + longitude + ", address='" + address + '\'' + ", displayName='" + displayName + '\'' + '}';
    }

    /**
     * id is left at 0 and displayName at null.
     */
    public LocationBean(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public LocationBean(double latitude, double longitude, String address, String displayName) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.displayName = displayName;
    }
}
