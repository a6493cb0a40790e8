/*
 * Fetches the user's saved delivery addresses from the shared HTTP interface and turns them into
 * AddressModel objects. getAddressList posts one paramdata field holding a JSON object with a
 * fixed busicode, then walks the response. When the response carries user info, the GlobalUtil
 * singleton's user and is_login are replaced. An isSuccess of "1" yields the parsed list, and
 * every other outcome is reported as a message to the caller's Handler. getListFromJasoArray is a
 * separate helper that copies a JSONArray's elements into strings.
 */
package com.valvalio.ech.jfmall.dao;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.valvalio.ech.jfmall.entity.AddressModel;
import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.utils.Global;
import com.valvalio.ech.jfmall.utils.HttpRequestHelper;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.ipu.util.DebugUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModifyOrderAddressActivityDao {
	/**
	 * Assigned from the argument on each getAddressList call; the method itself reads the
	 * parameter.
	 */
	Context context;
	/**
	 * Holds the last server error text sent to the handler and is overwritten on each failure that
	 * carries a msg.
	 */
	String errorMessage;
	/**
	 * post returns the response synchronously, so this call blocks until the request finishes.
	 * Failures are signalled only through handler, while the method still returns a list that may
	 * be empty, so callers must watch the handler as well as the result.
	 */
	public ArrayList<AddressModel> getAddressList(Context context, Handler handler,UserModel userModel) {
		this.context = context;
		JSONArray jsonArray = new JSONArray();
		

		ArrayList<AddressModel> addressModels = new ArrayList<AddressModel>();
		try {
			HttpRequestHelper apiHttpClient = new HttpRequestHelper();
			JSONObject paramObject= new JSONObject();
			paramObject.put("busicode", "cxshdz");
			BasicNameValuePair paramdata = new BasicNameValuePair("paramdata",
					paramObject.toString());
			DebugUtil.debug("调前"+System.currentTimeMillis()+"\0"+paramdata.toString());
			JSONObject responseObject = apiHttpClient.post(context.getString(GeneralUtil.findStringID("jfmall_http_interface_url")), context, true,
					paramdata);
			DebugUtil.debug("调后"+System.currentTimeMillis()+"\0"+String.valueOf(responseObject));
			if (responseObject != null) {
				
				
				// Any isLogin value other than "ok" skips all parsing; that branch forwards
				// retCode 2335 as arg1 and turns every other code into CONNECTION_OUTTIME.
				if (responseObject.getString("isLogin").equals("ok")) {
					Gson jsonMapper = new Gson();
					if (responseObject.getString("isHasUserInfo").equals("1")) {//	是否包含用户登陆信息，以便重新设置global中的登陆用户
						JSONObject jsonObject = responseObject.getJSONObject("userInfo");
						// A userInfo block without isSuccess "1" ends the call with its msg before
						// the global user is touched or any address is read.
						if (!jsonObject.getString("isSuccess").equals("1")) {
							errorMessage = (String) jsonObject.get("msg");
							Message msg = new Message();
							msg.what = Global.INTEL_ERROR;
							msg.obj = errorMessage;
							handler.sendMessage(msg);
							return addressModels;
						}
						UserModel user = jsonMapper.fromJson(jsonObject.toString(), UserModel.class);
						GlobalUtil.getInstance(context).user = user;
						GlobalUtil.getInstance(context).is_login = true;
					}
					// The cast expects isSuccess to be a JSON string; a number there throws
					// ClassCastException, which the catch below reports with arg1 0.
					if(((String) responseObject.get("isSuccess")).equals("1")) {
						JSONArray jsonarray = (JSONArray) responseObject.get("retInfo");
						// Each retInfo element maps field by field into one AddressModel. A
						// missing key throws JSONException, and the catch then reports arg1 0
						// while the method still returns the addresses added before the failing
						// element.
						for (int i = 0; i < jsonarray.length(); i++) {
							JSONObject jsonObject = new JSONObject();
							jsonObject = jsonarray.getJSONObject(i);
							AddressModel addressModel = new AddressModel();
							addressModel.setOrder_receiver_name(jsonObject.getString("receiverName"));
							addressModel.setOrder_receiver_mobile(jsonObject.getString("receiverTel"));
							addressModel.setOrder_receiver_province(jsonObject.getString("provinceName"));
							addressModel.setOrder_receiver_province_code(jsonObject.getString("provinceCode"));
							addressModel.setOrder_receiver_city(jsonObject.getString("cityName"));
							addressModel.setOrder_receiver_city_code(jsonObject.getString("cityCode"));
							addressModel.setOrder_receiver_area(jsonObject.getString("countyName"));
							addressModel.setOrder_receiver_area_code(jsonObject.getString("countyCode"));
							addressModel.setCustomer_addr(jsonObject.getString("receiverAddress"));
							String mainFlag=jsonObject.getString("mainFlag");
							// Only the exact string "0" maps to 0; any other value, such as "1" or
							// "2", becomes 1.
							addressModel.setMainFlag(mainFlag.equals("0")?0:1);
							addressModel.setAddr_id(jsonObject.getString("addressId"));
							addressModel.setCustomer_code(jsonObject.getString("receiverPostCode"));
							addressModels.add(addressModel);
						}
						return addressModels;
					}else{
						// Code 1001 passes the server's msg text in obj. Any other code is parsed
						// into arg1, so a non-numeric retCode throws NumberFormatException and
						// ends in the catch with arg1 0.
						if(((String) responseObject.get("retCode")).equals("1001") ){
							errorMessage = (String) responseObject.get("msg");
							Message msg = new Message();
							msg.what = Global.INTEL_ERROR;
							msg.obj = errorMessage;
							handler.sendMessage(msg);
						}else{
							Message msg = new Message();
							msg.what = Global.INTEL_ERROR;
							msg.arg1 = Integer.parseInt(responseObject.getString("retCode"));
							handler.sendMessage(msg);
						}
					}
				}else{
					if (((String) responseObject.get("retCode")).equals("2335")) {
						Message msg = new Message();
						msg.what = Global.INTEL_ERROR;
						msg.arg1 = Integer.parseInt(responseObject.getString("retCode"));
						handler.sendMessage(msg);
					}else {
						handler.sendEmptyMessage(Global.CONNECTION_OUTTIME);
					}
				}

			} else {
				// A null response is reported with arg1 6001, which the handler can tell apart
				// from the exception case that uses 0.
				Message msg = new Message();
				msg.what = Global.INTEL_ERROR;
				msg.arg1 = 6001;
				handler.sendMessage(msg);
			}
		} catch (Exception e) {
			// Every exception from the request, the JSON reads and the casts collapses into
			// INTEL_ERROR with arg1 0.
			Message msg = new Message();
			msg.what = Global.INTEL_ERROR;
			msg.arg1 = 0;
			handler.sendMessage(msg);			
		}
		return addressModels;
	}
	/**
	 * Elements that getString cannot convert are logged and skipped, so the returned list can be
	 * shorter than the array.
	 */
	public List<String> getListFromJasoArray(JSONArray array) {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < array.length(); i++){
			try {
				list.add(array.getString(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}
}
