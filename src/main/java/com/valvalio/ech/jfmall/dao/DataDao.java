package com.valvalio.ech.jfmall.dao;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.Global;
import com.valvalio.ech.jfmall.utils.HttpRequestHelper;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The older home's data: the wares of its gallery, this month's best sellers (lpph, topType 1).
 */
public class DataDao {

	/**
	 * The rows of the first page, or null after a failure message to the handler: what 7, obj the
	 * server's message, else arg1 its code (0 when no answer came).
	 */
	public JSONArray getHotWares(Context context, Handler handler) {
		Message m = handler.obtainMessage(Global.INTEL_ERROR);
		try {
			JSONObject json = new JSONObject();
			json.put("busicode", "lpph");
			json.put("topType", "1");
			json.put("ioffset", 1);
			JSONObject result = new HttpRequestHelper().post(
					context.getString(GeneralUtil.findStringID("jfmall_http_interface_url")), context, false,
					new BasicNameValuePair("paramdata", json.toString()));
			if ("1".equals(result.getString("isSuccess")))
				return result.optJSONArray("retInfo");
			if ("1001".equals(result.getString("retCode")))
				m.obj = result.getString("msg");
			else
				m.arg1 = Integer.parseInt(result.getString("retCode"));
		} catch (Exception e) {
			m.arg1 = 0;
		}
		handler.sendMessage(m);
		return null;
	}
}
