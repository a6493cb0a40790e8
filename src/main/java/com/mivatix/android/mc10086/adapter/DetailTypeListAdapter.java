package com.mivatix.android.mc10086.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivatix.android.userdef.detailtype.DetailTypeItemBean;

import java.util.List;

/**
 * 账单类型列表(套餐、通话、短信...)
 */
public class DetailTypeListAdapter extends BaseAdapter {
	private List<DetailTypeItemBean> items;
	private final LayoutInflater inflater;

	public DetailTypeListAdapter(Context context, List<DetailTypeItemBean> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public void setItems(List<DetailTypeItemBean> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(android.R.layout.simple_list_item_1, null);
		}
		((TextView) convertView).setText(items.get(position).getTypeName());
		return convertView;
	}
}
