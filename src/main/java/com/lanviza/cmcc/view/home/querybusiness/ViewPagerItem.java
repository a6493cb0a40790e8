/*
 * Builds one page of the business query: it inflates a layout with a header, a list and a footer,
 * and fills the list through a QueryBusinessAdapter set to the given query type. The same type
 * picks the header text and the extra footer tip. The footer template gets the user's phone number
 * and a formatted date filled in, taking AppConfig.queryDate when no date is passed.
 */
package com.lanviza.cmcc.view.home.querybusiness;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.home.querybusiness.QueryBusinessItemBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.lib.tools.Constant;
import com.lanviza.lib.tools.DateUtils;

import java.util.ArrayList;

/**
 * *该类的功能描述:套餐代办列表界面
 */
public class ViewPagerItem {
	private Context mContext = null;
	private LayoutInflater inflater = null;

	public ViewPagerItem(Context mContext) {
		this.mContext = mContext;
		inflater = LayoutInflater.from(this.mContext);
	}

	/**
	 * @param queryType 0:我的套餐1:业务办理2:基础属性3:营销代办
	 */
	public View createView(ArrayList<QueryBusinessItemBean> items,int queryType, String date) {
		// The adapter casts mContext to QueryBusinessInf, so the Context given here must implement
		// it.
		QueryBusinessAdapter businessAdapter = new QueryBusinessAdapter(mContext,items);
		
		businessAdapter.setSelectId(queryType);

		View  view = inflater.inflate(R.layout.view_list_item, null);
		TextView headView = (TextView) view.findViewById(R.id.id_head);
		ListView listView = (ListView) view.findViewById(R.id.id_list);
		TextView footView = (TextView) view.findViewById(R.id.id_foot);
		headView.setText(queryheadTips(queryType));
		footView.setText(queryfootTips(date,AppConfig.userPhoneNo,queryType));
		listView.setAdapter(businessAdapter);
		return view;
	}
	
	/**
	 * An unknown type gives an empty header instead of failing.
	 */
	private String queryheadTips(int queryType){
		String str ="";
		switch (queryType) {
		case 0:
			str = mContext.getResources().getString(R.string.QueryHelp_Item_0);
			break;
		case 1:
			str = mContext.getResources().getString(R.string.QueryHelp_Item_1);
			break;
		case 2:
			str = mContext.getResources().getString(R.string.QueryHelp_Item_2);
			break;
		case 3:
			str = mContext.getResources().getString(R.string.QueryHelp_Item_3);
			break;
		default:
			break;
		}
		return str;
	}
	private String queryfootTips(String date,String phone,int queryType){
		// Template markers: every '*' becomes the phone number and every '#' the date.
		String str = mContext.getResources().getString(R.string.Buss_QueryHelp_Tips).replace("*", phone);
		String dd = "";
		// A null or empty date falls back to AppConfig.queryDate, formatted with the same
		// FORMAT_DATA_FOUR pattern.
		if (null != date&&!"".equals(date)) {
			dd = DateUtils.dateFormat(date, Constant.FORMAT_DATA_FOUR);
			str = str.replace("#",dd);
		}else {
			dd = DateUtils.dateFormat(AppConfig.queryDate, Constant.FORMAT_DATA_FOUR);
			str = str.replace("#", dd);
		}
		switch (queryType) {
		case 0:
			str = str+mContext.getResources().getString(R.string.QueryHelp_Item_0_Tips);
			break;
		case 1:
			// Type 1 adds no tip; it removes every comma from the filled-in footer instead.
			str = str.replace(",", "");
			break;
		case 2:
			str = str+mContext.getResources().getString(R.string.QueryHelp_Item_2_Tips);
			break;
		case 3:
			str = str+mContext.getResources().getString(R.string.QueryHelp_Item_3_Tips);
			break;
		default:
			break;
		}
		return str;
	}

}
