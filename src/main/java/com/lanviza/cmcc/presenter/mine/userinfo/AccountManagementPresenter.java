/*
 * Presenter for an account screen that fetches user details and the total point count through
 * AccountManagementModel and hands each outcome to the AccountManagementInf view given at
 * construction. Each public method passes the model a callback with three routes. A network
 * failure goes to onHttpFailure, a business error goes to onFailureShowDialog, and a success goes
 * to a view setter with the raw result object.
 */
package com.lanviza.cmcc.presenter.mine.userinfo;

import android.content.Context;

import com.lanviza.cmcc.model.mine.userinfo.AccountManagementModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.mine.userinfo.AccountManagementInf;

/**
 * 我的
 */
public class AccountManagementPresenter extends BasePresenter{
	/**
	 * View that receives every callback result; it is set once in the constructor and read inside
	 * the anonymous callbacks.
	 */
	AccountManagementInf accountManagementInf = null;
	private AccountManagementModel model=null;
	
	/**
	 * 构造
	 * @param mContext
	 * @param accountManagementInf
	 */
	public AccountManagementPresenter(Context mContext,AccountManagementInf accountManagementInf){
		this.accountManagementInf = accountManagementInf;
		// The model gets the context, while the view is kept only here.
		model = new AccountManagementModel(mContext);
	}
	

	/**
	 * 获取用户信息
	 */
	public void getUserInfo(){	
		// Success passes the untyped result straight to setUserInfo, so the view must cast it to
		// whatever type the model delivers.
		model.getUserInfo(new PresenterCallBackInf() {
			
			@Override
			public void onHttpFailure(String errorCode,String resultMsg) {
				accountManagementInf.onHttpFailure(errorCode,resultMsg);		
			}
			@Override
			public void onBusinessSuccess(Object obj) {
				accountManagementInf.setUserInfo(obj);
				
			}
			@Override
			public void onBusinessFailure(String errorCode,String resultMsg) {
				accountManagementInf.onFailureShowDialog(errorCode,resultMsg);
			}
		});	
	}
	
	/**
	 * 获取积分总数
	 */
	public void getTotalPoints(){	
		// Same three-way routing as getUserInfo, with success going to setTotalPoints instead.
		model.getTotalPoints(new PresenterCallBackInf(){
			
			@Override
			public void onHttpFailure(String errorCode,String resultMsg) {
				accountManagementInf.onHttpFailure(errorCode,resultMsg);			
			}
			@Override
			public void onBusinessSuccess(Object obj) {
				accountManagementInf.setTotalPoints(obj);
				
			}
			@Override
			public void onBusinessFailure(String errorCode,String resultMsg) {
				accountManagementInf.onFailureShowDialog(errorCode,resultMsg);
			}
		});	
	}

}
