package com.lanviza.cmcc.view.menu.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.cmcc.beans.menu.search.SearchItemRes;

import java.util.ArrayList;

/**
 * 某一类搜索结果的列表；每行以结果类型为tag，供SearchResItemclicklistener读取
 */
public class SearchResAdapter extends BaseAdapter {

	private final int type;
	private final ArrayList<SearchItemRes> list;
	private final Context mContext;

	public SearchResAdapter(int type, ArrayList<SearchItemRes> list, Context mContext) {
		this.type = type;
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
			convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView).setText(list.get(position).getSearchName());
		convertView.setTag(type);
		return convertView;
	}
}
