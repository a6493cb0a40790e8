package com.valvalio.ech.jfmall.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvalio.ech.jfmall.utils.GeneralUtil;

import java.util.List;

/**
 * Rows of the points history: what, how many points, when (the three lists differ only in their model).
 */
public abstract class CurValueRowAdapter<T> extends BaseAdapter {
	private final Context context;
	private final List<T> items;

	CurValueRowAdapter(Context context, List<T> items) {
		this.context = context;
		this.items = items;
	}

	/** The row's title, points and time. */
	abstract String[] texts(T item);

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
		View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(
				GeneralUtil.findLayoutID("jfmall_personal_curvalue_row"), parent, false);
		String[] texts = texts(items.get(position));
		((TextView) row.findViewById(GeneralUtil.findID("curvalue_row_title"))).setText(texts[0]);
		((TextView) row.findViewById(GeneralUtil.findID("curvalue_row_points"))).setText(texts[1]);
		((TextView) row.findViewById(GeneralUtil.findID("curvalue_row_time"))).setText(texts[2]);
		return row;
	}
}
