package com.mivatix.android.mc10086.activity;

import android.content.Intent;
import android.net.Uri;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;

/**
 * 售后网点详情：确定后拨打所选热线
 * 确定在左键(此屏传入的第一个按钮文字)。
 */
class DialogClickHandler implements SDKDialogClickListener {
	final QueryAfterSalesPlaceDetialActivity activity;

	DialogClickHandler(QueryAfterSalesPlaceDetialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void leftButtonClick(String messageType) {
		ModuleInterface.getInstance().dismissDialog();
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.selectedNumber.trim())));
	}

	@Override
	public void rightButtonClick(String messageType) {
		ModuleInterface.getInstance().dismissDialog();
	}
}
