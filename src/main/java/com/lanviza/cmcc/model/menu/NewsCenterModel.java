/*
 * Fetches one page of news-center entries; the request carries the province and city codes from
 * AppConfig plus page and unit, goes out under code 30038, and the reply reaches the presenter
 * callback as a parsed NewsCenterRes, a business failure, or an HTTP failure.
 */
package com.lanviza.cmcc.model.menu;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.menu.newscenter.NewsCenterReq;
import com.lanviza.cmcc.beans.menu.newscenter.NewsCenterRes;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

/**
 * 新闻中心
 *
 */
public class NewsCenterModel extends BaseModel{
	
	
	public NewsCenterModel(Context mContext) {
		this.mContext = mContext;
	}


	public void getQueryBalanceData(int page,int unit,final PresenterCallBackInf inf){
		
		NewsCenterReq req = new NewsCenterReq();
		// The codes are read from AppConfig on each call, so a change there takes effect on the
		// next request.
		req.setProvinceCode(AppConfig.provinceCode);
		req.setCityCode(AppConfig.cityCode);
		req.setPage(page);
		// page picks which slice to fetch and unit is passed as given; neither is range-checked
		// here.
		req.setUnit(unit);
		HttpUtils.getInstance().requestData(mContext, "30038", req, AppConfig.Empty, new ModelCallBackInf() {
			
			@Override
			public void onHttpSuccess(ResponseBean bean) {
				
				String retCode = bean.getRetCode();
				NewsCenterRes res = JSON.parseObject(bean.getRspBody(), NewsCenterRes.class);
				// Only the exact code 000000 counts as success; null or any other code goes to
				// onBusinessFailure with the server's code and description.
				if(retCode!=null&&retCode.equals("000000")){
					inf.onBusinessSuccess(res);
				}else{
					inf.onBusinessFailure(bean.getRetCode(), bean.getRetDesc());
				}
			}

			@Override
			public void onHttpFailure(String err_code, String err_msg) {
				
				// HTTP errors bypass parsing and are forwarded to the presenter unchanged.
				inf.onHttpFailure(err_code, err_msg);
			}
		});
	}
	
	
}
