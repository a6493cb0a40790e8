package com.valvalio.ech.jfmall.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvalio.ech.jfmall.entity.SimpleOrderItem;
import com.valvalio.ech.jfmall.utils.GeneralUtil;

import java.util.List;

/**
 * The orders: number, time and points.
 */
public class OrderListAdapter extends BaseAdapter {
	private final Context context;
	private final List<SimpleOrderItem> orders;

	public OrderListAdapter(Context context, List<SimpleOrderItem> orders) {
		this.context = context;
		this.orders = orders;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(GeneralUtil.findLayoutID("jfmall_order_list_item"),
					parent, false);
		SimpleOrderItem order = orders.get(position);
		((TextView) convertView.findViewById(GeneralUtil.findID("order_id"))).setText(order.getOrdSeq());
		((TextView) convertView.findViewById(GeneralUtil.findID("order_time"))).setText(order.getOrdOprTime());
		((TextView) convertView.findViewById(GeneralUtil.findID("order_point"))).setText(order.getOrderSumPoint());
		return convertView;
	}
}
