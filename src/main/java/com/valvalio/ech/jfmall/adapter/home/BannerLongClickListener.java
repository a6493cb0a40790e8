/*
 * Long-click handler that shows a given image URL in a given ImageView through the adapter's
 * Universal Image Loader instance and display options. It returns true so the long press is
 * consumed.
 */
package com.valvalio.ech.jfmall.adapter.home;

import android.view.View;
import android.widget.ImageView;

class BannerLongClickListener implements View.OnLongClickListener {
    final BannerAdapter adapter;
    private ImageView imageView;
    private String imageUrl;

    public BannerLongClickListener(BannerAdapter adapter, ImageView imageView, String imageUrl) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.imageLoader.displayImage(imageUrl,imageView,adapter.imageOptions);
        return true;
    }
}
