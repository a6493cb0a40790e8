package com.valvalio.ech.jfmall.personal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * An order opens its details (extra "id": the order number).
 */
class OrderItemClickListener implements AdapterView.OnItemClickListener {
	final OrderListActivity activity;

	OrderItemClickListener(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.startActivity(new Intent(activity, OrderDetailActivity.class).putExtra("id",
				activity.orders.get(position).getOrdSeq()));
	}
}
