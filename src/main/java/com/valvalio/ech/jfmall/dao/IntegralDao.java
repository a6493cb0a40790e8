package com.valvalio.ech.jfmall.dao;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvalio.ech.jfmall.entity.ExchangeIntegralModel;
import com.valvalio.ech.jfmall.entity.GrantIntegralModel;
import com.valvalio.ech.jfmall.entity.IntegralUseModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.Global;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.utils.HttpRequestHelper;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * The user's points history: points granted (jfffmx), points by validity (jfyxmx) and points used
 * (jfsymx). Each returns null after telling the handler what failed: 7 with the server's message
 * (obj) or code (arg1), 15 when the user is not logged in (isLogin other than "ok", the code other
 * than 2335, which says that the mall does not know the logged-in number).
 */
public class IntegralDao {

	public ArrayList<GrantIntegralModel> getGrantIntegrals(Context context, Handler handler) {
		return load(context, handler, "jfffmx", new TypeToken<ArrayList<GrantIntegralModel>>() {}.getType());
	}

	public ArrayList<ExchangeIntegralModel> getExchangeIntegrals(Context context, Handler handler) {
		return load(context, handler, "jfyxmx", new TypeToken<ArrayList<ExchangeIntegralModel>>() {}.getType());
	}

	public ArrayList<IntegralUseModel> getIntegralUses(Context context, Handler handler) {
		return load(context, handler, "jfsymx", new TypeToken<ArrayList<IntegralUseModel>>() {}.getType());
	}

	private <T> ArrayList<T> load(Context context, Handler handler, String busicode, Type type) {
		Message msg = handler.obtainMessage(Global.INTEL_ERROR);
		try {
			JSONObject json = new JSONObject();
			json.put("busicode", busicode);
			if (GlobalUtil.getInstance(context).user != null)
				json.put("userMobile", GlobalUtil.getInstance(context).user.getUserMobile());
			JSONObject result = new HttpRequestHelper().post(
					context.getString(GeneralUtil.findStringID("jfmall_http_interface_url")), context, true,
					new BasicNameValuePair("paramdata", json.toString()));
			String retCode = result.getString("retCode");
			if ("1".equals(result.getString("isSuccess")) && "0000".equals(retCode))
				return new Gson().fromJson(result.getJSONArray("retInfo").toString(), type);
			if (!"ok".equals(result.optString("isLogin")) && !"2335".equals(retCode))
				msg.what = Global.CONNECTION_OUTTIME;
			else if ("1001".equals(retCode))
				msg.obj = result.getString("msg");
			else
				msg.arg1 = Integer.parseInt(retCode);
		} catch (Exception e) {
			msg.arg1 = 0;
		}
		handler.sendMessage(msg);
		return null;
	}
}
