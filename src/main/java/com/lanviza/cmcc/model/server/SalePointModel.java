/*
 * Loads a page of service points with request code "30019" and passes the parsed SalePointRes to a
 * presenter callback. The two public methods have the same body, so the only difference between
 * them is the presenter callback each caller supplies. Each passes requestData the request bean
 * and the callback, then the province, city and page, and a key made from the request type and the
 * page. The callback passes transport failures straight on. A return code of "000000" is parsed
 * and reported as success. Any other code is reported as a business failure with the reply's
 * description.
 */
package com.lanviza.cmcc.model.server;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.server.salepoint.SalePointReq;
import com.lanviza.cmcc.beans.server.salepoint.SalePointRes;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

public class SalePointModel extends BaseModel

{

	public SalePointModel(Context mContext) {
		this.mContext = mContext;
	}
	
	/**
	 * 加载营业厅信息
	 */
	public void loadSalePoint(final PresenterCallBackInf inf, SalePointReq requestBean,String provincecode,
			String cityCode,final int page) {
		
		// The last argument joins the type and the page as text, so type 2 with page 3 gives "23".
		HttpUtils.getInstance().requestData(mContext, "30019", requestBean,
				AppConfig.Empty, new ModelCallBackInf() {
					
					@Override
					public void onHttpFailure(String backcode, String backMsg) {
						inf.onHttpFailure(backcode, backMsg);
					}
					
					@Override
					public void onHttpSuccess(ResponseBean response) {
						String retCode = response.getRetCode();
						// Only "000000" is treated as success; any other code goes to
						// onBusinessFailure.
						if (retCode.equals("000000")) {
							SalePointRes res = JSON.parseObject(response.getRspBody(), SalePointRes.class);
							inf.onBusinessSuccess(res);
						}else {
							inf.onBusinessFailure(retCode, response.getRetDesc());
						}
					}
				},provincecode,cityCode,page,requestBean.getType()+""+page);
	}
	
	/**
	 * Sends the same request and handles the reply in the same way as loadSalePoint, so the
	 * caller's callback alone decides where the result goes.
	 */
	public void loadSelfSalePoint(final PresenterCallBackInf inf, SalePointReq requestBean,String provincecode,
			String cityCode,final int page) {
		
		HttpUtils.getInstance().requestData(mContext, "30019", requestBean,
				AppConfig.Empty, new ModelCallBackInf() {
					
					@Override
					public void onHttpFailure(String backcode, String backMsg) {
						inf.onHttpFailure(backcode, backMsg);
					}
					
					@Override
					public void onHttpSuccess(ResponseBean response) {
						String retCode = response.getRetCode();
						if (retCode.equals("000000")) {
							SalePointRes res = JSON.parseObject(response.getRspBody(), SalePointRes.class);
							inf.onBusinessSuccess(res);
						}else {
							inf.onBusinessFailure(retCode, response.getRetDesc());
						}
					}
				},provincecode,cityCode,page,requestBean.getType()+""+page);
	}

}
