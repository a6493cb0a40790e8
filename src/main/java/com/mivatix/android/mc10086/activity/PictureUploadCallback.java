package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Module.ModuleInterface;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * 证件照片上传结果：成功后关闭照片页和实名登记页(结果码1)
 */
class PictureUploadCallback extends AjaxCallBack<Object> {
	final PictureChoiceActivity activity;

	PictureUploadCallback(PictureChoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		activity.uploading = false;
		ModuleInterface.getInstance().dismissProgressDialog();
		ModuleInterface.getInstance().showToast(activity, "照片已提交，请等待审核", null, 1);
		activity.setResult(1);
		activity.finish();
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		activity.uploading = false;
		ModuleInterface.getInstance().dismissProgressDialog();
		ModuleInterface.getInstance().showToast(activity, activity.getString(R.string.failtoconnect), null, 1);
	}
}
