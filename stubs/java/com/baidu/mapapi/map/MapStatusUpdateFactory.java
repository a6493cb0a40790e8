/*
 * Stand-in for the Baidu Map SDK's MapStatusUpdateFactory (3.x API) (a map renderer and service that can't run here; no registry
 * serves the SDK). 
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newLatLng(LatLng center) {
        return new MapStatusUpdate(center, null);
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(null, zoom);
    }
}
