/*
 * Bridges bill-list requests between the presenter and the HTTP layer. Each method passes the
 * request bean, a request code and an empty string to the HttpUtils singleton. It then turns what
 * arrives on ModelCallBackInf into PresenterCallBackInf calls: a parsed BillResBean on business
 * success, the server's code and description on business failure, and transport errors passed on
 * unchanged.
 */
package com.lanviza.cmcc.model.home.bill;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.home.bill.BillReqBean;
import com.lanviza.cmcc.beans.home.bill.BillResBean;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

public class BillModel extends BaseModel {
	
	private Context context = null;
	
	public BillModel(Context context) {
		this.context = context;
	}
	
	public void getBillList(BillReqBean reqBean, final PresenterCallBackInf inf) {
		
		HttpUtils.getInstance().requestData(context, "20009", reqBean, "", new ModelCallBackInf() {
			
			@Override
			public void onHttpSuccess(ResponseBean responseBean) {
				String retCode = responseBean.getRetCode();
				// Only retCode "000000" counts as success. A null retCode, or any other such as
				// "000001", goes to onBusinessFailure, so the body is parsed only on success.
				if (null != retCode && "000000".equals(retCode)) {
					BillResBean billBean = JSON.parseObject(responseBean.getRspBody(), BillResBean.class);
					inf.onBusinessSuccess(billBean);
				} else {
					inf.onBusinessFailure(responseBean.getRetCode(), responseBean.getRetDesc());
				}	
			}
			
			@Override
			public void onHttpFailure(String errorCode, String errorMessage) {
				inf.onHttpFailure(errorCode, errorMessage);
			}
		});

	}
	
	/**
	 * This has the same flow and parsing as getBillList; only the request code differs, ".20009"
	 * instead of "20009".
	 */
	public void getHistoryBillList(BillReqBean reqBean, final PresenterCallBackInf inf) {
		
		HttpUtils.getInstance().requestData(context, ".20009", reqBean, "", new ModelCallBackInf() {
			
			@Override
			public void onHttpSuccess(ResponseBean responseBean) {
				String retCode = responseBean.getRetCode();
				if (null != retCode && "000000".equals(retCode)) {
					BillResBean billBean = JSON.parseObject(responseBean.getRspBody(), BillResBean.class);
					inf.onBusinessSuccess(billBean);
				} else {
					inf.onBusinessFailure(responseBean.getRetCode(), responseBean.getRetDesc());
				}	
			}
			
			@Override
			public void onHttpFailure(String errorCode, String errorMessage) {
				inf.onHttpFailure(errorCode, errorMessage);
			}
		});

	}

}
