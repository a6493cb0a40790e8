/*
 * Adapts a list of `GridviewDataRes` entries into share-icon cells for a `GridView`. Every icon is
 * a square whose side is picked once, in the constructor, from the screen width. Inflated cells
 * are recycled through a `HolderView` stored in the view tag, so each lookup by resource name
 * happens only once per inflated cell.
 */
package com.lanviza.sdk.share;

import android.annotation.SuppressLint;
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

/**
 * 
 * [功能说明] 分享Gridview显示控件
 * 
 */
public class ShareGridViewAdapter extends BaseAdapter {

	private List<GridviewDataRes> mList;
	private final LayoutInflater mInflater;
	private Context context = null;
	/**
	 * The default of 60 px is overwritten by getItemWidth; widths above 1080 use the same size as
	 * 1080.
	 */
	private int gridviewItemWith = 60;// 分享项目的宽度

	/**
	 * `phoneWidth` is only used here to choose the icon size; later width changes do not resize
	 * cells.
	 */
	public ShareGridViewAdapter(Context context, List<GridviewDataRes> mList,
			int phoneWidth) {
		this.mInflater = LayoutInflater.from(context);
		this.mList = mList;
		this.context = context;
		getItemWidth(phoneWidth);// 获取分享项目的宽度
	}

	/**
	 * 
	 * [根据手机屏幕宽度获取item的宽度]
	 * 
	 * @param phoneWidth
	 */
	private void getItemWidth(int phoneWidth) {
		// Bucket bounds are inclusive: 480 gives 60, 500 gives 63, 720 gives 80, and 721 or more
		// gives 147.
		if (phoneWidth <= 480) {
			gridviewItemWith = 60;
		} else if (phoneWidth <= 540) {
			gridviewItemWith = 63;
		} else if (phoneWidth <= 720) {
			gridviewItemWith = 80;
		} else {
			gridviewItemWith = 147;
		}
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order rather than item identity.
		return position;
	}

	@SuppressLint({ "InflateParams", "ViewHolder" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holder;
		if (convertView == null) {
			holder = new HolderView();
			// Inflated with a null parent, so the item layout's root layout params are not
			// applied.
			convertView = mInflater.inflate(ResourceUtils.getResourceId(
					context, "layout", "common_gridview_item"), null);
			holder.gridview_ico = (ImageView) convertView
					.findViewById(ResourceUtils.getResourceId(context, "id",
							"grid_imagview"));
			holder.gridview_title = (TextView) convertView
					.findViewById(ResourceUtils.getResourceId(context, "id",
							"grid_textview"));
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		// The same size is used for width and height, giving a square icon. It is reapplied on
		// every bind, recycled or new.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				gridviewItemWith, gridviewItemWith);
		holder.gridview_ico.setLayoutParams(param);// 设置显示项目的宽高

		GridviewDataRes bean = mList.get(position);
		// A null entry skips binding, so a recycled cell keeps the icon and title from its
		// previous position.
		if (bean != null) {
			holder.gridview_ico.setImageResource(bean.getResource());
			holder.gridview_title.setText(bean.getFuncationName());// 设置图标的标题
		}

		return convertView;
	}

	/**
	 * 
	 * [功能说明] 为了优化GridView性能
	 * 
	 */
	public class HolderView {
		ImageView gridview_ico;
		TextView gridview_title;
	}

}
