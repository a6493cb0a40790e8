package com.mivatix.android.mc10086.activity;

import android.content.Intent;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.luckdrawlist.LuckDrawListItemBean;

/**
 * 中奖记录的奖品详情(105)：打开详情页，返回后刷新列表(请求码0)
 */
class LuckDrawItemDetailCallback implements ICallBack {
	final LuckDrawListActivity activity;
	final LuckDrawListItemBean item;

	LuckDrawItemDetailCallback(LuckDrawListActivity activity, LuckDrawListItemBean item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		if (retDataBean == null || retDataBean.getRetCode() != BusinessManager.SUCCESS) {
			ModuleInterface.getInstance().showToast(activity,
					retDataBean == null ? null : retDataBean.getMessage(), null, 1);
			return;
		}
		Intent intent = new Intent(activity, LuckDrawDetailActivity.class);
		intent.putExtra("PRO_ID", item.getProId());
		intent.putExtra("ResponseData", retDataBean);
		activity.startActivityForResult(intent, 0);
	}
}
