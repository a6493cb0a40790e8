/*
 * Shows ProCityBean city names in single-text rows and derives the side-index map from each city's
 * English name. getPosition scans the list once and records, for each first letter, where a run of
 * that letter starts; getAlpha reduces a name to that letter.
 */
package com.lanviza.cmcc.view.home.citychoose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.citychoose.ProCityBean;
import com.lanviza.lib.tools.DipUtil;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CityChooseAdapter extends BaseAdapter{
    private Context context=null;
    private List<ProCityBean> list=null;
    public CityChooseAdapter(List<ProCityBean>lists, Context contexts){
        this.list=lists;
        this.context=contexts;    
    }
	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		CityChooseAdapterViewHolder holder=null;
		
		if(convertView == null){
			convertView = LayoutInflater.from(this.context).inflate(R.layout.choosecityitem, null);
			holder=new CityChooseAdapterViewHolder(this);
			holder.cityNmae = (TextView) convertView.findViewById(R.id.textview);
			holder.img = (ImageView) convertView.findViewById(R.id.imgViewID);
			// 15 dp padding on every side and the hidden image are set only when a row is
			// inflated, and recycled rows keep them.
			int left = DipUtil.Dp2px(context, 15);
			convertView.setPadding(left,left,left,left);
			holder.img.setVisibility(View.GONE);
			convertView.setTag(holder);
		}else{
			holder = (CityChooseAdapterViewHolder)convertView.getTag();
		}
		holder.cityNmae.setText(list.get(position).getCityName());
		return convertView;
	}
	/**
	 * 处理 带有右导航，的数据 A B C D E F
	 * */
    public HashMap<String, Integer> getPosition(){
		// An index is stored only where the letter differs from the previous item's, so the list
		// should be sorted by English name. For example, Anqing, Anshan, Beijing give {A=0, B=2}.
		// If a letter reappears later, as in A, B, A, put overwrites it with the later run's
		// start, 2.
		String indentify = "";
		HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
		for (int i = 0; i < list.size(); ++i) {
			ProCityBean person = list.get(i);
			String alpha = getAlpha(person.getCityEnglishName());
			if(!indentify.equals(alpha)){
				hashMap.put(alpha, i);
				indentify = alpha;
			}
		}
		return hashMap;
	}
	
	/**
	 * 获取A,B,C,D,E,F,数据 
	 * */
	private String getAlpha(String str) {
		// A null name, a blank name or a non-letter first character all fall into the "#" bucket.
		// A letter is upper-cased, so "  shanghai" gives "S" and "3city" gives "#".
		String regex = "^[A-Za-z]+$";
		if (str == null) {
			return "#";
		}
		if (str.trim().length() == 0) {
			return "#";
		}
		char c = str.trim().substring(0, 1).charAt(0);
		 // 正则表达式，判断首字母是否是英文字母 
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(c + ""); 
		if (matcher.matches()) { 
			return (c + "").toUpperCase();
		} else {
			return "#"; 
		}
		
	}
}
