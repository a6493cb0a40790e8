package com.valvalio.ech.jfmall.utils.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valvalio.ech.jfmall.utils.GlobalUtil;

import java.util.List;

/**
 * The ware's pictures in a gallery: full-screen pictures, or thumbnails on the detail page.
 */
public class PicGalleryAdapter extends BaseAdapter {
    private final List<String> urls;
    private final Context context;
    private final boolean fullScreen;
    private final Gallery gallery;

    public PicGalleryAdapter(List<String> urls, Context context, boolean fullScreen, Integer selected, Gallery gallery) {
        this.urls = urls;
        this.context = context;
        this.fullScreen = fullScreen;
        this.gallery = gallery;
    }

    /** The ware page's thumbnails. */
    public PicGalleryAdapter(List<String> urls, Context context, Gallery gallery, android.os.Handler handler) {
        this(urls, context, false, null, gallery);
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setLayoutParams(new Gallery.LayoutParams(fullScreen ? gallery.getWidth() : Gallery.LayoutParams.WRAP_CONTENT,
                Gallery.LayoutParams.MATCH_PARENT));
        ImageLoader.getInstance().displayImage(com.valvalio.ech.jfmall.ipu.util.AppConfig.followServer(urls.get(position)), image,
                GlobalUtil.getInstance(context).getImageOptions());
        return image;
    }
}
