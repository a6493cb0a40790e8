package com.mivatix.android.mc10086.activity;

import android.view.View;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.attribution.AttributionQueryRetDataBean;

/**
 * 号码归属地(85)结果：显示省份和城市
 */
class NumberQueryCallBack implements ICallBack {
	final NumberOfBelongingActivity activity;

	NumberQueryCallBack(NumberOfBelongingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void updateUI(NormalRetDataBean retDataBean, int type) {
		if (retDataBean instanceof AttributionQueryRetDataBean && retDataBean.getRetCode() == BusinessManager.SUCCESS) {
			AttributionQueryRetDataBean data = (AttributionQueryRetDataBean) retDataBean;
			activity.resultText1.setText(data.getProvnmName() + " " + data.getCitynmName());
			activity.resultText3.setText(activity.phoneInput.getText().toString().trim());
			activity.layoutTwo.setVisibility(View.VISIBLE);
		} else {
			ModuleInterface.getInstance().showToast(activity, retDataBean == null ? null : retDataBean.getMessage(),
					null, 1);
		}
	}
}
