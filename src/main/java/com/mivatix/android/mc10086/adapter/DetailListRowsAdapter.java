package com.mivatix.android.mc10086.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivatix.android.mc10086.activity.DetailListActivity;

import java.util.List;

/**
 * 详单列表：每行两行文字，按DetailListActivity的页数显示(同其他详单适配器)
 */
abstract class DetailListRowsAdapter<T> extends BaseAdapter {
	private List<T> items;
	private final LayoutInflater inflater;

	DetailListRowsAdapter(Context context, List<T> items) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	public final void setItems(List<T> items) {
		this.items = items;
	}

	/** 一行的标题和明细 **/
	abstract String[] row(T item);

	@Override
	public int getCount() {
		return Math.min(items.size(), DetailListActivity.pageNum * DetailListActivity.pageSize);
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(android.R.layout.simple_list_item_2, null);
		}
		String[] row = row(items.get(position));
		((TextView) convertView.findViewById(android.R.id.text1)).setText(row[0]);
		((TextView) convertView.findViewById(android.R.id.text2)).setText(row[1]);
		return convertView;
	}
}
