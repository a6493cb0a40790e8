/*
 * Holds the grid view that forms one row of ICanProductAdapter, kept as the inflated view's tag.
 */
package com.valvalio.ech.jfmall.adapter.home;

import com.valvalio.ech.jfmall.ipu.view.NoTouchGridView;

class ICanHolder {
    final ICanProductAdapter adapter;
    NoTouchGridView gridView;

    ICanHolder(ICanProductAdapter adapter) {
        this.adapter = adapter;
    }
}
