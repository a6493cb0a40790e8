/*
 * Sends a tracking record to the server through the shared HTTP helper, passing the JSON body and
 * bean with AppConfig.Empty as the extra argument. Both the success and the failure callbacks are
 * empty, so the caller gets no result back.
 */
package com.lanviza.cmcc.statistical;

import android.content.Context;

import com.lanviza.cmcc.beans.BaseBean;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.ModelCallBackInf;

/**
 * 统计（上传服务器）
 */
public class Statistical {

	private static Statistical statistical = null;

	private Statistical() {

	}

	/**
	 * Creates the one instance on the first call and returns that same instance on every later
	 * call.
	 */
	public static Statistical getInstant() {
		if (statistical == null) {
			statistical = new Statistical();
		}
		return statistical;
	}

	/**
	 * 开始埋点
	 * 
	 * @param context
	 * @param bodyJson
	 * @param baseBean
	 */
	public void startStatistical(Context context, String bodyJson, BaseBean baseBean) {
		HttpUtils.getInstance().requestData(context, bodyJson, baseBean, AppConfig.Empty, new ModelCallBackInf() {

			@Override
			public void onHttpFailure(String errorCode, String errorMessage) {
			}

			@Override
			public void onHttpSuccess(ResponseBean responseBean) {
			}
		});
	}
}
