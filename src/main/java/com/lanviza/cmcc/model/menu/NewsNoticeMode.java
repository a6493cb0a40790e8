/*
 * Fetches notice items through HttpUtils and passes them to a presenter. On "000000" the body is
 * parsed into NewsNoticeResBean, and only its info list reaches onBusinessSuccess. Other codes go
 * to onBusinessFailure, and network errors go to onHttpFailure.
 */
package com.lanviza.cmcc.model.menu;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.menu.newscenter.NewsNoticeReqBean;
import com.lanviza.cmcc.beans.menu.newscenter.NewsNoticeResBean;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

public class NewsNoticeMode extends BaseModel
{
	private Context context = null;

	public NewsNoticeMode(Context context){
		this.context = context;
	}

	public void getNoticeData(NewsNoticeReqBean requestBean,final PresenterCallBackInf inf){
		HttpUtils.getInstance().requestData(context,"30049",requestBean,"",new ModelCallBackInf(){

			@Override
			public void onHttpSuccess(ResponseBean bean) {
				String retCode = bean.getRetCode();
				if(retCode!=null && ("000000".equals(retCode))){
					NewsNoticeResBean res = JSON.parseObject(bean.getRspBody(), NewsNoticeResBean.class);
					// The presenter receives the list from getInfoList, not the whole
					// NewsNoticeResBean, and must cast its result accordingly.
					inf.onBusinessSuccess(res.getInfoList());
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
