package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Module.ModuleInterface;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * 实名验证提交结果：提示结果，成功后关闭页面(结果码1)
 */
class RealnameVerifyCallback extends AjaxCallBack<Object> {
	final RealnamePictureChoiceActivity activity;

	RealnameVerifyCallback(RealnamePictureChoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		ModuleInterface.getInstance().dismissProgressDialog();
		ModuleInterface.getInstance().showDialog(activity, "实名信息已提交，请等待审核", null,
				activity.getString(R.string.confirm), activity.photoDialogListener, "1");
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		ModuleInterface.getInstance().dismissProgressDialog();
		ModuleInterface.getInstance().showToast(activity, activity.getString(R.string.failtoconnect), null, 1);
	}
}
