package com.valvalio.ech.jfmall.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvalio.ech.jfmall.entity.IntegralUseModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;

import java.util.List;

/**
 * Rows of the points history (使用): what, how many points, when.
 */
public class UseListAdapter extends BaseAdapter {
	private final Context context;
	private final List<IntegralUseModel> items;

	public UseListAdapter(Context context, List<IntegralUseModel> items) {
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
		IntegralUseModel item = items.get(position);
		((TextView) row.findViewById(GeneralUtil.findID("curvalue_row_title"))).setText(item.getComments());
		((TextView) row.findViewById(GeneralUtil.findID("curvalue_row_points"))).setText(item.getUsePoint());
		((TextView) row.findViewById(GeneralUtil.findID("curvalue_row_time"))).setText(item.getUseTime());
		return row;
	}
}
