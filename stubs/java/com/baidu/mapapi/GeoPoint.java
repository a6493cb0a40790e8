/*
 * Stand-in for the Baidu Map SDK's GeoPoint (1.x API) (a map renderer and service that can't run here; no registry
 * serves the SDK). A point in micro-degrees.
 */
package com.baidu.mapapi;

public class GeoPoint {

    private final int latitudeE6;
    private final int longitudeE6;

    public GeoPoint(int latitudeE6, int longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }

    public int getLatitudeE6() {
        return latitudeE6;
    }

    public int getLongitudeE6() {
        return longitudeE6;
    }
}
