/*
 * Stand-in for TransitRouteOverlay of the Baidu Map SDK's demo utilities (com.baidu.mapapi.overlayutil, not
 * served): marks the start and end of a route.
 */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.route.TransitRouteLine;

import java.util.List;

public class TransitRouteOverlay extends OverlayManager {

    private TransitRouteLine route;

    public TransitRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(TransitRouteLine route) {
        this.route = route;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        return RouteMarks.of(route);
    }
}
