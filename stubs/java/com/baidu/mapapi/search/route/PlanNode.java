/*
 * Stand-in for the Baidu Map SDK's PlanNode (a map service that can't be reached here; no registry serves the
 * SDK). A start or end point of a route.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class PlanNode {

    final LatLng location;

    private PlanNode(LatLng location) {
        this.location = location;
    }

    public static PlanNode withLocation(LatLng location) {
        return new PlanNode(location);
    }
}
