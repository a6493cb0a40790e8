package com.valvalio.ech.jfmall.personal;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanviza.sdk.module.ModuleInterface;
import com.valvalio.ech.jfmall.entity.SimpleOrderItem;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.Global;

import java.util.List;

/**
 * 1 the orders came (obj; none: the no-result note); 15 not logged in; 7 a failure (obj the
 * message, else arg1 the code).
 */
class OrderListHandler extends Handler {
	final OrderListActivity activity;

	OrderListHandler(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		ModuleInterface.getInstance().dismissProgressDialog();
		if (activity.isFinishing())
			return;
		if (msg.what == 1) {
			activity.orders.clear();
			activity.orders.addAll((List<SimpleOrderItem>) msg.obj);
			activity.orderAdapter.notifyDataSetChanged();
			activity.resInfoLayout.setVisibility(activity.orders.isEmpty() ? View.VISIBLE : View.GONE);
		} else if (msg.what == Global.CONNECTION_OUTTIME) {
			ModuleInterface.getInstance().showDialog(activity,
					activity.getString(GeneralUtil.findStringID("jfmall_time_out")), null, "确定",
					activity.dialogListener, "noLogin", false, null);
		} else if (msg.what == Global.INTEL_ERROR) {
			activity.resInfoLayout.setVisibility(View.VISIBLE);
			String text = msg.obj != null ? (String) msg.obj
					: (msg.arg1 > 0 ? "[" + msg.arg1 + "]" : "")
							+ activity.getString(GeneralUtil.findStringID("jfmall_network_failed"));
			ModuleInterface.getInstance().showDialog(activity, text, null, "确定", activity.dialogListener, "", true,
					null);
		}
	}
}
