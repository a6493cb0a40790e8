/*
 * Sends two requests about a user's business subscriptions through HttpUtils and routes the
 * replies to a presenter callback. getBusinessList parses the body into QueryBusinessResBean only
 * when retCode is "000000", and reports other codes as business failures. unOrderBusiness never
 * parses the body. Both forward network errors unchanged through onHttpFailure.
 */
package com.lanviza.cmcc.model.home.querybusiness;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.home.querybusiness.QueryBusinessReqBean;
import com.lanviza.cmcc.beans.home.querybusiness.QueryBusinessResBean;
import com.lanviza.cmcc.beans.home.unsubscribebusiness.UnsubscribeReqBean;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

public class QueryBusinessModel extends BaseModel {
	
	/**
	 * This model keeps its own context instead of assigning mContext as the other models here do,
	 * and requestData receives this one.
	 */
	private Context context;
	public QueryBusinessModel(Context context){
		this.context = context;
	}
	
	public void getBusinessList(QueryBusinessReqBean requestBean,final PresenterCallBackInf inf){
		HttpUtils.getInstance().requestData(context,"20011",requestBean,"",new ModelCallBackInf(){

			@Override
			public void onHttpSuccess(ResponseBean bean) {
				String retCode = bean.getRetCode();
				if(retCode!=null&&retCode.equals("000000")){
					QueryBusinessResBean responseBean = JSON.parseObject(bean.getRspBody(), QueryBusinessResBean.class);
					inf.onBusinessSuccess(responseBean);
				}else{
					inf.onBusinessFailure(bean.getRetCode(), bean.getRetDesc());
				}
			}
			@Override
			public void onHttpFailure(String code, String desc) {
				inf.onHttpFailure(code, desc);
			}
			
		});
	}
	
	
	public void unOrderBusiness(UnsubscribeReqBean requestBean,final PresenterCallBackInf inf){
		
		HttpUtils.getInstance().requestData(context,"20013",requestBean,"",new ModelCallBackInf(){

			// Every HTTP success, including retCode "000000", goes to onBusinessFailure with the
			// server code and description. The presenter must therefore check the code itself to
			// tell a completed unsubscribe from a refusal.
			@Override
			public void onHttpSuccess(ResponseBean bean) {
				//信息直接返回
				inf.onBusinessFailure(bean.getRetCode(), bean.getRetDesc());
			}

			@Override
			public void onHttpFailure(String code, String desc) {
				inf.onHttpFailure(code, desc);
			}
		});
		
	}
}
