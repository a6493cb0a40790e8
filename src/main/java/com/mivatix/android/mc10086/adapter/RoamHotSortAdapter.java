/*
 * Ranks countries by position in the list, showing the rank (position plus one), a flag image and
 * the Chinese and English names. The flag is a drawable resource id looked up in MessageTable's
 * country image map by the country's image URL, not an image loaded from the network. Child views
 * are looked up once per inflated row and kept in a holder stored as the view's tag.
 */
package com.mivatix.android.mc10086.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.beans.CountryInfo;
import com.mivatix.android.mc10086.tools.MessageTable;

import java.util.List;

/**
 * 漫游热门指数 列表
 */
public class RoamHotSortAdapter extends BaseAdapter {
	protected LayoutInflater inflater;
	/**
	 * Read by getCount without a null check, so the list must be non-null; single entries may be
	 * null.
	 */
	private List<CountryInfo> countries;

	public RoamHotSortAdapter(Context context, List<CountryInfo> countries) {
		super();
		inflater = LayoutInflater.from(context);
		this.countries = countries;
	}

	@Override
	public int getCount() {
		return countries.size();
	}

	@Override
	public Object getItem(int position) {
		return countries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HotSortViewHolder hsvh = null;
		// A new view gets its four child views stored in a new holder; a recycled view returns its
		// holder from the tag.
		if (null == convertView) {
			hsvh = new HotSortViewHolder(this);
			convertView = inflater.inflate(R.layout.roamoftentravelcountry, null);
			hsvh.sortText = (TextView) convertView.findViewById(R.id.sortNumber);
			hsvh.chineseNameText = (TextView) convertView.findViewById(R.id.countryCn);
			hsvh.englishNameText = (TextView) convertView.findViewById(R.id.countryEn);
			hsvh.flagImage = (ImageView) convertView.findViewById(R.id.countryImg);
			convertView.setTag(hsvh);
		} else {
			hsvh = (HotSortViewHolder) convertView.getTag();
		}
		// The rank is one-based, so position 0 shows "1". It is set even when the entry is null.
		String str = new StringBuilder(String.valueOf(position + 1)).toString();
		hsvh.sortText.setText(str);

		CountryInfo info = countries.get(position);
		// For a non-null entry, the image URL must be a key in the country image map, because the
		// value is cast to Integer and unboxed and a missing key throws NullPointerException. A
		// null entry only gets its rank; its other views keep what they held before.
		if (null != info) {
			// 拿到一张图片的url
			String imgUrl = info.getImgUrl();

			// 拿到指定国家的图片资源id
			int vId = (Integer) MessageTable.getCountryImageMap().get(imgUrl);
			hsvh.flagImage.setVisibility(ImageView.VISIBLE);
			hsvh.flagImage.setImageResource(vId);

			// 设置国家的中英文名称
			hsvh.chineseNameText.setText(info.getZh_name());
			hsvh.englishNameText.setText(info.getEn_name());
		}
		return convertView;
	}
}
