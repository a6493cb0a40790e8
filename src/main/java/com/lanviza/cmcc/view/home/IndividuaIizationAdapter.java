/*
 * Backs a grid of marketing images. Each cell inflates individuation_grid_item and displays the
 * image URL of the matching MarketingInformationItem through ImageUtil. The constructor copies the
 * given list, while setData adopts the caller's list object and then refreshes the grid.
 */
package com.lanviza.cmcc.view.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.home.mark.MarketingInformationItem;
import com.lanviza.lib.tools.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class IndividuaIizationAdapter extends BaseAdapter{
	private LayoutInflater mInflater;  
	private List<MarketingInformationItem> mImageUrlList = new ArrayList<MarketingInformationItem>();  
	@Override
	public int getCount() {
		return mImageUrlList.size();
	}
	/**
	 * The items are copied into the adapter's own list. A null list makes addAll throw
	 * NullPointerException, unlike setData, which accepts null.
	 */
	public IndividuaIizationAdapter(Context context, List<MarketingInformationItem> list) {  
	    mInflater = (LayoutInflater) context  
	            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
	    mImageUrlList.clear();  
		mImageUrlList.addAll(list); 
	}  
	
	public void setData(List<MarketingInformationItem> imageUrlList){
		if (imageUrlList != null) {  
            // After this the adapter holds the caller's list object, so later changes made by the
            // caller are shown once the grid is notified again.
            this.mImageUrlList = imageUrlList;  
        } else {  
            // Null becomes an empty list, so getCount returns 0 rather than throwing.
            this.mImageUrlList = new ArrayList<MarketingInformationItem>();  
        }  
        notifyDataSetChanged();  
	}
	@Override
	public MarketingInformationItem getItem(int position) {
		return mImageUrlList.get(position);
	}
	@Override
	public long getItemId(int position) {
		// Ids are positions, so they do not follow an item after setData reorders or replaces the
		// list.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;

		// A recycled view carries its ViewHolder in its tag, so findViewById runs once per
		// inflated cell rather than on every bind.
		if (convertView == null) {
			convertView = mInflater
					.inflate(R.layout.individuation_grid_item, null);
			viewHolder = new ViewHolder();
			viewHolder.mImageView = (ImageView) convertView
					.findViewById(R.id.individuation_grid_item_img);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The image is looked up and displayed on every bind, so a recycled cell is redrawn with
		// the URL for its new position.
		String imageUrl = getItem(position).getImageUrl();
		ImageUtil.Display(viewHolder.mImageView, imageUrl, 2);
		return convertView;
	}
	/**
	 * Being static, the holder keeps no reference to the adapter instance.
	 */
	public static class ViewHolder {
		ImageView mImageView;
	}
}
