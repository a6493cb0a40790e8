package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.userdef.commonNumbers.CommonNumbersItemBean;

/**
 * Reads the activity's commonNumList on every call instead of keeping its own copy.
 */
public class CommonNumberActivity$MyListAdapter extends BaseAdapter {
	
	public CommonNumberActivity$MyListAdapter(CommonNumberActivity activity, Context context) {
		super();
		this.activity=activity;
		inflater = LayoutInflater.from(context);
	}
	

	private LayoutInflater inflater; // 加载布局文件
	final CommonNumberActivity activity;
	
	@Override
	public int getCount() {
		// A null list counts as zero rows, so getView and getItem are only reached when the list
		// exists.
		return (activity.commonNumList == null) ? 0 : activity.commonNumList.size();
	}

	@Override
	public Object getItem(int position) {
		return getNumber(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call; convertView is not used.
		View view = inflater.inflate(
				R.layout.common_number_list_item, null);
		TextView mnumber=(TextView)view.findViewById(R.id.common_number_title);
		TextView mmeaning=(TextView)view.findViewById(R.id.common_number_mean);
		view.findViewById(R.id.common_number_layout);
		
		mnumber.setText(getNumber(position).getTelno());
		mmeaning.setText(getNumber(position).getTeldesc());
		// Rows alternate by position: 0 is blue, 1 is white, 2 is blue.
		if (position % 2 == 0) {
			view.setBackgroundResource(R.drawable.newmessage_listitem_bg_blue);
		} else {
			view.setBackgroundResource(R.drawable.newmessage_item_bg_white);
		}
		return view;
	}
	private CommonNumbersItemBean getNumber(int position) {
		return activity.commonNumList.get(position);
	}

}
