// Stand-in for Google Maps SDK Projection: a flat projection of the stand-in map's view.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Maps linearly around the camera target at 360/256/2^zoom degrees per pixel (1.40625 at zoom 0),
 * ignoring Mercator, tilt and bearing, unlike the SDK.
 */
public final class Projection {
    private final GoogleMap map;

    Projection(GoogleMap map) {
        this.map = map;
    }

    private double degreesPerPixel() {
        return 360.0 / 256.0 / Math.pow(2, map.getCameraPosition().zoom);
    }

    public Point toScreenLocation(LatLng latLng) {
        LatLng c = map.getCameraPosition().target;
        double d = degreesPerPixel();
        return new Point((int) (map.view.getWidth() / 2 + (latLng.longitude - c.longitude) / d),
                (int) (map.view.getHeight() / 2 - (latLng.latitude - c.latitude) / d));
    }

    public LatLng fromScreenLocation(Point point) {
        LatLng c = map.getCameraPosition().target;
        double d = degreesPerPixel();
        return new LatLng(c.latitude - (point.y - map.view.getHeight() / 2) * d,
                c.longitude + (point.x - map.view.getWidth() / 2) * d);
    }

    public VisibleRegion getVisibleRegion() {
        int w = map.view.getWidth(), h = map.view.getHeight();
        return new VisibleRegion(fromScreenLocation(new Point(0, h)), fromScreenLocation(new Point(w, h)),
                fromScreenLocation(new Point(0, 0)), fromScreenLocation(new Point(w, 0)));
    }
}
