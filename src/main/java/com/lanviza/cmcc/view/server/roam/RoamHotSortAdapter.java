/*
 * Lists countries in order, showing a 1-based rank, a flag image, and the Chinese and English
 * names from each CountryInfo. The flag drawable id is looked up by the item's image name in the
 * map returned by DefaultData.getNationalFlagID(). Each row caches its child views in a Holder set
 * as the view tag.
 */
package com.lanviza.cmcc.view.server.roam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.mivatix.android.mc10086.beans.CountryInfo;
import com.lanviza.cmcc.core.util.DefaultData;

import java.util.List;

public class RoamHotSortAdapter extends BaseAdapter {
	protected LayoutInflater mInflater;
	private List<CountryInfo> list;

	public RoamHotSortAdapter(Context context, List<CountryInfo> list) {
		mInflater = LayoutInflater.from(context);
		this.list = list;
	}

	/**
	 * Replaces the list read by getCount and getView; this method sends no data-change
	 * notification itself.
	 */
	public void setViewData(List<CountryInfo> list) {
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
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = mInflater.inflate(R.layout.roam_hot_sort_list_single,null);
			holder.row_num = (TextView) convertView.findViewById(R.id.row_num);
			holder.zh_name = (TextView) convertView.findViewById(R.id.zh_name);
			holder.en_name = (TextView) convertView.findViewById(R.id.en_name);
			holder.nationalFlag = (ImageView) convertView
					.findViewById(R.id.imgUrl);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Rank is position plus one, so the first row shows "1"; it is set even when the item is
		// null.
		String rowNum = (position + 1) + "";
		holder.row_num.setText(rowNum);
		CountryInfo countryInfo = list.get(position);
		// A null item leaves the recycled row's previous flag and names in place.
		if (countryInfo != null) {
			String ic_name = countryInfo.getImgUrl();
			// The map value is cast and unboxed to an int resource id, so the image name must be a
			// key present in the map.
			int flagID = (Integer) DefaultData.getNationalFlagID().get(ic_name);
			holder.nationalFlag.setVisibility(View.VISIBLE);// 显示国家图片
			holder.nationalFlag.setImageResource(flagID);
			holder.zh_name.setText(countryInfo.getZh_name());
			holder.en_name.setText(countryInfo.getEn_name());
		}
		return convertView;
	}

	public class Holder {
		TextView row_num;
		TextView zh_name;
		TextView en_name;
		ImageView nationalFlag;
	}
}
