/*
 * Stand-in for the Baidu Map SDK's RoutePlanSearch (a map service that can't be reached here; no registry serves the
 * SDK). With no route data to hand, it answers each search on the main thread with the
 * straight line from the start to the end point, or with RESULT_NOT_FOUND when a point is missing.
 */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class RoutePlanSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    private static boolean found(PlanNode from, PlanNode to) {
        return from != null && to != null && from.location != null && to.location != null;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result = new DrivingRouteResult();
        if (found(option.from, option.to)) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.routeLines.add(new DrivingRouteLine(option.from.location, option.to.location));
        }
        return post(new Runnable() {
            public void run() {
                listener.onGetDrivingRouteResult(result);
            }
        });
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        final TransitRouteResult result = new TransitRouteResult();
        if (found(option.from, option.to)) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.routeLines.add(new TransitRouteLine(option.from.location, option.to.location));
        }
        return post(new Runnable() {
            public void run() {
                listener.onGetTransitRouteResult(result);
            }
        });
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final WalkingRouteResult result = new WalkingRouteResult();
        if (found(option.from, option.to)) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.routeLines.add(new WalkingRouteLine(option.from.location, option.to.location));
        }
        return post(new Runnable() {
            public void run() {
                listener.onGetWalkingRouteResult(result);
            }
        });
    }

    private boolean post(Runnable answer) {
        return listener != null && handler.post(answer);
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
