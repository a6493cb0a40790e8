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
 * 0 shows the loading footer, 1 a page of wares, 5 nothing ranked, 6 no more pages, 7 a failure
 * (obj the server's message, else arg1 its code), 22 a version error (obj its message).
 */
class RankHandler extends Handler {
	final WareRankDispatchActivity activity;

	RankHandler(WareRankDispatchActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.productListView.addFooterView(activity.progressFooter);
			return;
		case 1:
			List<ProductModel> page = (List<ProductModel>) msg.obj;
			for (ProductModel product : page)
				activity.productAdapter.addproduct(product);
			activity.productList.addAll(page);
			if (!page.isEmpty()) {
				activity.resInfoLayout.setVisibility(View.GONE);
				activity.productListView.setVisibility(View.VISIBLE);
			}
			break;
		case Global.NO_INFO:
			activity.productListView.setVisibility(View.GONE);
			activity.resInfoLayout.setVisibility(View.VISIBLE);
			break;
		case Global.NO_MORE_INFO:
			break;
		case Global.INTEL_ERROR:
		case Global.VERTION_ERROR:
			String text = msg.obj != null ? (String) msg.obj
					: (msg.arg1 > 0 ? "[" + msg.arg1 + "]" : "")
							+ activity.getString(GeneralUtil.findStringID("jfmall_network_failed"));
			ModuleInterface.getInstance().dismissProgressDialog();
			activity.productListView.removeFooterView(activity.progressFooter);
			if (!activity.isFinishing())
				ModuleInterface.getInstance().showDialog(activity, text, null, "确定", activity.dialogClickListener,
						"", true, null);
			return;
		default:
			return;
		}
		ModuleInterface.getInstance().dismissProgressDialog();
		activity.productListView.removeFooterView(activity.progressFooter);
		activity.productAdapter.notifyDataSetChanged();
	}
}
