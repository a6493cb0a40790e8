/*
 * Calls the mall's HTTP interface to list a user's delivery addresses and to delete one by id.
 * Each call wraps a busicode and its arguments in a JSON string, sent as the single paramdata form
 * field to the URL from the jfmall_http_interface_url string resource. The reply is read in a
 * fixed order: login state, then an optional user profile that replaces the cached user in
 * GlobalUtil, then the business result. Failures are not thrown to the caller; they are posted to
 * the supplied Handler as Messages whose what and arg1 or obj describe the error, and the method
 * returns an empty or false result.
 */
package com.valvalio.ech.jfmall.dao;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.valvalio.ech.jfmall.entity.AddressModel;
import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.utils.Global;
import com.valvalio.ech.jfmall.utils.HttpRequestHelper;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.ipu.util.DebugUtil;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressListActivityDao {

	Context context;
	/**
	 * Holds the last server error text; both methods write it and also send it to the Handler.
	 */
	String msg;

	/**
	 * Runs the request on the calling thread and returns the parsed addresses; the list is empty
	 * on every error path, and the Handler is told why. The user argument is not read.
	 */
	public ArrayList<AddressModel> getAddressList(Context context,
			Handler handler, UserModel user) {
		this.context = context;
		HttpRequestHelper apiHttpClient = new HttpRequestHelper();
		JSONObject paramdata = new JSONObject();
		try {
			paramdata.put("busicode", "cxshdz");
		} catch (JSONException e) {
			// rethrow lets the checked JSONException escape unchanged without a throws clause.
			throw rethrow(e);
		}
		NameValuePair param = new BasicNameValuePair("paramdata",
				paramdata.toString());
		DebugUtil.debug("调前" + System.currentTimeMillis() + "\0" + param.toString());
		ArrayList<AddressModel> address_list = new ArrayList<AddressModel>();
		JSONObject retObject;
		try {
			retObject = apiHttpClient.post(
					context.getString(GeneralUtil.findStringID("jfmall_http_interface_url")),
					context, true, param);
			DebugUtil.debug("调后" + System.currentTimeMillis() + "\0" + retObject);
			if (retObject != null) {
				// getString throws if the key is absent; that lands in the catch below and is
				// reported as arg1 0.
				if (retObject.getString("isLogin").equals("ok")) {
					if (retObject.getString("isHasUserInfo").equals("1")) {
						JSONObject login = retObject.getJSONObject("userInfo");
						Gson jsonMapper = new Gson();
						// If userInfo's isSuccess does not end in "1", the call stops here: its
						// msg goes to the Handler and the address result is never read.
						if (!login.getString("isSuccess").endsWith("1")) {
							msg = (String) login.get("msg");
							Message message = new Message();
							message.what = Global.INTEL_ERROR;
							message.obj = msg;
							handler.sendMessage(message);
							return address_list;
						}
						UserModel loginUser = jsonMapper.fromJson(login.toString(),
								UserModel.class);
						// Replaces the app-wide cached user and marks the session logged in before
						// the address result is examined.
						GlobalUtil.getInstance(context).user = loginUser;
						GlobalUtil.getInstance(context).is_login = true;
					}
					if (((String) retObject.get("isSuccess")).equals("1")) {
						// Only retCode 0000 yields addresses. 0001 is posted as NO_INFO, and any
						// other code under isSuccess 1 returns an empty list with no message.
						if (retObject.getString("retCode").equals("0000")) {
							JSONArray array = (JSONArray) retObject
									.get("retInfo");
							// Each retInfo element is mapped field by field onto an AddressModel.
							// A missing key or a non-numeric mainFlag throws and is reported as
							// arg1 0, and the returned list keeps the addresses already added.
							for (int i = 0; i < array.length(); i++) {
								JSONObject object = array.getJSONObject(i);
								AddressModel address = new AddressModel();
								address.setAddr_id(object
										.getString("addressId"));
								address.setOrder_receiver_name(object
										.getString("receiverName"));
								address.setOrder_receiver_mobile(object
										.getString("receiverTel"));
								address.setCustomer_code(object
										.getString("receiverPostCode"));
								address.setCustomer_addr(object
										.getString("receiverAddress"));
								address.setOrder_receiver_province(object
										.getString("provinceName"));
								address.setOrder_receiver_province_code(object
										.getString("provinceCode"));
								address.setOrder_receiver_city(object
										.getString("cityName"));
								address.setOrder_receiver_city_code(object
										.getString("cityCode"));
								address.setOrder_receiver_area(object
										.getString("countyName"));
								address.setOrder_receiver_area_code(object
										.getString("countyCode"));
								address.setMainFlag(Integer.parseInt(object
										.getString("mainFlag")));
								address_list.add(address);
							}
						} else if (retObject.getString("retCode").equals("0001")) {
							handler.sendEmptyMessage(Global.NO_INFO);
						}
					} else if (((String) retObject.get("retCode")).equals("1001")) {
						msg = (String) retObject.get("msg");
						Message message = new Message();
						message.what = Global.INTEL_ERROR;
						message.obj = msg;
						handler.sendMessage(message);
					} else {
						Message message = new Message();
						message.what = Global.INTEL_ERROR;
						message.arg1 = Integer.parseInt(retObject.getString("retCode"));
						handler.sendMessage(message);
					}
				} else if (((String) retObject.get("retCode")).equals("2335")) {
					Message message = new Message();
					message.what = Global.INTEL_ERROR;
					message.arg1 = Integer.parseInt(retObject.getString("retCode"));
					handler.sendMessage(message);
				} else {
					handler.sendEmptyMessage(Global.CONNECTION_OUTTIME);
				}
			} else {
				// A null reply from post is reported as arg1 6001.
				Message msg = new Message();
				msg.what = Global.INTEL_ERROR;
				msg.arg1 = 6001;
				handler.sendMessage(msg);
			}
		} catch (Exception e) {
			// Any exception, including JSON, cast and number-format errors from the parsing above,
			// is reported as arg1 0.
			Message msg = new Message();
			msg.what = Global.INTEL_ERROR;
			msg.arg1 = 0;
			handler.sendMessage(msg);
		}

		return address_list;
	}

	/**
	 * Deletes the address with id addr and returns true only when the reply is logged in with
	 * isSuccess 1; the user argument is not read. Login and user-refresh handling match
	 * getAddressList. Business errors other than 1001, null replies and exceptions use what code 8
	 * instead of INTEL_ERROR, while the userInfo, 1001 and 2335 paths still use INTEL_ERROR.
	 */
	public boolean deleteAddress(Context context, Handler handler, String addr,
			UserModel user) {
		this.context = context;
		boolean istrue = false;
		HttpRequestHelper apiHttpClient = new HttpRequestHelper();
		JSONObject paramdata = new JSONObject();
		try {
			paramdata.put("busicode", "scshdz");
			paramdata.put("addressId", addr);
		} catch (JSONException e) {
			throw rethrow(e);
		}
		NameValuePair param = new BasicNameValuePair("paramdata",
				paramdata.toString());
		DebugUtil.debug("调前" + System.currentTimeMillis() + "\0" + param.toString());
		JSONObject retObject;
		try {
			retObject = apiHttpClient.post(
					context.getString(GeneralUtil.findStringID("jfmall_http_interface_url")),
					context, true, param);
			DebugUtil.debug("调后" + System.currentTimeMillis() + "\0" + retObject);
			if (retObject != null) {
				if (retObject.getString("isLogin").equals("ok")) {
					if (retObject.getString("isHasUserInfo").equals("1")) {
						JSONObject login = retObject.getJSONObject("userInfo");
						Gson jsonMapper = new Gson();
						if (!login.getString("isSuccess").endsWith("1")) {
							msg = (String) login.get("msg");
							Message message = new Message();
							message.what = Global.INTEL_ERROR;
							message.obj = msg;
							handler.sendMessage(message);
							return istrue;
						}
						UserModel loginUser = jsonMapper.fromJson(login.toString(),
								UserModel.class);
						GlobalUtil.getInstance(context).user = loginUser;
						GlobalUtil.getInstance(context).is_login = true;
					}
					if (((String) retObject.get("isSuccess")).equals("1")) {
						istrue = true;
					} else if (((String) retObject.get("retCode")).equals("1001")) {
						msg = (String) retObject.get("msg");
						Message message = new Message();
						message.what = Global.INTEL_ERROR;
						message.obj = msg;
						handler.sendMessage(message);
					} else {
						Message message = new Message();
						message.what = 8;
						message.arg1 = Integer.parseInt(retObject.getString("retCode"));
						handler.sendMessage(message);
					}
				} else if (((String) retObject.get("retCode")).equals("2335")) {
					Message message = new Message();
					message.what = Global.INTEL_ERROR;
					message.arg1 = Integer.parseInt(retObject.getString("retCode"));
					handler.sendMessage(message);
				} else {
					handler.sendEmptyMessage(Global.CONNECTION_OUTTIME);
				}
			} else {
				Message msg = new Message();
				msg.what = 8;
				msg.arg1 = 6001;
				handler.sendMessage(msg);
			}
		} catch (Exception e) {
			Message msg = new Message();
			msg.what = 8;
			msg.arg1 = 0;
			handler.sendMessage(msg);
		}

		return istrue;
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The return type lets callers write throw rethrow(e) so the compiler treats that path as
		// ending. The method itself never returns normally, and T is inferred as an unchecked type
		// at the call site.
		throw (T) thrown;
	}
}
