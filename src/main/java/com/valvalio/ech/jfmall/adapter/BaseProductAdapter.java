package com.valvalio.ech.jfmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list of beans, each shown in one row of the given layout; subclasses bind a bean to its row
 * in initViews.
 */
public abstract class BaseProductAdapter<T> extends BaseAdapter {
	protected Context context;
	protected int layoutId;
	protected List<T> items;

	public BaseProductAdapter(Context context, int layoutId, List<T> items) {
		this.context = context;
		this.layoutId = layoutId;
		this.items = items;
	}

	public abstract void initViews(int position, T bean, View convertView);

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		initViews(position, items.get(position), convertView);
		return convertView;
	}
}
