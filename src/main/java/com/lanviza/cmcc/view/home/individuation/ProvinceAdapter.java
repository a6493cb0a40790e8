package com.lanviza.cmcc.view.home.individuation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.home.province.ProvinceRes;
import com.lanviza.lib.tools.ImageUtil;

import java.util.ArrayList;

/**
 * 省份特色业务列表：图标与业务名称
 */
public class ProvinceAdapter extends BaseAdapter {

	private ArrayList<ProvinceRes> list;
	private final Context mContext;

	public ProvinceAdapter(ArrayList<ProvinceRes> list, Context mContext) {
		this.list = list;
		this.mContext = mContext;
	}

	public void setListData(ArrayList<ProvinceRes> list) {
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.provincefeatureslayout_item, parent, false);
		}
		ProvinceRes res = list.get(position);
		((TextView) convertView.findViewById(R.id.province_item_name)).setText(res.getBusName());
		ImageUtil.Display((ImageView) convertView.findViewById(R.id.province_item_icon), res.getBusPath(), ImageUtil.ICON);
		return convertView;
	}
}
