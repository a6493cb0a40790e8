/*
 * Stand-in for the Baidu Map SDK's BitmapDescriptorFactory (3.x API) (a map renderer and service that can't run here; no registry
 * serves the SDK). 
 */
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
