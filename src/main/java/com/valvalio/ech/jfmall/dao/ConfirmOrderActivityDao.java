/*
 * Sends an order confirmation (busicode ddqr) to the mall's HTTP interface and returns the
 * server's retInfo object on success. The request combines the product, quantity, optional
 * address, delivery time, session key and confirm code with the level, province, brand and score
 * read from the cached user in GlobalUtil. The reply is read in the same order as the address
 * calls: login state, then an optional user refresh, then the business result. Errors are posted
 * to the Handler, and null is returned.
 */
package com.valvalio.ech.jfmall.dao;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.valvalio.ech.jfmall.entity.AddressModel;
import com.valvalio.ech.jfmall.entity.ProductModel;
import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.utils.Global;
import com.valvalio.ech.jfmall.utils.HttpRequestHelper;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.ipu.util.DebugUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ConfirmOrderActivityDao {

	Context context;
	String msg;

	/**
	 * Returns null on every path except isLogin ok with isSuccess 1 and retCode 0000. A null
	 * cached user makes the user fields throw, which is reported like any other exception:
	 * INTEL_ERROR with arg1 0.
	 */
	public JSONObject confirmOrder(Context context, Handler handler,
			ProductModel product, AddressModel address, String confirmCode,
			String sessionKey, String strategy, String qty, String postTime) {
		this.context = context;
		JSONObject userObject = null;
		try {
			HttpRequestHelper apiHttpClient = new HttpRequestHelper();
			JSONObject paramdata = new JSONObject();
			paramdata.put("busicode", "ddqr");
			paramdata.put("wareId", product.getProduct_id());
			paramdata.put("amount", qty);
			
			// With no address, the addressId key is left out of the request rather than sent
			// empty.
			if (address != null) {
				paramdata.put("addressId", address.getAddr_id());
			}
            paramdata.put("userLevel", GlobalUtil.getInstance(context).user.getUserLevel());
			paramdata.put("province", GlobalUtil.getInstance(context).user
					.getMobileProvince());
			paramdata.put("wareBrand", GlobalUtil.getInstance(context).user
					.getWareBrand());
			paramdata.put("userScore", GlobalUtil.getInstance(context).user
					.getUserScore());
			// A null postTime is sent as an empty string, so the deliverTime key is always
			// present.
			if (postTime == null) {
				paramdata.put("deliverTime", "");
			} else {
				paramdata.put("deliverTime", postTime);
			}
			paramdata.put("sessionKey", sessionKey);
			paramdata.put("confirmCode", confirmCode);
			NameValuePair param = new BasicNameValuePair("paramdata",
					paramdata.toString());
			// The request carries the session key and confirm code, so it is not logged
			DebugUtil.debug("调前" + System.currentTimeMillis());
			JSONObject retObject = apiHttpClient.post(
					context.getString(GeneralUtil.findStringID("jfmall_http_interface_url")),
					context, true, param);
			DebugUtil.debug("调后" + System.currentTimeMillis() + "\0" + retObject);
			if (retObject != null) {
				if (retObject.getString("isLogin").equals("ok")) {
					Gson jsonMapper = new Gson();
					// When userInfo is present, the cached user is replaced before the order
					// result is read, so the score update below lands on the refreshed user.
					if (retObject.getString("isHasUserInfo").equals("1")) {
						JSONObject login = retObject.getJSONObject("userInfo");
						if (!login.getString("isSuccess").endsWith("1")) {
							msg = (String) login.get("msg");
							Message message = new Message();
							message.what = Global.INTEL_ERROR;
							message.obj = msg;
							handler.sendMessage(message);
							return userObject;
						}
						UserModel loginUser = jsonMapper.fromJson(login.toString(),
								UserModel.class);
						GlobalUtil.getInstance(context).user = loginUser;
						GlobalUtil.getInstance(context).is_login = true;
					}
					if (((String) retObject.get("isSuccess")).equals("1")) {
						if (retObject.getString("retCode").equals("0000")) {
							userObject = new JSONObject();
							// retInfo is returned to the caller as it is, and its userScore
							// becomes the cached user's score; a missing userScore throws, which
							// turns the result into null.
							userObject = (JSONObject) retObject.get("retInfo");
							String userScore = userObject.getString("userScore");
							GlobalUtil.getInstance(context).user.setUserScore(
									userScore);
						} else {
							// A success flag with a code other than 0000 returns null without
							// posting anything to the Handler.
							userObject = null;
						}
					} else if (((String) retObject.get("retCode")).equals("1001")) {
						msg = (String) retObject.get("msg");
						Message message = new Message();
						message.what = Global.INTEL_ERROR;
						message.obj = msg;
						handler.sendMessage(message);
						userObject = null;
					} else {
						Message message = new Message();
						message.what = Global.INTEL_ERROR;
						message.arg1 = Integer.parseInt(retObject.getString("retCode"));
						handler.sendMessage(message);
						userObject = null;
					}
				} else if (((String) retObject.get("retCode")).equals("2335")) {
					Message message = new Message();
					message.what = Global.INTEL_ERROR;
					message.arg1 = Integer.parseInt(retObject.getString("retCode"));
					handler.sendMessage(message);
					userObject = null;
				} else {
					handler.sendEmptyMessage(Global.CONNECTION_OUTTIME);
					userObject = null;
				}
			} else {
				// A null reply is reported as arg1 6001.
				Message msg = new Message();
				msg.what = Global.INTEL_ERROR;
				msg.arg1 = 6001;
				handler.sendMessage(msg);
				userObject = null;
			}
		} catch (Exception e) {
			Message msg = new Message();
			msg.what = Global.INTEL_ERROR;
			msg.arg1 = 0;
			handler.sendMessage(msg);
			userObject = null;
		}

		return userObject;
	}

}
