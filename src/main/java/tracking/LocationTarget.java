package tracking;

import holders.LocationHolder;

// Where a last-location result goes: the holder while one is attached.
public final class LocationTarget {
    public LocationHolder holder;
}
