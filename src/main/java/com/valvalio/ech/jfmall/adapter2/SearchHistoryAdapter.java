/*
 * Shows past search strings as text rows, in list order, one per entry of historyList. A row view
 * is inflated once and then reused through a SearchHistoryHolder kept as its tag, so binding only
 * sets the text. A null list counts as zero rows. The list is held by reference, so changes to it
 * appear once the view refreshes.
 */
package com.valvalio.ech.jfmall.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;

import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {
	Context context;
	private List<String> historyList;
	private LayoutInflater inflater;
	public SearchHistoryAdapter(Context context, List<String> historyList){
		this.context = context;
		this.historyList =historyList;
		this.inflater = LayoutInflater.from(this.context);
	}
	@Override
	public int getCount() {
		return historyList!=null?historyList.size():0;
	}

	@Override
	public Object getItem(int position) {
		return historyList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchHistoryHolder historyHolder;
		if(convertView==null){
			convertView = inflater.inflate(GeneralUtil.findLayoutID("jfmall_search_item_hirstory"), null);
			historyHolder = new SearchHistoryHolder();
			historyHolder.tvHirstorySearch = (TextView)convertView.findViewById(GeneralUtil.findID("tv_hirstory_item"));
			convertView.setTag(historyHolder);
		}else{
			historyHolder = (SearchHistoryHolder)convertView.getTag();
		}
		// Each string is shown exactly as stored, with no trimming or formatting.
		historyHolder.tvHirstorySearch.setText(historyList.get(position));
		return convertView;
	}

}
