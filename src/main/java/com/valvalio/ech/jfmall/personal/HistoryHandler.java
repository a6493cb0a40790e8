package com.valvalio.ech.jfmall.personal;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valvalio.ech.jfmall.entity.ProductModel;

import java.util.List;

/**
 * 1 the history was read (obj the wares); 29 it was cleared.
 */
class HistoryHandler extends Handler {
	final HistoryActivity activity;

	HistoryHandler(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		if (msg.what != 1 && msg.what != 29)
			return;
		activity.products.clear();
		if (msg.what == 1)
			activity.products.addAll((List<ProductModel>) msg.obj);
		activity.historyAdapter.notifyDataSetChanged();
		activity.editLayout.setVisibility(View.GONE);
		activity.refreshLayout.setVisibility(activity.products.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
