package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Module.ModuleInterface;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * 实名登记上传结果：提示后退出(DialogCancelListener)
 */
class AuthenticationCallBack extends AjaxCallBack<Object> {
	final RealnameRegisterEndActivity activity;

	AuthenticationCallBack(RealnameRegisterEndActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		ModuleInterface.getInstance().dismissProgressDialog();
		ModuleInterface.getInstance().showDialog(activity, "实名登记信息已提交，请等待审核", null,
				activity.getString(R.string.confirm), activity.dialogCancelListener, "1");
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		ModuleInterface.getInstance().dismissProgressDialog();
		ModuleInterface.getInstance().showToast(activity, activity.getString(R.string.failtoconnect), null, 1);
	}
}
