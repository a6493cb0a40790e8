package com.mivatix.android.mc10086.activity;

import android.os.Bundle;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;

/**
 * 办理确认框：确定后办理该业务(2001)
 * 确定在左键(此屏传入的第一个按钮文字)。
 */
class SdkDialogListener implements SDKDialogClickListener {
	final BusinessDetilActivity activity;

	SdkDialogListener(BusinessDetilActivity activity) {
		this.activity = activity;
	}

	@Override
	public void leftButtonClick(String messageType) {
		ModuleInterface.getInstance().dismissDialog();
		Bundle bundle = new Bundle();
		bundle.putString("productID", activity.productId);
		activity.requestGridItem(2001, null, bundle, BusinessDetilActivity.class, activity.orderCallback);
	}

	@Override
	public void rightButtonClick(String messageType) {
		ModuleInterface.getInstance().dismissDialog();
	}
}
