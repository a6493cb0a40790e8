package com.mivatix.android.mc10086.activity;

import android.view.View;

import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.verificationcode.VerificationcodeEnterInfoBean;

/**
 * 流量验证：获取短信验证码(61)；提交后查询流量(68)
 */
class VerifyClickListener implements View.OnClickListener {
	final TrafficVerifyActivity activity;

	VerifyClickListener(TrafficVerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.send_verify_code) {
			activity.startCountdown();
			VerificationcodeEnterInfoBean bean = new VerificationcodeEnterInfoBean();
			bean.setCodeValue(61);
			bean.setPhoneNum(activity.user_phoneNum);
			bean.setBiz_code("68");
			BusinessManager.showProgress = false;
			BusinessManager.getInstance().executeInterface(activity, TrafficVerifyActivity.class, bean, null,
					new com.android.common.sdk.Interface.ICallBack() {
						@Override
						public void updateUI(com.mivatix.android.userdef.NormalRetDataBean ret, int type) {
							ModuleInterface.getInstance().showToast(activity, ret.getMessage(), null, 1);
						}
					});
		} else if (activity.codeInput.getText().toString().trim().length() == 0) {
			ModuleInterface.getInstance().showToast(activity, "请输入验证码", null, 1);
		} else {
			activity.requestGridItem(68, null, null, null, null);
			activity.finish();
		}
	}
}
