package com.mivatix.android.mc10086.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.mobilitydetail.MobilityDetailInfoBean;

class BusinessTransactionActivity$3 implements AdapterView.OnItemClickListener {
	final BusinessTransactionActivity activity;

	BusinessTransactionActivity$3(BusinessTransactionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		/*listview的一个item项点击事件，进入业务详情页面*/
		if (position < activity.menuList.size()) {
			Bundle bundle = new Bundle();
			bundle.putString("flag", activity.pageTitle);
			MobilityDetailInfoBean GeneralQueryInfo = new MobilityDetailInfoBean();
			bundle.putString("TITLE", activity.pageTitle);
			bundle.putString("PRODUCTNAME", activity.menuList.get(position).getProductname());
			GeneralQueryInfo.setPhoneNum(activity.user_phoneNum);
			GeneralQueryInfo.setProCode(activity.provinceid);
			// Without login, the detail request is sent with an empty phone number and province
			// code "9999".
			if (!activity.islogin) {
				GeneralQueryInfo.setPhoneNum("");
				GeneralQueryInfo.setProCode("9999");
			}
			GeneralQueryInfo.setProductid(activity.menuList.get(position).getProductid());
			GeneralQueryInfo.setCodeValue(70);
			// Code 70 opens BusinessDetilActivity with the product id. No callback is passed.
			BusinessManager.getInstance().executeInterface(activity, BusinessDetilActivity.class, GeneralQueryInfo, bundle,
					null);
		}

	}
}
