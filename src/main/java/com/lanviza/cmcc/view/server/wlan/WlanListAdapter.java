package com.lanviza.cmcc.view.server.wlan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.server.wlan.servic.WlanServicInfo;

import java.util.ArrayList;
import java.util.List;

/*
 * WLAN热点列表适配器
 */
public class WlanListAdapter extends BaseAdapter {
	private final Context mContext;
	private List<WlanServicInfo> mData;

	public WlanListAdapter(Context context, List<WlanServicInfo> list) {
		mContext = context;
		mData = list;
	}

	// 更新数据
	public void setListData(List<WlanServicInfo> list) {
		mData = list == null ? new ArrayList<WlanServicInfo>() : list;
	}

	// 追加数据
	public void addData(List<WlanServicInfo> list) {
		if (list != null) {
			mData.addAll(list);
		}
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_for_wlan_list, parent, false);
		}
		WlanServicInfo data = mData.get(position);
		((TextView) convertView.findViewById(R.id.wlan_list_item_name)).setText(data.getName());
		((TextView) convertView.findViewById(R.id.wlan_list_item_address)).setText(data.getAddress());
		((TextView) convertView.findViewById(R.id.wlan_list_item_distance)).setText(data.getDist());
		return convertView;
	}
}
