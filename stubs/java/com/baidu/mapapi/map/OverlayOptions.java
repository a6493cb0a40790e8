/*
 * Stand-in for the Baidu Map SDK's OverlayOptions (3.x API) (a map renderer and service that can't run here; no registry
 * serves the SDK). Describes an overlay that BaiduMap.addOverlay creates.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay create(BaiduMap map);
}
