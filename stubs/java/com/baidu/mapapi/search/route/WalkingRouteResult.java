/*
 * Stand-in for the Baidu Map SDK's WalkingRouteResult (a map service that can't be reached here; no registry serves the
 * SDK). Holds the routes that the RoutePlanSearch stand-in found.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class WalkingRouteResult extends SearchResult {

    final List<WalkingRouteLine> routeLines = new ArrayList<WalkingRouteLine>();

    public List<WalkingRouteLine> getRouteLines() {
        return routeLines;
    }
}
