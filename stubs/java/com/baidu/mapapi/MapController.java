/*
 * Stand-in for the Baidu Map SDK's MapController (1.x API) (a map renderer and service that can't run here; no registry
 * serves the SDK). Keeps the centre and zoom that it is given.
 */
package com.baidu.mapapi;

public class MapController {

    private GeoPoint center;
    private int zoom;

    public void setCenter(GeoPoint point) {
        this.center = point;
    }

    public void animateTo(GeoPoint point) {
        this.center = point;
    }

    public int setZoom(int level) {
        this.zoom = level;
        return level;
    }
}
