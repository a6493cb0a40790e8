package com.valvalio.ech.jfmall.product;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanviza.sdk.module.ModuleInterface;
import com.valvalio.ech.jfmall.entity.ProductModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.Global;

import java.util.List;

/**
 * 0 a next page is on its way (footer shown); 1 a page came (obj the wares); 5 no wares at all; 6
 * no more pages; 7 a network or server error (obj the message, else arg1 the code).
 */
class ProductListHandler extends Handler {
	final ProductListActivity activity;

	ProductListHandler(ProductListActivity activity) {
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
			activity.hasMore = page.size() >= activity.pageSize;
			if (!page.isEmpty()) {
				activity.resInfoLayout.setVisibility(View.GONE);
				activity.productListView.setVisibility(View.VISIBLE);
			}
			break;
		case Global.NO_INFO:
			activity.hasMore = false;
			activity.productListView.setVisibility(View.GONE);
			activity.resInfoLayout.setVisibility(View.VISIBLE);
			break;
		case Global.NO_MORE_INFO:
			activity.hasMore = false;
			break;
		case Global.INTEL_ERROR:
			activity.hasMore = false;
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
