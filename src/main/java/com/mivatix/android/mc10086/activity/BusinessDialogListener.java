package com.mivatix.android.mc10086.activity;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.userdef.cancelbusiness.CancelBusinessInfoBean;
import com.mivatix.android.userdef.existbusiness.ExistBusinessNodeBean;

/**
 * 退订确认：退订选中的业务，结果交给BusinessCallBack
 */
class BusinessDialogListener implements SDKDialogClickListener {
	final QueryBusinessActivity activity;

	BusinessDialogListener(QueryBusinessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void rightButtonClick(String messageType) {
		ModuleInterface.getInstance().dismissDialog();
		ExistBusinessNodeBean node = activity.adapter.nodes.get(activity.selectedPosition);
		CancelBusinessInfoBean bean = new CancelBusinessInfoBean();
		bean.setCodeValue(2002);
		bean.setPhoneNum(activity.user_phoneNum);
		bean.setTelno(activity.user_phoneNum);
		bean.setBusCode(node.getBizCode());
		bean.setProduct_id(node.getBusId());
		bean.setSpid(node.getSPID());
		bean.setBunesstype(node.getBunessType());
		BusinessManager.getInstance().executeInterface(activity, QueryBusinessActivity.class, bean, activity.callBack);
	}

	@Override
	public void leftButtonClick(String messageType) {
		ModuleInterface.getInstance().dismissDialog();
	}
}
