/*
 * Fetches one news item's detail by building a request with the info id and sending it through
 * HttpUtils under code 30039; the reply reaches the presenter callback as a parsed result, a
 * business failure, or an HTTP failure.
 */
package com.lanviza.cmcc.model.menu;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.menu.newscenter.NewsCenterDetailReq;
import com.lanviza.cmcc.beans.menu.newscenter.NewsCenterDetailRes;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

/**
 * 新闻详情
 *
 */
public class NewsCenterDetailModel extends BaseModel{

	public NewsCenterDetailModel(Context mContext) {
		// Stores the context in the field inherited from BaseModel, which requestData later
		// receives.
		this.mContext = mContext;
	}

	public void getQueryDetailData(String infoId,final PresenterCallBackInf inf){
		
		NewsCenterDetailReq req = new NewsCenterDetailReq();
		req.setInfoId(infoId);
		HttpUtils.getInstance().requestData(mContext, "30039", req, AppConfig.Empty, new ModelCallBackInf() {
			
			@Override
			public void onHttpSuccess(ResponseBean bean) {
				String retCode = bean.getRetCode();
				// The body is parsed before retCode is checked, so parsing also runs on failed
				// replies; res is passed on only when retCode is exactly 000000.
				NewsCenterDetailRes res = JSON.parseObject(bean.getRspBody(), NewsCenterDetailRes.class);
				if(retCode!=null&&retCode.equals("000000")){
					inf.onBusinessSuccess(res);
				}else{
					// A null retCode also ends up here, with the code and description passed
					// through unchanged.
					inf.onBusinessFailure(bean.getRetCode(), bean.getRetDesc());
				}
				
			}
			@Override
			public void onHttpFailure(String err_code, String err_msg) {
				
				// Transport errors skip parsing and go straight to the presenter.
				inf.onHttpFailure(err_code, err_msg);
			}
		});
	}
	
	
}
