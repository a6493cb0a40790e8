/*
 * Starts two real-name requests through HttpUtils. One is a status query with service code "50003"
 * and a request the caller builds. The other is an eligibility check with service code "50002",
 * whose request is filled from the current user's phone number and province code in AppConfig.
 * Each reply goes to its own callback class, which relays it to the presenter callback.
 */
package com.lanviza.cmcc.model.home.realname;

import android.content.Context;

import com.lanviza.cmcc.beans.home.realname.IsCanRealNameRequest;
import com.lanviza.cmcc.beans.home.realname.RealNameStatusReq;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

public class RealNameModel extends BaseModel {
	
	public RealNameModel(Context mcontext) {
		this.mContext = mcontext;
	}
	
	/**
	 * 查询实名认证状态
	 */
	public void getRealNameStatus(RealNameStatusReq request,final PresenterCallBackInf callBackInf) {
		// No try/catch here, so an exception from requestData reaches the caller.
		HttpUtils.getInstance().requestData(mContext,"50003", request, "", new RealNameStatusCallBack(this,callBackInf));
	}
	
	/**
	 * 查询是否可以实名认证
	 */
	public void getIsCanRealName(PresenterCallBackInf callBackInf) {
		IsCanRealNameRequest request=new IsCanRealNameRequest();
		// Both values are read from AppConfig at call time, so they must be set before this runs.
		request.setCellNum(AppConfig.userPhoneNo);
		request.setProvinceCode(AppConfig.provinceCode);
		HttpUtils.getInstance().requestData(mContext,"50002", request, "", new IsCanRealNameCallBack(this,callBackInf));
	}
}
