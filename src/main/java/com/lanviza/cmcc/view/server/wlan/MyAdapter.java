/*
 * Lists the saved WLAN entries for the collect fragment. Each row shows an entry's name and its
 * address, with a localized label put in front of the address. MyHandler creates one of these each
 * time a load succeeds, passing in the fragment's current list. Each row keeps a ViewHolder in its
 * view tag, so a recycled row skips the view lookups.
 */
package com.lanviza.cmcc.view.server.wlan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.server.wlan.servic.WlanServicInfo;

import java.util.List;

/**
 * 适配器 
 * 显示列表 
 */
public class MyAdapter extends BaseAdapter {

	private final LayoutInflater mInflater;

	/**
	 * The list is held by reference as given (the constructor takes a raw List), so later changes
	 * made to it by the caller show through.
	 */
	private List<WlanServicInfo> mData;
	final WlanCollectFragment fragment;

	public MyAdapter(WlanCollectFragment fragment,Context context, List data) {
	    super();
	    this.fragment = fragment;
		mInflater = LayoutInflater.from(context);
		this.mData = data;
	}
	
	/**
	 * This only swaps the reference; a ListView already showing this adapter redraws after
	 * notifyDataSetChanged is called.
	 */
	public void setData(List<WlanServicInfo> data) {
		mData = data;
	}

	@Override
	public int getCount() {
		// A null or empty list counts as zero rows, so the ListView then draws nothing.
		return (mData != null && mData.size() > 0) ? mData.size(): 0;
	}

	@Override
	public WlanServicInfo getItem(int position) {
		// Returns null when there is no data, which the fragment's onItemClick checks before
		// opening a detail page.
		return (mData != null && mData.size() > 0) ? mData.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// 如果缓存convertView为空，则需要创建View
		if (convertView == null) {
			// The holder is made only with a new row and stored as the row's tag; recycled rows
			// read it back in the else branch.
			holder = new ViewHolder(this);
			convertView = mInflater.inflate(R.layout.wlan_collect_fragment_item, parent, false);
			holder.name = (TextView) convertView.findViewById(R.id.titleName);
			holder.address = (TextView) convertView.findViewById(R.id.address);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.name.setText(mData.get(position).getName());
		// Gives for example "<label>" + "Main St 5", where the label is the public_address string
		// looked up through the fragment.
		holder.address.setText(fragment.getString(R.string.public_address) + mData.get(position).getAddress());
		holder.address.setPadding(0, 0, 0, 0);
		return convertView;
	}

}
