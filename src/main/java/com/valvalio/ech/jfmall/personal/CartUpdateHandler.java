package com.valvalio.ech.jfmall.personal;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanviza.sdk.module.ModuleInterface;
import com.valvalio.ech.jfmall.entity.SimpleProductModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.Global;

import java.util.List;

/**
 * 1 the cart came (obj the rows, none checked); 2 it changed and is fetched again; 3
 * checked rows were exchanged (said, then as 2); 15 not logged
 * in; 7 and 27 failures (obj the message, else arg1 the code).
 */
class CartUpdateHandler extends Handler {
	final ShoppingCartActivity activity;

	CartUpdateHandler(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		ModuleInterface.getInstance().dismissProgressDialog();
		activity.isLoading = false;
		if (activity.isFinishing())
			return;
		switch (msg.what) {
		case 1:
			activity.cartItems.clear();
			activity.cartItems.addAll((List<SimpleProductModel>) msg.obj);
			activity.checkedStates.clear();
			for (int i = 0; i < activity.cartItems.size(); i++)
				activity.checkedStates.add(false);
			activity.itemCount = activity.cartItems.size();
			activity.selectBox.setChecked(false);
			activity.selectNumText.setText("0");
			activity.selectPriceText.setText("0");
			boolean empty = activity.itemCount == 0;
			activity.emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
			activity.cartList.setVisibility(empty ? View.GONE : View.VISIBLE);
			activity.editLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
			activity.deleteButton.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
			activity.cartAdapter.notifyDataSetChanged();
			return;
		case 3:
			ModuleInterface.getInstance().showToast(activity, "兑换成功", 0);
		case 2:
			activity.loadCartData();
			return;
		case Global.CONNECTION_OUTTIME:
			ModuleInterface.getInstance().showDialog(activity,
					activity.getString(GeneralUtil.findStringID("jfmall_time_out")), null, "确定",
					activity.dialogClickListener, "noLogin", false, null);
			return;
		case Global.INTEL_ERROR:
		case 27:
			activity.refreshLayout.setVisibility(View.VISIBLE);
			String text = msg.obj != null ? (String) msg.obj
					: (msg.arg1 > 0 ? "[" + msg.arg1 + "]" : "")
							+ activity.getString(GeneralUtil.findStringID("jfmall_network_failed"));
			ModuleInterface.getInstance().showDialog(activity, text, null, "确定", activity.dialogClickListener, "",
					true, null);
		}
	}
}
