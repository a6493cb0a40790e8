/*
 * Relays the reply to the real-name status query. Code "000000" means the response body is parsed
 * into RealNameStatusRes and passed to the presenter's business-success method. Any other code
 * sends the returned code and description to business failure.
 */
package com.lanviza.cmcc.model.home.realname;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.home.realname.RealNameStatusRes;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

class RealNameStatusCallBack implements ModelCallBackInf {
	
	//-----------------------类成员变量
	final RealNameModel model;
	final PresenterCallBackInf presenterCallBackInf;
	//--------------------构造函数
	RealNameStatusCallBack(RealNameModel model,
			PresenterCallBackInf callBackInf) {
		this.model=model;
		this.presenterCallBackInf=callBackInf;
	}
	
	//-----------------成功返回接口
	@Override
	public void onHttpSuccess(ResponseBean bean) {
		String retCode =bean.getRetCode();
		// A null retCode fails the equality check and is reported as a business failure with a
		// null code.
		if(retCode != null && "000000".equals(retCode)){
			RealNameStatusRes response = JSON.parseObject(bean.getRspBody(), RealNameStatusRes.class);
			presenterCallBackInf.onBusinessSuccess(response);
		}else{
			presenterCallBackInf.onBusinessFailure(bean.getRetCode(), bean.getRetDesc());	
		}	
		
	}
	
	//---------------------失败返回接口
	@Override
	public void onHttpFailure(String errorCode, String errorMessage) {     
		// Transport failures skip parsing. None of these methods checks presenterCallBackInf for
		// null, so it must be non-null.
		presenterCallBackInf.onHttpFailure(errorCode, errorMessage);
	}
}
