package com.valvalio.ech.jfmall.view.category;

import android.content.Context;

import com.valvalio.ech.jfmall.ipu.view.NoTouchGridView;

/**
 * A sub-category grid: shown at its full height inside the page's scroll view.
 */
public class CategoryGridView extends NoTouchGridView {

    public CategoryGridView(Context context) {
        super(context);
    }
}
