/*
 * Relays the reply to the real-name eligibility request from RealNameModel. Code "000000" means
 * the body is parsed as RealNameStatusRes and reported as business success. Any other code, null
 * included, becomes a business failure with the returned code and description, and transport
 * errors pass straight through.
 */
package com.lanviza.cmcc.model.home.realname;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.home.realname.RealNameStatusRes;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

class IsCanRealNameCallBack implements ModelCallBackInf {
	final RealNameModel model;
	final PresenterCallBackInf callBackInf;

    IsCanRealNameCallBack(RealNameModel mFreeTicketPageModel,
    		PresenterCallBackInf callBackInf) {
        this.model=mFreeTicketPageModel;
		this.callBackInf =callBackInf;
    }
    @Override
    public void onHttpSuccess(ResponseBean bean) {
        String retCode =bean.getRetCode();
		if(retCode != null && "000000".equals(retCode)){
			RealNameStatusRes response = JSON.parseObject(bean.getRspBody(), RealNameStatusRes.class);
			// The presenter callback is not null-checked here, so getIsCanRealName needs a
			// non-null callback.
			callBackInf.onBusinessSuccess(response);
		}else{
			callBackInf.onBusinessFailure(bean.getRetCode(), bean.getRetDesc());	
		}	
    }

    @Override
    public void onHttpFailure(String errorCode, String errorMessage) {
    	callBackInf.onHttpFailure(errorCode, errorMessage);
    }
}
