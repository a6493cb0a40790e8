/*
 * Stand-in for the Baidu Map SDK's TransitRouteLine (a map service that can't be reached here; no registry serves the
 * SDK). 
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

public class TransitRouteLine extends RouteLine {

    TransitRouteLine(LatLng starting, LatLng terminal) {
        super(starting, terminal);
    }
}
