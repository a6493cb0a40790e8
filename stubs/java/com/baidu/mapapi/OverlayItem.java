/*
 * Stand-in for the Baidu Map SDK's OverlayItem (1.x API) (a map renderer and service that can't run here; no registry
 * serves the SDK). A titled point.
 */
package com.baidu.mapapi;

public class OverlayItem {

    protected final GeoPoint mPoint;
    protected final String mTitle;
    protected final String mSnippet;

    public OverlayItem(GeoPoint point, String title, String snippet) {
        this.mPoint = point;
        this.mTitle = title;
        this.mSnippet = snippet;
    }

    public GeoPoint getPoint() {
        return mPoint;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSnippet() {
        return mSnippet;
    }
}
