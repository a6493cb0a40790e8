/*
 * Stand-in for the Baidu Map SDK's MarkerOptions (3.x API) (a map renderer and service that can't run here; no registry
 * serves the SDK). 
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {

    LatLng position;
    BitmapDescriptor icon;
    int zIndex;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    @Override
    Overlay create(BaiduMap map) {
        Marker marker = new Marker(map);
        marker.setPosition(position);
        marker.setIcon(icon);
        return marker;
    }
}
