/*
 * Stand-in for the Baidu Map SDK's DrivingRouteLine (a map service that can't be reached here; no registry serves the
 * SDK). 
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

public class DrivingRouteLine extends RouteLine {

    DrivingRouteLine(LatLng starting, LatLng terminal) {
        super(starting, terminal);
    }
}
