/*
 * Stand-in for the Baidu Map SDK's TransitRouteResult (a map service that can't be reached here; no registry serves the
 * SDK). Holds the routes that the RoutePlanSearch stand-in found.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class TransitRouteResult extends SearchResult {

    final List<TransitRouteLine> routeLines = new ArrayList<TransitRouteLine>();

    public List<TransitRouteLine> getRouteLines() {
        return routeLines;
    }
}
