package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.instructions.MessageInstructionRetDataBean;

/**
 * 短信指令下一页(49)
 */
class MessageCodeCallBack implements ICallBack {
	final MessageCodeActivity activity;

	MessageCodeCallBack(MessageCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		MessageCodeActivity.onMoreDataLoaded(activity,
				retDataBean instanceof MessageInstructionRetDataBean && retDataBean.getRetCode() == BusinessManager.SUCCESS
						? (MessageInstructionRetDataBean) retDataBean : new MessageInstructionRetDataBean());
	}
}
