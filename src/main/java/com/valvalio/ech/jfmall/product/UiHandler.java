package com.valvalio.ech.jfmall.product;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanviza.sdk.module.ModuleInterface;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.Global;

/**
 * The ware page's results: 12 added to the cart (arg1 the cart's count), 16 collected, 0x1c the
 * user is confirmed (the ware is fetched again for the user's points); 15 not logged in; 7, 22, 27,
 * 29 failures (obj the message, else arg1 the code). QueryFeeTask posts the postage itself.
 */
class UiHandler extends Handler {
	final ProductDetailActivity activity;

	UiHandler(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		ModuleInterface.getInstance().dismissProgressDialog();
		if (activity.isFinishing())
			return;
		switch (msg.what) {
		case Global.ADD_OK:
			activity.shoppingCartLayout.setVisibility(View.VISIBLE);
			activity.shoppingCartNum.setText(String.valueOf(msg.arg1));
			ModuleInterface.getInstance().showToast(activity, "已加入购物车", 0);
			return;
		case Global.ADD_COLLECTION_OK:
			activity.rightLayout.setClickable(false);
			activity.collectText.setText("已收藏");
			ModuleInterface.getInstance().showToast(activity, "收藏成功", 0);
			return;
		case Global.REFRESH_PRO_DETAIL:
			activity.getProductDetailThread();
			return;
		case Global.CONNECTION_OUTTIME:
			ModuleInterface.getInstance().showDialog(activity,
					activity.getString(GeneralUtil.findStringID("jfmall_time_out")), null, "确定",
					activity.dialogClickListener, "noLogin", false, null);
			return;
		case Global.INTEL_ERROR:
		case Global.VERTION_ERROR:
		case 27:
		case 29:
			if (!activity.inited)
				activity.errorLayout.setVisibility(View.VISIBLE);
			String text = msg.obj != null ? (String) msg.obj
					: (msg.arg1 > 0 ? "[" + msg.arg1 + "]" : "")
							+ activity.getString(GeneralUtil.findStringID("jfmall_network_failed"));
			ModuleInterface.getInstance().showDialog(activity, text, null, "确定", activity.dialogClickListener, "",
					true, null);
		}
	}
}
