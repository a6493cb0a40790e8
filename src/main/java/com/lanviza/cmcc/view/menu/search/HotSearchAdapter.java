package com.lanviza.cmcc.view.menu.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.menu.search.HotSearchRes;

import java.util.ArrayList;

/**
 * 热门搜索词表格
 */
public class HotSearchAdapter extends BaseAdapter {

	private final ArrayList<HotSearchRes> list;
	private final Context mContext;

	public HotSearchAdapter(ArrayList<HotSearchRes> list, Context mContext) {
		this.list = list;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.hotsearchitem, parent, false);
		}
		((TextView) convertView.findViewById(R.id.hotsearch_item_text)).setText(list.get(position).getSearchKey());
		return convertView;
	}
}
