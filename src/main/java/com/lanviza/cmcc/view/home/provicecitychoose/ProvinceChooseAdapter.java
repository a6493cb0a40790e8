package com.lanviza.cmcc.view.home.provicecitychoose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.cmcc.beans.citychoose.ProCityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份或城市列表：type 0 显示省名，1 显示城市名
 */
public class ProvinceChooseAdapter extends BaseAdapter {

	private List<ProCityBean> list;
	private final Context mContext;
	private final int type;

	public ProvinceChooseAdapter(List<ProCityBean> list, Context mContext, int type) {
		this.mContext = mContext;
		this.type = type;
		setList(list);
	}

	public void setList(List<ProCityBean> list) {
		this.list = list != null ? list : new ArrayList<ProCityBean>();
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
		ProCityBean bean = list.get(position);
		((TextView) convertView).setText(type == 0 ? bean.getProviceName() : bean.getCityName());
		return convertView;
	}
}
