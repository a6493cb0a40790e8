package com.valvalio.ech.jfmall.product;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.valvalio.ech.jfmall.entity.SimpleProductItem;
import com.valvalio.ech.jfmall.entity.WareKindItem;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.Global;

import java.util.List;

/**
 * 2 the small kinds (the first one chosen), 1 a page of the chosen kind's wares (page 1 replaces
 * the grid), 7 a failure (obj the server's message, else the network's).
 */
class KindLoadHandler extends Handler {
	final BigKindWareShowActivity activity;

	KindLoadHandler(BigKindWareShowActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		if (msg.what == 2) {
			activity.wareKinds.addAll((List<WareKindItem>) msg.obj);
			if (!activity.wareKinds.isEmpty())
				activity.wareKinds.get(0).setSelected(true);
			activity.selectList.setAdapter(activity.kindAdapter);
			return;
		}
		activity.bigKindData.isGetting = false;
		activity.productGrid.onRefreshComplete();
		if (msg.what == 1) {
			List<SimpleProductItem> products = activity.bigKindData.getProducts();
			if (activity.bigKindData.pageNo == 1)
				products.clear();
			products.addAll((List<SimpleProductItem>) msg.obj);
			activity.productAdapter.notifyDataSetChanged();
			activity.noInfoLayout.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
		} else if (msg.what == Global.INTEL_ERROR) {
			Toast.makeText(activity, msg.obj != null ? (String) msg.obj
					: activity.getString(GeneralUtil.findStringID("jfmall_network_failed")), Toast.LENGTH_SHORT).show();
		}
	}
}
