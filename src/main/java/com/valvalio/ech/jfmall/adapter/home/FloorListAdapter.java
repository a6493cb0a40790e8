/*
 * Builds the home page's floor rows, each from one of seven layouts picked by the floor's template
 * number. Every row has a name, and most also show one large image. All templates but 1 hold a
 * grid, filled by a new FlowImageAdapter with the floor's smaller items. The same click listener
 * is set on the large image and passed to each grid, with the item placed in the view's tag to
 * tell the clicks apart.
 */
package com.valvalio.ech.jfmall.adapter.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvalio.ech.jfmall.entity.FloorInfoListItem;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;
import com.valvalio.ech.jfmall.ipu.view.NoTouchGridView;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.lanviza.sdk.module.ModuleInterface;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FloorListAdapter extends BaseAdapter {

	private Context context;
	private List<FloorInfoListItem> floors;
	private LayoutInflater inflater;
	DisplayImageOptions imageOptions;
	private OnClickListener clickListener;
    protected ImageLoader imageLoader;
    private MemoryCache memoryCache;
    /**
     * Placeholder shown before an image loads. It is picked once per adapter from the
     * download-images setting, so a changed setting takes effect only in a new adapter.
     */
    private final int noImageResId;

	public FloorListAdapter(List<FloorInfoListItem> floors, Context context, OnClickListener clickListener){
        if (ModuleInterface.getInstance().isDownloadImg(context)) {
        	noImageResId = GeneralUtil.findDrawableID("jfmall_no_image");
        } else {
        	noImageResId = GeneralUtil.findDrawableID("jfmall_load_image");
        }
		this.floors = floors;
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.clickListener = clickListener;
        imageOptions = GlobalUtil.getInstance(this.context).getImageOptions();
        imageLoader = ImageLoader.getInstance();
        memoryCache = imageLoader.getMemoryCache();
	}

	public int getCount() {
		
		return floors.size();
	}

	public Object getItem(int position) {
		
		// Returns the position itself, not the floor.
		return position;
	}

	public long getItemId(int position) {
		
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		FloorInfoListItem floor = floors.get(position);
		// Every call inflates a fresh row for templates 1 to 7. Any other number gives an empty
		// row: a recycled row may lack the name, image or grid that the floor needs.
		switch (floor.getTemplateNo()) {
		case 1:
			convertView = inflater.inflate(GeneralUtil.findLayoutID("jfmall_home_list_item1"), null, false);
			break;
		case 2:
			convertView = inflater.inflate(GeneralUtil.findLayoutID("jfmall_home_list_item2"), null, false);
			break;
		case 3:
			convertView = inflater.inflate(GeneralUtil.findLayoutID("jfmall_home_list_item3"), null, false);
			break;
		case 4:
			convertView = inflater.inflate(GeneralUtil.findLayoutID("jfmall_home_list_item4"), null, false);
			break;
		case 5:
			convertView = inflater.inflate(GeneralUtil.findLayoutID("jfmall_home_list_item5"), null, false);
			break;
		case 6:
			convertView = inflater.inflate(GeneralUtil.findLayoutID("jfmall_home_list_item6"), null, false);
			break;
		case 7:
			convertView = inflater.inflate(GeneralUtil.findLayoutID("jfmall_home_list_item7"), null, false);
			break;
		default:
			return new View(context);
		}
		TextView nameView = (TextView) convertView.findViewById(GeneralUtil.findID("list_name"));
		NoTouchGridView gridView = (NoTouchGridView) convertView.findViewById(GeneralUtil.findID("list_grid"));
		// Templates 2 and 5 have no large image, so only the other templates look up list_image.
		if (floor.getTemplateNo() != 2 && floor.getTemplateNo() != 5) {
			ImageView imageView = (ImageView) convertView.findViewById(GeneralUtil.findID("list_image"));
			// The placeholder goes in first, so the row shows it while the loader fetches the
			// image. A memory cache hit replaces it at once.
			imageView.setImageResource(noImageResId);
			Bitmap bitmap = memoryCache.get(floor.getBigBigItem().getBigKindPicFilePath());
			if (bitmap != null)
			{
	            imageView.setImageBitmap(bitmap);
			} else {
	            imageLoader.displayImage(floor.getBigBigItem().getBigKindPicFilePath(), imageView, imageOptions);
			}
			// The big item in the tag lets the shared click listener tell which image was clicked.
			imageView.setTag(floor.getBigBigItem());
			imageView.setOnClickListener(clickListener);
		}
        nameView.setText(floor.getFloorName());
        // Template 1 has no grid. For every other template, a new FlowImageAdapter is made each
        // time the row is built, and the grid is tagged with the floor's position.
        if (floor.getTemplateNo() != 1) {
        	gridView.setAdapter(new FlowImageAdapter(context, floor.getPartBigKindItems(), clickListener));
        	gridView.setTag(position);
        }
		return convertView;
	}
	
	@Override
	public int getViewTypeCount() {

		return 7;
	}
	
	/**
	 * Replaces the list by reference and redraws.
	 */
	public void setFloorInfoListItems(List<FloorInfoListItem> floors) {
		
		this.floors = floors;
		this.notifyDataSetChanged();
	}

}
