/*
 * Stand-in for the Baidu Map SDK's MapStatusUpdate (3.x API) (a map renderer and service that can't run here; no registry
 * serves the SDK). A change of the map's centre or zoom.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

    final LatLng center;
    final Float zoom;

    MapStatusUpdate(LatLng center, Float zoom) {
        this.center = center;
        this.zoom = zoom;
    }

    void apply(BaiduMap map) {
        if (center != null) map.center = center;
        if (zoom != null) map.zoom = Math.min(zoom, map.getMaxZoomLevel());
    }
}
