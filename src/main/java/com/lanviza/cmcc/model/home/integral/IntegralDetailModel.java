/*
 * Fetches points data for a presenter through the HttpUtils singleton. loadData sends an
 * IntegralDetailReq under code "20020" and yields an IntegralDetailResponse. getIntegral sends an
 * IntegralReqBean under "20002" and yields an IntegralResBean. Both map replies the same way: the
 * success code goes to onBusinessSuccess with the parsed body, other codes go to
 * onBusinessFailure, and transport errors go to onHttpFailure.
 */
package com.lanviza.cmcc.model.home.integral;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.home.integral.IntegralDetailReq;
import com.lanviza.cmcc.beans.home.integral.IntegralDetailResponse;
import com.lanviza.cmcc.beans.mine.integral.IntegralReqBean;
import com.lanviza.cmcc.beans.mine.integral.IntegralResBean;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

/** 
 * @Description: 积分详情
 */
public class IntegralDetailModel extends BaseModel {

	public IntegralDetailModel(Context mContext) {
		super();
		// mContext is the field inherited from BaseModel, and both requests below pass it to
		// requestData.
		this.mContext = mContext;
	}
	
	public void loadData(IntegralDetailReq reqBean, final PresenterCallBackInf callBack){
		HttpUtils.getInstance().requestData(mContext, "20020", reqBean, "", new ModelCallBackInf() {

			@Override
			public void onHttpSuccess(ResponseBean responseBean) {
				String retCode = responseBean.getRetCode();
				// Only "000000" counts as success, and the check is null-safe. The body is parsed
				// into an IntegralDetailResponse only on that path; otherwise the server's code
				// and description are returned unparsed.
				if (null != retCode && "000000".equals(retCode)) {
					IntegralDetailResponse IntegralDetailBean = JSON.parseObject(responseBean.getRspBody(), IntegralDetailResponse.class);
					callBack.onBusinessSuccess(IntegralDetailBean);
				} else {
					callBack.onBusinessFailure(responseBean.getRetCode(), responseBean.getRetDesc());	
				}	
			}
			
			@Override
			public void onHttpFailure(String errorCode, String errorMessage) {
				callBack.onHttpFailure(errorCode, errorMessage);
			}
		});
		
	}
	
	
	/**
	 * 加载积分数
	 * @param reqBean
	 * @param callBack
	 */
	public void getIntegral(IntegralReqBean reqBean, final PresenterCallBackInf callBack){
		HttpUtils.getInstance().requestData(mContext, "20002", reqBean, "", new ModelCallBackInf() {

			@Override
			public void onHttpSuccess(ResponseBean responseBean) {
				String retCode = responseBean.getRetCode();
				if (null != retCode && "000000".equals(retCode)) {
					// This uses the same success test as loadData, but here the body becomes an
					// IntegralResBean. The presenter therefore gets a different bean type from
					// each method through the same onBusinessSuccess.
					IntegralResBean integralBean = JSON.parseObject(responseBean.getRspBody(), IntegralResBean.class);
					callBack.onBusinessSuccess(integralBean);
				} else {
					callBack.onBusinessFailure(responseBean.getRetCode(), responseBean.getRetDesc());	
				}	
			}
			
			@Override
			public void onHttpFailure(String errorCode, String errorMessage) {
				callBack.onHttpFailure(errorCode, errorMessage);
			}
		});
		
	}

}
