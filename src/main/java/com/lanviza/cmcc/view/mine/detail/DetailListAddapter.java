package com.lanviza.cmcc.view.mine.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.cmcc.beans.mine.detial.type.DetailTypeItemBean;

import java.util.List;

/**
 * 详单类型列表：每行显示类型名称
 */
public class DetailListAddapter extends BaseAdapter {

	private final Context mContext;
	private final List<DetailTypeItemBean> list;

	public DetailListAddapter(Context mContext, List<DetailTypeItemBean> list) {
		this.mContext = mContext;
		this.list = list;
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
		((TextView) convertView).setText(list.get(position).getTypeName());
		return convertView;
	}
}
