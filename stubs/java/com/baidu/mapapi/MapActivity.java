/*
 * Stand-in for the Baidu Map SDK's MapActivity (1.x API) (a map renderer and service that can't run here; no registry
 * serves the SDK). A plain Activity.
 */
package com.baidu.mapapi;

import android.app.Activity;

public abstract class MapActivity extends Activity {

    protected abstract boolean isRouteDisplayed();

    protected boolean initMapActivity(BMapManager manager) {
        return manager != null;
    }
}
