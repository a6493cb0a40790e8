package com.lanviza.cmcc.view.menu.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanviza.cmcc.R;

/**
 * 搜索无结果时显示的view
 */
public class SearchNodataView {

	private final Context mContext;
	private View view = null;

	public SearchNodataView(Context context) {
		this.mContext = context;
	}

	public View create() {
		view = LayoutInflater.from(mContext).inflate(R.layout.menu_search_resnodata, null);
		return view;
	}

	/**
	 * 提示语中的 "*" 换成搜索词
	 */
	public void setSearchContent(String searchKey) {
		((TextView) view.findViewById(R.id.search_nodata_txt))
				.setText(mContext.getString(R.string.search_nodata_tips).replace("*", String.valueOf(searchKey)));
	}
}
