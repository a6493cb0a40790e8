package com.valvalio.ech.jfmall.product;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valvalio.ech.jfmall.entity.ProductModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.Global;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.List;

/**
 * 0 shows the loading footer, 1 a page of wares, 5 nothing found, 6 no more pages, 7 a failure
 * (obj the server's message, else arg1 its code), 15 not logged in.
 */
class ExchangeHandler extends Handler {
	final ICanExchangeWareActivity activity;

	ExchangeHandler(ICanExchangeWareActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.productList.addFooterView(activity.footerView);
			return;
		case 1:
			List<ProductModel> page = (List<ProductModel>) msg.obj;
			for (ProductModel product : page)
				activity.productItemAdapter.addproduct(product);
			activity.products.addAll(page);
			activity.hasMore = page.size() >= activity.pageSize;
			if (!page.isEmpty()) {
				activity.resultInfoLayout.setVisibility(View.GONE);
				activity.productList.setVisibility(View.VISIBLE);
			}
			break;
		case Global.NO_INFO:
			activity.hasMore = false;
			activity.productList.setVisibility(View.GONE);
			activity.resultInfoLayout.setVisibility(View.VISIBLE);
			break;
		case Global.NO_MORE_INFO:
			activity.hasMore = false;
			break;
		case Global.INTEL_ERROR:
		case Global.CONNECTION_OUTTIME:
			activity.hasMore = false;
			String text = msg.what == Global.CONNECTION_OUTTIME ? activity.getString(GeneralUtil.findStringID("jfmall_time_out"))
					: msg.obj != null ? (String) msg.obj
					: (msg.arg1 > 0 ? "[" + msg.arg1 + "]" : "")
							+ activity.getString(GeneralUtil.findStringID("jfmall_network_failed"));
			ModuleInterface.getInstance().dismissProgressDialog();
			activity.productList.removeFooterView(activity.footerView);
			if (!activity.isFinishing())
				ModuleInterface.getInstance().showDialog(activity, text, null, "确定", activity.dialogListener,
						"", true, null);
			return;
		default:
			return;
		}
		ModuleInterface.getInstance().dismissProgressDialog();
		activity.productList.removeFooterView(activity.footerView);
		activity.productItemAdapter.notifyDataSetChanged();
	}
}
