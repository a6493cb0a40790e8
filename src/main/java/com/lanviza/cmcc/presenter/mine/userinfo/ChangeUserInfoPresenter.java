/*
 * Submits edited profile fields for the logged-in phone number through ChangeUserInfoModel and
 * reports the outcome to the ChangeUserInf view. The activity given to the constructor is both
 * context and view. The callback sends network failures, business errors and successes to three
 * separate view methods.
 */
package com.lanviza.cmcc.presenter.mine.userinfo;

import com.lanviza.cmcc.beans.mine.ChangeUserInfoReqBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.model.mine.userinfo.ChangeUserInfoModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.mine.userinfo.ChangeUserInf;
import com.lanviza.cmcc.view.mine.userinfo.ChangeUserInfoActivity;

public class ChangeUserInfoPresenter extends BasePresenter{
	private ChangeUserInfoModel changeUserInfoModel=null;
	ChangeUserInf changeUserInf = null;
	/**
	 * The activity must implement ChangeUserInf because it is assigned to both mContext and
	 * changeUserInf.
	 */
	public ChangeUserInfoPresenter(ChangeUserInfoActivity mContext){
		this.mContext=mContext;
		this.changeUserInf=mContext;
		changeUserInfoModel=new ChangeUserInfoModel(this.mContext);
	}
	
	public void changeUserInfo(String userNum,String email,String zipCode,String userAdd){
		
		ChangeUserInfoReqBean bean = new ChangeUserInfoReqBean();
		// Only the cell number comes from AppConfig; the other four fields are copied from the
		// arguments as given, with no checks here.
		bean.setCellNum(AppConfig.userPhoneNo);
		bean.setUserNum(userNum);
		bean.setEmail(email);
		bean.setZipCode(zipCode);
		bean.setUserAdd(userAdd);
		
		changeUserInfoModel.startChang(bean, new PresenterCallBackInf() {
			
			@Override
			public void onHttpFailure(String errorCode,String resultMsg) {
				changeUserInf.onHttpFailure(errorCode,resultMsg);					
			}
			
			@Override
			public void onBusinessSuccess(Object obj) {
				// Success ignores the returned object and only signals completion.
				changeUserInf.onSucceed();				
			}
			
			@Override
			public void onBusinessFailure(String errorCode,String resultMsg) {
				changeUserInf.onFailureShowDialog(errorCode,resultMsg);			
			}
		});
		
	}
}
