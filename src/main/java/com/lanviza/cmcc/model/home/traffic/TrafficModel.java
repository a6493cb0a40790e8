/*
 * Builds a MealMarginInfoReq holding only cellNum and sends it through HttpUtils. When retCode is
 * "000000" it parses the body into MealMarginRes for onBusinessSuccess. Any other code becomes
 * onBusinessFailure, and network errors pass through onHttpFailure unchanged.
 */
package com.lanviza.cmcc.model.home.traffic;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginInfoReq;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginRes;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

public class TrafficModel extends BaseModel{

	public TrafficModel(Context mContext) {
		this.mContext = mContext;
	}

	public void getQueryBalanceData(String cellNum, final PresenterCallBackInf inf){
		MealMarginInfoReq req = new MealMarginInfoReq();
		req.setCellNum(cellNum);
		HttpUtils.getInstance().requestData(mContext,"20010", req, "", new ModelCallBackInf() {

			@Override
			public void onHttpSuccess(ResponseBean bean) {
				String retCode = bean.getRetCode();

				if(retCode!=null && ("000000".equals(retCode))){
					MealMarginRes res = JSON.parseObject(bean.getRspBody(), MealMarginRes.class);
					// Unlike PayHistoryModel, inf is not null-checked on any path here, so callers
					// must always pass a callback.
					inf.onBusinessSuccess(res);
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
}
