/*
 * Caches a banner row's ImageView, filled once per inflated view by BannerAdapter.
 */
package com.valvalio.ech.jfmall.adapter.home;

import android.widget.ImageView;

class BannerHolder {
    ImageView imageView;
    final BannerAdapter adapter;
    BannerHolder(BannerAdapter adapter){
        this.adapter=adapter;
    }
}
