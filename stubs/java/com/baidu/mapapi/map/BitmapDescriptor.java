/*
 * Stand-in for the Baidu Map SDK's BitmapDescriptor (3.x API) (a map renderer and service that can't run here; no registry
 * serves the SDK). Names the drawable resource of a marker.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public void recycle() {
    }
}
