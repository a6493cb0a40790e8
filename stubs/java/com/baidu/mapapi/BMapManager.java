/*
 * Stand-in for the Baidu Map SDK's BMapManager (1.x API) (a map renderer and service that can't run here; no registry
 * serves the SDK). Holds no engine: init, start and stop only record the state.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

    private boolean started;

    public BMapManager(Context context) {
    }

    public boolean init(String key, MKGeneralListener listener) {
        return true;
    }

    public boolean start() {
        started = true;
        return true;
    }

    public boolean stop() {
        started = false;
        return true;
    }

    public void destroy() {
        started = false;
    }
}
