/*
 * Part of the stand-in for the Baidu Map SDK's demo utilities: the start and end markers of a route.
 */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.ArrayList;
import java.util.List;

final class RouteMarks {

    static List<OverlayOptions> of(RouteLine route) {
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        if (route != null) {
            options.add(new MarkerOptions().position(route.getStarting()).zIndex(10));
            options.add(new MarkerOptions().position(route.getTerminal()).zIndex(10));
        }
        return options;
    }
}
