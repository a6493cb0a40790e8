package com.valvalio.ech.jfmall.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvalio.ech.jfmall.entity.ExchangeIntegralModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;

import java.util.List;

/**
 * Rows of the points history (有效期至): what, how many points, when.
 */
public class ExchangeListAdapter extends BaseAdapter {
	private final Context context;
	private final List<ExchangeIntegralModel> items;

	public ExchangeListAdapter(Context context, List<ExchangeIntegralModel> items) {
		this.context = context;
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
		View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(
				GeneralUtil.findLayoutID("jfmall_personal_curvalue_row"), parent, false);
		ExchangeIntegralModel item = items.get(position);
		((TextView) row.findViewById(GeneralUtil.findID("curvalue_row_title"))).setText(item.getValidateTime());
		((TextView) row.findViewById(GeneralUtil.findID("curvalue_row_points"))).setText(item.getUserScore());
		((TextView) row.findViewById(GeneralUtil.findID("curvalue_row_time"))).setText(item.getPointSum());
		return row;
	}
}
