package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;

/**
 * 实名登记提交确认：按输入内容组成请求报文并上传
 */
class DialogConfirmListener implements SDKDialogClickListener {
	final RealnameRegisterEndActivity activity;

	DialogConfirmListener(RealnameRegisterEndActivity activity) {
		this.activity = activity;
	}

	@Override
	public void rightButtonClick(String messageType) {
		ModuleInterface.getInstance().dismissDialog();
		String xml = "<ROOT><TELNUM>" + activity.phoneInput.getText().toString().trim() + "</TELNUM><NAME>"
				+ activity.nameInput.getText().toString().trim() + "</NAME><IDCARD>"
				+ activity.idCardInput.getText().toString().trim() + "</IDCARD><CITY>" + activity.pickerField.getTag()
				+ "</CITY></ROOT>";
		try {
			activity.submitAuthentication(xml);
		} catch (java.io.UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void leftButtonClick(String messageType) {
		ModuleInterface.getInstance().dismissDialog();
	}
}
