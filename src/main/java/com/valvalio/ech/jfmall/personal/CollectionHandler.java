package com.valvalio.ech.jfmall.personal;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanviza.sdk.module.ModuleInterface;
import com.valvalio.ech.jfmall.entity.ProductModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.Global;

import java.util.List;

/**
 * 0 a next page is on its way (footer); 1 a page came (obj; arg1=1: the list starts afresh); 2
 * favourites were deleted, the list is fetched again; 3 a ware went into the cart; 15 not logged
 * in; 7 a failure (obj the message, else arg1 the code).
 */
class CollectionHandler extends Handler {
	final MyCollectionActivity activity;

	CollectionHandler(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.collectList.addFooterView(activity.footerProgress, null, false);
			return;
		}
		ModuleInterface.getInstance().dismissProgressDialog();
		activity.collectList.removeFooterView(activity.footerProgress);
		activity.loading = false;
		if (activity.isFinishing())
			return;
		switch (msg.what) {
		case 1:
			List<ProductModel> page = (List<ProductModel>) msg.obj;
			if (msg.arg1 == 1) {
				activity.products.clear();
				activity.checkStates.clear();
				activity.pageNo = 1;
			}
			activity.products.addAll(page);
			for (int i = 0; i < page.size(); i++)
				activity.checkStates.add(false);
			activity.hasMore = page.size() >= activity.pageSize;
			activity.totalCount = activity.products.size();
			activity.noCollectionText.setVisibility(activity.products.isEmpty() ? View.VISIBLE : View.GONE);
			activity.collectionAdapter.notifyDataSetChanged();
			return;
		case 2:
			activity.loadCollections();
			return;
		case 3:
			ModuleInterface.getInstance().showToast(activity, "已加入购物车", 0);
			return;
		case Global.CONNECTION_OUTTIME:
			ModuleInterface.getInstance().showDialog(activity,
					activity.getString(GeneralUtil.findStringID("jfmall_time_out")), null, "确定",
					activity.dialogListener, "noLogin", false, null);
			return;
		case Global.INTEL_ERROR:
			activity.refreshLayout.setVisibility(View.VISIBLE);
			String text = msg.obj != null ? (String) msg.obj
					: (msg.arg1 > 0 ? "[" + msg.arg1 + "]" : "")
							+ activity.getString(GeneralUtil.findStringID("jfmall_network_failed"));
			ModuleInterface.getInstance().showDialog(activity, text, null, "确定", activity.dialogListener, "", true,
					null);
		}
	}
}
