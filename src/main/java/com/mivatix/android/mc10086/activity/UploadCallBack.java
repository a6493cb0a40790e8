package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * 实名登记接口结果：提示后退出(DialogCancelListener)
 */
class UploadCallBack implements ICallBack {
	final RealnameRegisterEndActivity activity;

	UploadCallBack(RealnameRegisterEndActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		ModuleInterface.getInstance().showDialog(activity, retDataBean == null ? null : retDataBean.getMessage(), null,
				activity.getString(R.string.confirm), activity.dialogCancelListener, "1");
	}
}
