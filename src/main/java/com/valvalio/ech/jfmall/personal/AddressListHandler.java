package com.valvalio.ech.jfmall.personal;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanviza.sdk.module.ModuleInterface;
import com.valvalio.ech.jfmall.entity.AddressModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.Global;

import java.util.List;

/**
 * 1 the addresses came (obj); 2 one was deleted, the list is fetched again; 5 there are none; 15
 * not logged in; 7 and 8 failures (obj the message, else arg1 the code).
 */
class AddressListHandler extends Handler {
	final AddressListActivity activity;

	AddressListHandler(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		ModuleInterface.getInstance().dismissProgressDialog();
		if (activity.isFinishing())
			return;
		switch (msg.what) {
		case 1:
			activity.loaded = true;
			activity.addressList = (List<AddressModel>) msg.obj;
			activity.addressAdapter.setAddresses(activity.addressList);
			activity.noAddressText.setVisibility(activity.addressList.isEmpty() ? View.VISIBLE : View.GONE);
			return;
		case 2:
			activity.loadAddresses();
			return;
		case Global.NO_INFO:
			activity.noAddressText.setVisibility(View.VISIBLE);
			return;
		case Global.CONNECTION_OUTTIME:
			ModuleInterface.getInstance().showDialog(activity,
					activity.getString(GeneralUtil.findStringID("jfmall_time_out")), null, "确定",
					activity.dialogClickListener, "noLogin", false, null);
			return;
		case Global.INTEL_ERROR:
		case 8:
			activity.refreshLayout.setVisibility(View.VISIBLE);
			String text = msg.obj != null ? (String) msg.obj
					: (msg.arg1 > 0 ? "[" + msg.arg1 + "]" : "")
							+ activity.getString(GeneralUtil.findStringID("jfmall_network_failed"));
			ModuleInterface.getInstance().showDialog(activity, text, null, "确定", activity.dialogClickListener, "",
					true, null);
		}
	}
}
