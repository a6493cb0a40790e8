package com.mivatix.android.mc10086.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mivatix.android.userdef.detaillist.DetailListRetDataBean;

/**
 * 详单结果的界面消息：0显示明细，1显示错误信息
 */
class ListHandler extends Handler {
	final DetailListActivity activity;

	ListHandler(DetailListActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			DetailListActivity.setRetData(activity, (DetailListRetDataBean) msg.obj);
		} else {
			DetailListActivity.showErrorMessage(activity, (String) msg.obj);
		}
	}
}
