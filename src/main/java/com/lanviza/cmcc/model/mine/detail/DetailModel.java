/*
 * Runs one paged query for detail records. getDetailList sends the caller's request bean through
 * HttpUtils and forwards the bean's page value as an extra argument. A body with return code
 * 000000 is parsed into DetailResNewBean for onBusinessSuccess. Other codes go to
 * onBusinessFailure, and transport errors go to onHttpFailure.
 */
package com.lanviza.cmcc.model.mine.detail;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.mine.detial.DetailReqBean;
import com.lanviza.cmcc.beans.mine.detial.DetailResNewBean;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

public class DetailModel extends BaseModel{
	
	/**
	 * Holds the Context in its own field, which getDetailList uses; the constructor does not
	 * assign the inherited mContext.
	 */
	private Context context = null;
	public DetailModel(Context context){
		this.context = context;
	}

	/**
	 * 查询账单详单
	 * @param detailReqBean
	 * @param inf
	 */
	public void getDetailList(DetailReqBean detailReqBean, final PresenterCallBackInf inf) {
		// detailReqBean must be non-null, because getPage is read before the request is sent.
		HttpUtils.getInstance().requestData(context, "20012", detailReqBean, "",detailReqBean.getPage(), new ModelCallBackInf() {
			@Override
			public void onHttpSuccess(ResponseBean data) {
				String retCode = data.getRetCode();
				if ( retCode!=null &&"000000".equals(retCode)) {
					DetailResNewBean detailResBean = JSON.parseObject(data.getRspBody(), DetailResNewBean.class);
					inf.onBusinessSuccess(detailResBean);
				} else {
					inf.onBusinessFailure(data.getRetCode(),data.getRetDesc());
				}
			}
			@Override
			public void onHttpFailure(String code, String description) {
				inf.onHttpFailure(code, description);
			}
		}
		);
	}

}
