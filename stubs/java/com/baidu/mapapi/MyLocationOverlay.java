/*
 * Stand-in for the Baidu Map SDK's MyLocationOverlay (1.x API) (a map renderer and service that can't run here; no registry
 * serves the SDK). It shows no position: the device's location is the Baidu Location stand-in's job.
 */
package com.baidu.mapapi;

import android.content.Context;

public class MyLocationOverlay extends Overlay {

    public MyLocationOverlay(Context context, MapView mapView) {
    }

    public boolean enableMyLocation() {
        return true;
    }

    public boolean enableCompass() {
        return true;
    }

    public void disableMyLocation() {
    }

    public void disableCompass() {
    }
}
