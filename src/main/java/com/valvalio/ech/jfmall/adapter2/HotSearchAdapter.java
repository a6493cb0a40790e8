/*
 * Lists hot search keywords as plain text rows, each showing a SearchHotKey's term name. A row is
 * inflated once from the hot-search item layout and reused through a HotSearchHolder kept as its
 * tag. The one-argument constructor leaves the list null, which getCount treats as zero rows,
 * until setData installs a list.
 */
package com.valvalio.ech.jfmall.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvalio.ech.jfmall.entity.SearchHotKey;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;

import java.util.ArrayList;
import java.util.List;

public class HotSearchAdapter extends BaseAdapter {
	Context context;
	private List<SearchHotKey> hotKeys;
	private LayoutInflater inflater;
	public HotSearchAdapter(Context context){
		this(context,null);
	}
	public HotSearchAdapter(Context context,List<SearchHotKey> hotKeys){
		this.context = context;
		this.hotKeys =hotKeys;
		this.inflater = LayoutInflater.from(this.context);
	}
	@Override
	public int getCount() {
		return hotKeys!=null?hotKeys.size():0;
	}

	@Override
	public Object getItem(int position) {
		// Positions come from the adapter view and stay below getCount.
		return hotKeys.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HotSearchHolder hotHolder;
		if(convertView==null){
			convertView = inflater.inflate(GeneralUtil.findLayoutID("jfmall_search_item_hot"), null);
			hotHolder = new HotSearchHolder();
			hotHolder.tvHotSearch = (TextView)convertView.findViewById(GeneralUtil.findID("tvItemHotSearch"));
			convertView.setTag(hotHolder);
		}else{
			hotHolder = (HotSearchHolder)convertView.getTag();
		}
		hotHolder.tvHotSearch.setText(hotKeys.get(position).getTermName());
		return convertView;
	}
	/**
	 * Only the reference is swapped; the view shows the new data after it rebinds its rows.
	 */
	public void setData(ArrayList<SearchHotKey> hotKeys){
		this.hotKeys=hotKeys;
	}
}
