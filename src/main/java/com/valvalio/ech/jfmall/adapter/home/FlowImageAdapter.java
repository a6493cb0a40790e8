/*
 * Fills the image grid inside one home floor row. Each cell shows one item's picture: the no-image
 * placeholder first, then a bitmap from the loader's memory cache if present, or else a load
 * through the shared ImageLoader. The item goes into the image view's tag, and the click listener
 * shared with FloorListAdapter is set, so the listener can read which item was clicked.
 */
package com.valvalio.ech.jfmall.adapter.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valvalio.ech.jfmall.entity.BigKindImageListItem;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FlowImageAdapter extends BaseAdapter {

	private Context context;
	private List<BigKindImageListItem> items;
	private LayoutInflater inflater;
	DisplayImageOptions imageOptions;
	private OnClickListener clickListener;
    protected ImageLoader imageLoader;
    private MemoryCache memoryCache;
    private Md5FileNameGenerator fileNameGenerator;
    /**
     * A fixed placeholder, unlike FloorListAdapter's, which depends on the download setting.
     */
    private final int noImageResId = GeneralUtil.findDrawableID("jfmall_no_image");

	public FlowImageAdapter(Context context, List<BigKindImageListItem> items, OnClickListener clickListener){
		this.context = context;
		this.items = items;
        inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
        imageOptions = GlobalUtil.getInstance(this.context).getImageOptions();
        imageLoader = ImageLoader.getInstance();
        memoryCache = imageLoader.getMemoryCache();
        fileNameGenerator = new Md5FileNameGenerator();
	}

	public int getCount() {
		
		return items.size();
	}

	public Object getItem(int position) {
		
		// Returns the position rather than the item.
		return position;
	}

	public long getItemId(int position) {
		
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		BigKindImageListItem item = items.get(position);
		// A new cell is inflated on every call and convertView is ignored, so each cell starts
		// from the layout's own state.
		View view = inflater.inflate(GeneralUtil.findLayoutID("jfmall_home_grid_image_item"), null, false);
		ImageView imageView = (ImageView) view.findViewById(GeneralUtil.findID("grid_image"));
		imageView.setImageResource(noImageResId);
		Bitmap bitmap = memoryCache.get(item.getBigKindPicFilePath());
		// The debug logs under the tag HomeFlowImageAdapter record which branch ran: a cache hit
		// or the start of a download.
		if (bitmap != null)
		{
            imageView.setImageBitmap(bitmap);
            Log.d("HomeFlowImageAdapter", "缓存中存在.....");
		} else {
            imageLoader.displayImage(item.getBigKindPicFilePath(), imageView, imageOptions);
            Log.d("HomeFlowImageAdapter", "开始下载.....");
		}
        imageView.setTag(item);
		imageView.setOnClickListener(clickListener);
		return view;
	}
	
	/**
	 * Only swaps the list reference, and no notifyDataSetChanged is sent from here.
	 */
	public void setBigKindImagItems(List<BigKindImageListItem> items) {
		
		this.items = items;
	}

}
