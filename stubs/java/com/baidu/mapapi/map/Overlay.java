/*
 * Stand-in for the Baidu Map SDK's Overlay (3.x API) (a map renderer and service that can't run here; no registry
 * serves the SDK). Something added to a BaiduMap.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {

    final BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public void remove() {
        map.remove(this);
    }
}
