/*
 * On a long press, loads the stored path into the stored image view with its FlowImageAdapter's
 * loader and options, and returns true so the press is consumed.
 */
package com.valvalio.ech.jfmall.adapter.home;

import android.view.View;
import android.widget.ImageView;

class PicLongClickListener implements View.OnLongClickListener {
    final FlowImageAdapter adapter;

    private ImageView imageView;
    private String path;

    public PicLongClickListener(FlowImageAdapter adapter, ImageView imageView, String path) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.path = path;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.imageLoader.displayImage(path, imageView, adapter.imageOptions);
        return true;
    }
}
