package com.mivatix.android.mc10086.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivatix.android.userdef.luckdrawlist.LuckDrawListItemBean;

import java.util.List;

/**
 * 中奖记录列表
 */
public class LuckDrawListAdapter extends BaseAdapter {
	private List<LuckDrawListItemBean> items;
	private final LayoutInflater inflater;

	public LuckDrawListAdapter(Context context, List<LuckDrawListItemBean> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public void setItems(List<LuckDrawListItemBean> items) {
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
		((TextView) convertView).setText(items.get(position).getProId());
		return convertView;
	}
}
