/*
 * Feeds an adapter view with banner images that cycle endlessly over a list of HomeTurnListItem.
 * getCount reports Integer.MAX_VALUE whenever items exist, and getView maps each position back to
 * an item by modulo. Each row view is inflated once and reused through a BannerHolder kept as its
 * tag. On every bind the image is reset to a drawable, then Glide loads the item's getAdFileNames
 * value into it, and the raw position plus the shared click listener go on the ImageView.
 * imageOptions and imageLoader are package-visible so BannerLongClickListener can use them.
 */
package com.valvalio.ech.jfmall.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valvalio.ech.jfmall.R;
import com.valvalio.ech.jfmall.entity.HomeTurnListItem;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends BaseAdapter {
    private List<HomeTurnListItem> items;
    private Context context;
    private LayoutInflater inflater;
    private final int placeholderResId;
    private View.OnClickListener clickListener;
    DisplayImageOptions imageOptions;
    protected ImageLoader imageLoader;
    private MemoryCache memoryCache;
    public BannerAdapter(Context context, List<HomeTurnListItem> items, View.OnClickListener clickListener) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        placeholderResId = GeneralUtil.findDrawableID("jfmall_banner_loading");
        this.clickListener = clickListener;
        imageOptions = GlobalUtil.getInstance(context).getImageOptions();
        imageLoader = ImageLoader.getInstance();
        memoryCache=imageLoader.getMemoryCache();
    }

    // Endless banner: positions repeat over the items
    @Override
    public int getCount() {
        return items.size() > 0 ? Integer.MAX_VALUE : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BannerHolder bannerHolder;
        if (convertView == null) {
            bannerHolder = new BannerHolder(this);
            convertView = inflater.inflate(GeneralUtil.findLayoutID("jfmall_home_banner_item_layout"), null);
            bannerHolder.imageView = (ImageView) convertView.findViewById(GeneralUtil.findID("ad_image"));
            convertView.setTag(bannerHolder);
        } else {
            bannerHolder = (BannerHolder) convertView.getTag();
        }
        // The image is reset before loading, so a recycled view does not keep showing the previous
        // slot's banner while Glide fetches the new one.
        bannerHolder.imageView.setImageResource(GeneralUtil.findDrawableID("jfmall_no_image"));

        // With 4 items, position 10 resolves to index 10 % 4 = 2. The list cannot be empty here,
        // because getCount reports 0 rows for an empty list.
        memoryCache.get(items.get(position % items.size()).getAdFileNames());
        Glide.with(context).load(items.get(position % items.size()).getAdFileNames()).into(bannerHolder.imageView);
        // The tag holds the unwrapped position, not the item index, so reducing it modulo the item
        // count recovers the item.
        bannerHolder.imageView.setTag(R.id.imageview, position);
        bannerHolder.imageView.setOnClickListener(clickListener);
        return convertView;
    }

    public void setItems(ArrayList<HomeTurnListItem> items) {
        this.items = items;
    }
}
