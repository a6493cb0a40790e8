/*
 * Runs a single query for detail types. getDetailTypeList hands the caller's request bean
 * unchanged to HttpUtils. A body with return code 000000 is parsed into DetailTypeResBean and
 * passed to onBusinessSuccess. Any other code goes to onBusinessFailure with the server's
 * description, and transport errors go to onHttpFailure.
 */
package com.lanviza.cmcc.model.mine.detail;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.mine.detial.type.DetailTypeReqBean;
import com.lanviza.cmcc.beans.mine.detial.type.DetailTypeResBean;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

public class DetailTypeModel extends BaseModel {

	/**
	 * The constructor sets this field rather than the inherited mContext, and getDetailTypeList
	 * passes it to requestData.
	 */
	private Context context = null;

	public DetailTypeModel(Context context) {
		this.context = context;
	}

	/**
	 * 查询账单类型
	 * @param detailReqBean
	 * @param inf
	 */
	public void getDetailTypeList(DetailTypeReqBean detailReqBean, final PresenterCallBackInf inf) {
		// Uses the short requestData overload with no page argument, unlike DetailModel, and adds
		// no fields to the caller's request bean.
		HttpUtils.getInstance().requestData(context, "30030", detailReqBean, "", new ModelCallBackInf() {
			@Override
			public void onHttpSuccess(ResponseBean data) {
				String retCode = data.getRetCode();
				if ( retCode!=null &&"000000".equals(retCode)) {
					DetailTypeResBean detailChargeResBean = JSON.parseObject(data.getRspBody(), DetailTypeResBean.class);
					inf.onBusinessSuccess(detailChargeResBean);
				} else {
					inf.onBusinessFailure(data.getRetCode(),data.getRetDesc());
				}
			}

			@Override
			public void onHttpFailure(String code, String description) {
				inf.onHttpFailure(code, description);
			}
		});

	}
}
