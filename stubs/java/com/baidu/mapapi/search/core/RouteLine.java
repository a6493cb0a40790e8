/*
 * Stand-in for the Baidu Map SDK's RouteLine (a map service that can't be reached here; no registry serves the
 * SDK). A route between its start and end points.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class RouteLine {

    private final LatLng starting;
    private final LatLng terminal;

    public RouteLine(LatLng starting, LatLng terminal) {
        this.starting = starting;
        this.terminal = terminal;
    }

    public LatLng getStarting() {
        return starting;
    }

    public LatLng getTerminal() {
        return terminal;
    }
}
