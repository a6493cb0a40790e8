package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Module.ModuleInterface;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * 意见反馈图片上传：成功后带图片地址提交意见，失败时提示
 */
class PhotoUploadCallback extends AjaxCallBack<Object> {
	final ContactusActivity activity;

	PhotoUploadCallback(ContactusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		ModuleInterface.getInstance().dismissProgressDialog();
		activity.submitMessage(result == null ? null : result.toString().trim());
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		ModuleInterface.getInstance().dismissProgressDialog();
		ModuleInterface.getInstance().showToast(activity, activity.getString(R.string.failtoconnect), null, 1);
	}
}
