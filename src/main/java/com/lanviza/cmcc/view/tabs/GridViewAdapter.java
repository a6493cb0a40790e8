/*
 * Feeds a grid with one cell per IconItem: the item's name is the cell's text, and its image,
 * loaded from the item's URL, sits in a square whose pixel side is picked once from the screen
 * density when the adapter is built. setViewData replaces the list and redraws the grid, and
 * getView recycles cells through a holder kept in the view tag.
 */
package com.lanviza.cmcc.view.tabs;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.icon.IconItem;
import com.lanviza.lib.tools.ImageUtil;
import com.lanviza.sdk.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView适配器
 */
public class GridViewAdapter extends BaseAdapter {
	
	Activity mActivity;
	private List<IconItem> mList;
	private final LayoutInflater mInflater;
	/**
	 * Side of the square icon in pixels; getItemWidth overwrites this default of 60 in the
	 * constructor.
	 */
	private int gridviewItemWith = 60;

	public GridViewAdapter(Activity activity, List<IconItem> list) {
		mActivity = activity;
		mInflater = LayoutInflater.from(activity);
		mList = list;
		getItemWidth();
	}
	
	/**
	 * 获取分辨率，根据不同分辨率设置图片大小，像素单位
	 */
	private void getItemWidth() {
		
		DisplayMetrics dm = AndroidUtils.getDisplayMetricsMethod(mActivity);
		float fDensity = dm.density;
		
		// Density bands map to fixed sizes: 0.75 gives 55, 1.0 gives 60, 1.5 gives 70, both 2.0
		// and 2.75 give 100, and 3.0 or more gives 130.
		if (fDensity < 1) {
			gridviewItemWith = 55;
		} else if (fDensity >= 1 && fDensity < 1.5) {
			gridviewItemWith = 60;
		} else if (fDensity >= 1.5 && fDensity < 2) {
			gridviewItemWith = 70;
		} else if (fDensity >= 2 && fDensity < 3) {
			gridviewItemWith = 100;
		} else if (fDensity >= 3) {
			gridviewItemWith = 130;
		}
	}
	
	public void setViewData(List<IconItem> list) {
		// A null list is replaced by an empty one, so getCount returns 0 and no later lookup meets
		// a null list.
		if (list != null) {
			mList = list;
		} else {
			mList = new ArrayList<IconItem>();
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public IconItem getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holder;
		if (convertView == null) {
			holder = new HolderView();
			// Inflated with no parent; the holder stored as the tag lets a recycled cell skip the
			// findViewById lookups below.
			convertView = mInflater.inflate(R.layout.gridview_item_layout, null);
			holder.gridview_ico = (ImageView) convertView.findViewById(R.id.gridview_ico);
			holder.gridview_title = (TextView) convertView.findViewById(R.id.gridview_title);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}

		IconItem item = mList.get(position);
		String text = item.getIconName();
		String text2 = item.getIconUrl();
		
		//设置图片大小
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewItemWith, gridviewItemWith);
		// The size is set on every bind, so a recycled cell always gets the density-based side.
		holder.gridview_ico.setLayoutParams(params);
		ImageUtil.Display(holder.gridview_ico, text2, 3);
		holder.gridview_title.setText(text);
		return convertView;
	}

	/*首页标签Gridview HolderView控件内容
	 * 
	 */
	public class HolderView {

		ImageView gridview_ico;
		TextView gridview_title;
	}

}
