/*
 * Stand-in for the Baidu Map SDK's OnGetRoutePlanResultListener (a map service that can't be reached here; no registry serves the
 * SDK). 
 */
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {

    void onGetWalkingRouteResult(WalkingRouteResult result);

    void onGetTransitRouteResult(TransitRouteResult result);

    void onGetDrivingRouteResult(DrivingRouteResult result);
}
