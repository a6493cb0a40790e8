package com.mivatix.android.mc10086.activity;

import android.view.View;

import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.attribution.AttributionQueryEnterInfoBean;

/**
 * 查询按钮：号码归属地页查询输入的号码(85)；已订购业务页重新查询已订购业务(2701)
 */
class QueryClickListener implements View.OnClickListener {
	NumberOfBelongingActivity numberActivity;
	QueryBusinessActivity businessActivity;

	QueryClickListener(NumberOfBelongingActivity activity) {
		this.numberActivity = activity;
	}

	QueryClickListener(QueryBusinessActivity activity) {
		this.businessActivity = activity;
	}

	@Override
	public void onClick(View v) {
		if (businessActivity != null) {
			businessActivity.requestGridItem(2701, null, null, null, null);
		} else if (NumberOfBelongingActivity.verifyInputNumber(numberActivity)) {
			AttributionQueryEnterInfoBean bean = new AttributionQueryEnterInfoBean();
			bean.setCodeValue(85);
			bean.setPhoneNum(numberActivity.phoneInput.getText().toString().trim());
			BusinessManager.getInstance().executeInterface(numberActivity, NumberOfBelongingActivity.class, bean,
					numberActivity.callBack);
		}
	}
}
