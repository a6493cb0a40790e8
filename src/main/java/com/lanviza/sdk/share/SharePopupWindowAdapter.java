/*
 * Feeds a share popup's grid: each GridviewDataRes in the list becomes a row with an icon and a
 * caption. The constructor picks one square icon size from the given width, and getView applies
 * that size to every row. setViewData replaces the backing list.
 */
package com.lanviza.sdk.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviza.cmcc.beans.home.GridviewDataRes;
import com.lanviza.sdk.util.ResourceUtils;

import java.util.List;

public class SharePopupWindowAdapter extends BaseAdapter {
	private final LayoutInflater mInflater;
	private List<GridviewDataRes> mList;
	/**
	 * Side length of the square icon, in pixels as LayoutParams takes it; the constructor
	 * overwrites this starting value.
	 */
	private int gridviewItemWith = 60;
	private Context context = null;

	public SharePopupWindowAdapter(Context context,
			List<GridviewDataRes> mList, int width) {
		super();
		// 初始化构造适配器
		mInflater = LayoutInflater.from(context);
		this.mList = mList;
		this.context = context;
		getItemWidth(width);
	}

	// 设置gridview item宽度
	private void getItemWidth(int width) {
		// Widths above 1080 take the same size as 1080.
		if (width <= 480) {
			gridviewItemWith = 60;
		} else if (width <= 540) {
			gridviewItemWith = 63;
		} else if (width <= 720) {
			gridviewItemWith = 80;
		} else {
			// Any width above 720 lands here; for example, 600 stops at the 720 branch and gets
			// 80.
			gridviewItemWith = 147;
		}
	}

	@Override
	public int getCount() {
		// The list must be non-null before the grid asks for its count.
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView mHolderView;
		// Only a fresh row is inflated and given a holder; a recycled row reuses the holder kept
		// in its tag.
		if (convertView == null) {
			mHolderView = new HolderView();
			
			convertView = mInflater.inflate(ResourceUtils.getResId(context, "layout", "common_gridview_item"), null);
			mHolderView.gridview_ico = (ImageView) convertView.findViewById(ResourceUtils.getResId(context, "id", "grid_imagview"));
			mHolderView.gridview_title = (TextView) convertView.findViewById(ResourceUtils.getResId(context, "id", "grid_textview"));
			convertView.setTag(mHolderView);
		} else {
			mHolderView = (HolderView) convertView.getTag();
		}
		GridviewDataRes tmpData = mList.get(position);
		// New params on each bind force the icon to the chosen square size, whatever the layout
		// declares.
		LinearLayout.LayoutParams camera_scan_cover_layoutParams = new LinearLayout.LayoutParams(
				gridviewItemWith, gridviewItemWith);
		mHolderView.gridview_ico.setLayoutParams(camera_scan_cover_layoutParams);
		mHolderView.gridview_ico.setImageResource(mList.get(position)
				.getResource());
		mHolderView.gridview_title.setText(tmpData.getFuncationName());
		return convertView;
	}

	public void setViewData(List<GridviewDataRes> gridviewDataResList) {
		// Later getCount and getView calls read this list.
		this.mList = gridviewDataResList;
	}

	/**
	 * Keeps the two child views found on inflation, so they are looked up once per row view.
	 */
	public class HolderView {
		ImageView gridview_ico;
		TextView gridview_title;
	}

}
