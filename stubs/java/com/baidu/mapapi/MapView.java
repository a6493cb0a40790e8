/*
 * Stand-in for the Baidu Map SDK's MapView (1.x API) (a map renderer and service that can't run here; no registry
 * serves the SDK). A plain layout that keeps its overlays and its controller's centre and zoom; it draws no map.
 */
package com.baidu.mapapi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    /** Places a child view at a point of the map. */
    public static class LayoutParams extends FrameLayout.LayoutParams {

        public GeoPoint point;

        public LayoutParams(int width, int height, GeoPoint point, int alignment) {
            super(width, height, alignment);
            this.point = point;
        }
    }

    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private final MapController controller = new MapController();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public MapController getController() {
        return controller;
    }

    public void setBuiltInZoomControls(boolean on) {
    }

    public void setTraffic(boolean on) {
    }
}
