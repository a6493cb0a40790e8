/*
 * Stand-in for the Baidu Map SDK's ItemizedOverlay (1.x API) (a map renderer and service that can't run here; no registry
 * serves the SDK). Items drawn with one marker; subclasses supply them through createItem and size.
 */
package com.baidu.mapapi;

import android.graphics.drawable.Drawable;

public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

    protected final Drawable defaultMarker;

    public ItemizedOverlay(Drawable defaultMarker) {
        this.defaultMarker = defaultMarker;
    }

    protected abstract Item createItem(int i);

    public abstract int size();

    protected final void populate() {
    }

    public Item getItem(int i) {
        return createItem(i);
    }

    protected boolean onTap(int i) {
        return false;
    }
}
