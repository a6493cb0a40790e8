/*
 * Stand-in for the Baidu Map SDK's LatLng (3.x API) (a map renderer and service that can't run here; no registry
 * serves the SDK). 
 */
package com.baidu.mapapi.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
