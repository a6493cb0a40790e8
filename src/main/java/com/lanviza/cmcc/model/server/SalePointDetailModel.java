/*
 * Loads the details of one service point with request code "30020" and hands the parsed result to
 * a presenter callback. loadData sends the request through the shared HttpUtils instance with a
 * model callback. Transport failures are passed straight on. A reply whose return code is "000000"
 * is parsed with fastjson, its comma-separated hotline string is turned into an array, and the
 * result is reported as success. Any other code is reported as a business failure with the reply's
 * description.
 */
package com.lanviza.cmcc.model.server;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.server.salepoint.SalePointDetalDataRes;
import com.lanviza.cmcc.beans.server.salepoint.SalePointDetalReq;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

public class SalePointDetailModel extends BaseModel {

	public SalePointDetailModel(Context mContext) {
		this.mContext = mContext;
	}
	
	/**
	 * String.split treats the separator as a regular expression and drops trailing empty strings,
	 * so "a,b," gives two entries.
	 */
	final String[] split(String str, String split){  
        return str.split(split);  
	}  
	
	/**
	 *     加载营业厅详情
	 *     
	 */
	public void loadData(final PresenterCallBackInf inf, SalePointDetalReq requestBean) {
		HttpUtils.getInstance().requestData(mContext, "30020", requestBean,
				AppConfig.Empty,new ModelCallBackInf(){

					@Override
					public void onHttpFailure(String backcode, String backMsg) {
						inf.onHttpFailure(backcode, backMsg);
					}

					@Override
					public void onHttpSuccess(ResponseBean response) {
						String retCode = response.getRetCode();
						// Only "000000" counts as success.
						if (retCode.equals("000000")) {
							SalePointDetalDataRes res = JSON.parseObject(response.getRspBody(), SalePointDetalDataRes.class);
							// The hotline is stored as an array, so "a,b" becomes two entries.
							res.setHotline(split(res.getSvcHotline(),","));
							inf.onBusinessSuccess(res);
						}else {
							inf.onBusinessFailure(retCode, response.getRetDesc());
						}
						
					}
					
				});
	}

}
