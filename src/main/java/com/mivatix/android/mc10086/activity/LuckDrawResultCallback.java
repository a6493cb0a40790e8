package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.luckdraw.LuckDrawRetDataBean;

/**
 * 摇奖(104)结果：中奖时询问是否查看奖品，然后刷新抽奖状态
 */
class LuckDrawResultCallback implements ICallBack {
	final LuckDrawActivity activity;

	LuckDrawResultCallback(LuckDrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		boolean won = retDataBean instanceof LuckDrawRetDataBean && retDataBean.getRetCode() == BusinessManager.SUCCESS
				&& ((LuckDrawRetDataBean) retDataBean).getPrizeId() != null
				&& !"".equals(((LuckDrawRetDataBean) retDataBean).getPrizeId());
		String message = retDataBean == null ? null : retDataBean.getMessage();
		if (won) {
			activity.drawData = (LuckDrawRetDataBean) retDataBean;
			ModuleInterface.getInstance().showDialog(activity, message == null ? "恭喜您中奖了！" : message, null,
					activity.getString(R.string.details), activity.dialogListener, activity.getString(R.string.cancel));
		} else {
			ModuleInterface.getInstance().showToast(activity, message == null ? "很遗憾，没有中奖" : message, null, 1);
		}
		activity.loadDrawState(activity);
	}
}
