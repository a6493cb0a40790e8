/*
 * Builds one titled section of search results. The constructor stores the adapter, the click
 * listener and a title looked up from the sort id. createResView then inflates the layout, sets
 * the title and binds the adapter and listener to its MyListView.
 */
package com.lanviza.cmcc.view.menu.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.core.util.DefaultData;
import com.lanviza.lib.view.MyListView;

/**
 * 搜索结果分类列表View封装类
 * 
 */
public class SearchResView {
	private Context mContext = null;
	private View resView = null;
	private BaseAdapter adapter = null;
	private AdapterView.OnItemClickListener clickListener = null;
	private String viewTitle = null;

	public SearchResView(Context context, BaseAdapter adapter,AdapterView.OnItemClickListener listener,int sortId) {
		this.adapter = adapter;
		this.clickListener = listener;
		this.viewTitle = DefaultData.getFuncationSort(sortId);
		this.mContext = context;

	}

	/**
	 * Each call inflates a new layout and replaces resView; the same adapter and listener are
	 * attached to every view returned.
	 */
	public View createResView() {
		resView = LayoutInflater.from(mContext).inflate(2130903207, null);
		((TextView)resView.findViewById(R.id.search_res_title)).setText(viewTitle);
		MyListView gridView =(MyListView) resView.findViewById(R.id.search_res_list);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(clickListener);
		return resView;
	}
}
