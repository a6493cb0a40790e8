/*
 * Stand-in for the Baidu Map SDK's UiSettings (3.x API) (a map renderer and service that can't run here; no registry
 * serves the SDK). Keeps the gesture switches.
 */
package com.baidu.mapapi.map;

public class UiSettings {

    boolean rotateGestures = true;
    boolean overlookingGestures = true;

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGestures = enabled;
    }
}
