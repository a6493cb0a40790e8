/*
 * Sends a password change for the logged-in phone number, encrypting both passwords with Algo
 * before ChangePasswordModel submits them. The activity passed in is both the context and the
 * ChangePasswordInf view. The callback routes network failures, business errors and successes to
 * three separate view methods.
 */
package com.lanviza.cmcc.presenter.mine.userinfo;

import com.mivatix.android.jni.Algo;
import com.mivatix.android.jni.RsaInfo;
import com.lanviza.cmcc.beans.mine.ChangePasswordReqBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.model.mine.userinfo.ChangePasswordModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.mine.userinfo.ChangePasswordActivity;
import com.lanviza.cmcc.view.mine.userinfo.ChangePasswordInf;

/**
 * 修改密码
 */
public class ChangePasswordPresenter extends BasePresenter{
	ChangePasswordInf changePasswordInf = null;
	private ChangePasswordModel changePasswordModel=null;
	
	/**
	 * Taking the concrete activity lets one object fill both mContext and the view field, so the
	 * activity must implement ChangePasswordInf.
	 */
	public ChangePasswordPresenter(ChangePasswordActivity mContext){
		this.mContext = mContext;
		changePasswordInf = mContext;
		changePasswordModel = new ChangePasswordModel(this.mContext);
	}
	
	public void changPassword(String newPassword, String oldPassword){
		
		ChangePasswordReqBean bean = new ChangePasswordReqBean();
		// The phone number comes from the global AppConfig rather than a parameter, so it reflects
		// whoever is logged in when this runs.
		bean.setCellNum(AppConfig.userPhoneNo);
		
		// The encrypted value is used only when a result exists and its return code is 0;
		// otherwise setNewPasswd is skipped and the request is still sent.
		RsaInfo newPasswdInfo=new Algo().getEncryptstr(newPassword);
		if(newPasswdInfo!=null && newPasswdInfo.getRetCode()==0){
			bean.setNewPasswd(newPasswdInfo.getValue());
		}
		
		// The old password gets the same check on its own, so either field can be set without the
		// other.
		RsaInfo oldPasswdInfo=new Algo().getEncryptstr(oldPassword);
		if(oldPasswdInfo!=null && oldPasswdInfo.getRetCode()==0){
			bean.setOldPasswd(oldPasswdInfo.getValue());
		}
		changePasswordModel.startChang(bean, new PresenterCallBackInf() {
			
			@Override
			public void onHttpFailure(String errorCode,String resultMsg) {
				changePasswordInf.onHttpFailure(errorCode,resultMsg);				
			}
			
			@Override
			public void onBusinessSuccess(Object obj) {
				// The success text shown to the user is obj.toString().
				changePasswordInf.showSucceedDialog(obj.toString());				
			}
			
			@Override
			public void onBusinessFailure(String errorCode,String resultMsg) {
				changePasswordInf.onFailureShowDialog(errorCode,resultMsg);			
			}
		});
		
	}
}
