package com.mivatix.android.mc10086.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;

import java.util.HashMap;
import java.util.List;

/**
 * 首页九宫格：每项的"ICO"图标和"TITLE"标题
 */
public class GridViewAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private List<HashMap<String, Object>> items;

	public GridViewAdapter(Context context, List<HashMap<String, Object>> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public void setItems(List<HashMap<String, Object>> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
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
			convertView = inflater.inflate(R.layout.mivatix_grid_item, null);
		}
		HashMap<String, Object> item = items.get(position);
		((ImageView) convertView.findViewById(R.id.grid_item_icon)).setImageResource((Integer) item.get("ICO"));
		((TextView) convertView.findViewById(R.id.grid_item_title)).setText((String) item.get("TITLE"));
		return convertView;
	}
}
