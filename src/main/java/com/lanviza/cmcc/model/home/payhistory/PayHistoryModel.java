/*
 * Fetches payment history over HTTP and hands the outcome to a presenter callback. requestData
 * delivers a ResponseBean to an anonymous ModelCallBackInf. Its success path parses the JSON body
 * into PayHistoryBeanRes only when retCode is "000000", and reports any other code as a business
 * failure.
 */
package com.lanviza.cmcc.model.home.payhistory;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.home.payhistory.PayHistoryBeanRes;
import com.lanviza.cmcc.beans.home.payhistory.PayHistoryReq;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

public class PayHistoryModel extends BaseModel{

	public PayHistoryModel(Context mContext) {
		this.mContext = mContext;
	}

	private void initModelCallBack(){


	}

	public void getData(final PresenterCallBackInf inf, PayHistoryReq req){
		initModelCallBack();
		try{
			HttpUtils.getInstance().requestData(mContext,"20006" , req, "", new ModelCallBackInf() {

				@Override
				public void onHttpSuccess(ResponseBean bean) {
					String retCode = bean.getRetCode();

					// A null retCode fails this test and is reported through onBusinessFailure
					// with a null code.
					if(retCode!=null && ("000000".equals(retCode))){
						PayHistoryBeanRes res = JSON.parseObject(bean.getRspBody(), PayHistoryBeanRes.class);
						// When inf is null the parsed result, like every other outcome here, is
						// silently dropped.
						if(inf!=null)
							inf.onBusinessSuccess(res);
					}else{
						if(inf!=null)
							inf.onBusinessFailure(retCode, bean.getRetDesc());
					}
				}

				@Override
				public void onHttpFailure(String code, String desc) {
					if(inf!=null)
						inf.onHttpFailure(code, desc);
				}
			});

		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
