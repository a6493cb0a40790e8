/*
 * Stand-in for the Baidu Map SDK's DrivingRouteResult (a map service that can't be reached here; no registry serves the
 * SDK). Holds the routes that the RoutePlanSearch stand-in found.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteResult extends SearchResult {

    final List<DrivingRouteLine> routeLines = new ArrayList<DrivingRouteLine>();

    public List<DrivingRouteLine> getRouteLines() {
        return routeLines;
    }
}
