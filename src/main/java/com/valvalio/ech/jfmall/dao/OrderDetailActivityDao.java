/*
 * Loads one order's detail and requests a confirmation code through the same HTTP interface, each
 * call posting a paramdata JSON with a fixed busicode. loadOrderDetail flattens the response into
 * a HashMap of order fields, delivery contact fields and one packageList JSONArray merged from all
 * sub-orders, while user info in the response refreshes the GlobalUtil singleton. Its failures
 * reach the caller only as Handler messages, and the map it returns may then be empty or partly
 * filled. sendConfirmCode posts the caller's phone info with its own busicode. sneakyThrow lets
 * both methods rethrow, unwrapped, any Throwable that reaches their outer catch.
 */
package com.valvalio.ech.jfmall.dao;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.utils.Global;
import com.valvalio.ech.jfmall.utils.HttpRequestHelper;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.ipu.util.DebugUtil;
import com.google.gson.Gson;

import java.util.HashMap;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class OrderDetailActivityDao {
	/**
	 * Assigned from the argument on each call; the methods themselves read the parameter.
	 */
	Context context;
	/**
	 * Holds the last server error text sent to the handler.
	 */
	String errorMessage;

	/**
	 * odseq is sent as ordSeq. Besides the order fields, the map holds visible as a Boolean, the
	 * cusName, cusTel and cusAddress entries only when visible is true, and packageList as a
	 * JSONArray.
	 */
	public HashMap<String, Object> loadOrderDetail(Context context, Handler handler,UserModel userModel, String odseq) {
		this.context = context;
		HashMap<String, Object> ordermap = new HashMap<String, Object>();
		try {
			HttpRequestHelper apiHttpClient = new HttpRequestHelper();
			JSONObject paramObject= new JSONObject();
			paramObject.put("busicode", "ddxq");
			paramObject.put("ordSeq", odseq);
			BasicNameValuePair paramdata = new BasicNameValuePair("paramdata",
					paramObject.toString());
			DebugUtil.debug("调前"+System.currentTimeMillis()+"\0"+paramdata.toString());
			// Exceptions raised before this point, such as a JSONException from put, go to the
			// outer catch and are rethrown. From here on, any Exception is reported to the handler
			// instead.
			try {
				JSONObject responseObject = apiHttpClient.post(context.getString(GeneralUtil.findStringID("jfmall_http_interface_url")), context, true,
						paramdata);
				DebugUtil.debug("调后"+System.currentTimeMillis()+"\0"+responseObject);
				if (responseObject != null) {
					
					if (responseObject.getString("isLogin").equals("ok")) {
						Gson jsonMapper = new Gson();
						if (responseObject.getString("isHasUserInfo").equals("1")) {//	是否包含用户登陆信息，以便重新设置global中的登陆用户
							JSONObject obj = responseObject.getJSONObject("userInfo");
							// A failed userInfo block stops here with its msg in obj, before the
							// global user is replaced or any order field is read.
							if (!obj.getString("isSuccess").endsWith("1")) {
								errorMessage = (String) obj.get("msg");
								Message msg = new Message();
								msg.what = Global.INTEL_ERROR;
								msg.obj = errorMessage;
								handler.sendMessage(msg);
								return ordermap;
							}
							UserModel user = jsonMapper.fromJson(obj.toString(), UserModel.class);
							GlobalUtil.getInstance(context).user = user;
							GlobalUtil.getInstance(context).is_login = true;
						}
						// On success the method returns from inside this block; otherwise control
						// falls through to the retCode checks below.
						if (((String) responseObject.get("isSuccess")).equals("1")) {
							JSONObject jsonObject = responseObject.getJSONObject("retInfo");
							JSONArray jsonArray = new JSONArray();
							ordermap.put("ordSeq", 	jsonObject.getString("OrdSeq"));
							ordermap.put("ordOprTime",jsonObject.getString("OrdOprTime"));
							ordermap.put("packageNum",jsonObject.getString("PackageNum"));
							ordermap.put("orderProductSumFee ",	jsonObject.getString("OrderProductSumFee"));
							ordermap.put("orderDeliverSumFee",	jsonObject.getString("OrderDeliverSumFee"));
							ordermap.put("orderSumPoint",jsonObject.getString("OrderSumPoint"));
							ordermap.put("orderSumCash",jsonObject.getString("orderSumCash"));
							ordermap.put("payValidatePeriod",jsonObject.getString("payValidatePeriod"));
							ordermap.put("invoiceTitle", jsonObject.getString("invoiceTitle"));
							// visible starts false and turns true only when a sub-order's
							// delivInfo has all three of CusName, CusTel and CusAdd. A later
							// matching sub-order overwrites the contact fields, so the last match
							// wins.
							ordermap.put("visible", false);
							JSONArray aar = jsonObject.getJSONArray("subOrdInfoBeans");
							for (int i = 0; i < aar.length(); i++) {
								JSONObject obj = aar.getJSONObject(i);
								JSONObject delivInfoObject = obj.getJSONObject("delivInfo");
								if(delivInfoObject.has("CusName") && delivInfoObject.has("CusTel") && delivInfoObject.has("CusAdd")){
									ordermap.put("visible", true);
									ordermap.put("cusName", delivInfoObject.getString("CusName"));
									ordermap.put("cusTel", delivInfoObject.getString("CusTel"));
									ordermap.put("cusAddress", delivInfoObject.getString("CusAdd"));		
								}
								 
								// Every sub-order's stackPackage.packageList is appended to one
								// array in sub-order order; for example, sub-orders with 2 and 3
								// packages give a packageList of 5.
								JSONArray packageListarray = obj.getJSONObject("stackPackage").getJSONArray("packageList");
								for (int j = 0; j < packageListarray.length(); j++) {
									jsonArray.put(packageListarray.get(j));
								}
							}
							
							
							
							
				
							ordermap.put("packageList", jsonArray);
							return ordermap;
						}
						// Code 1001 sends the server's msg in obj. Other codes go into arg1, and a
						// non-numeric code fails parseInt and ends in the catch with arg1 0.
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
					}else{
						// Only retCode 2335 is forwarded as arg1 when isLogin is not "ok"; every
						// other code becomes CONNECTION_OUTTIME.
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
					// A null response uses arg1 6001, which keeps it apart from the exception case
					// with arg1 0.
					Message msg = new Message();
					msg.what = Global.INTEL_ERROR;
					msg.arg1 = 6001;
					handler.sendMessage(msg);
				}			
			} catch (Exception e) {
				// An exception thrown partway through filling ordermap still leads to the return
				// below, so the caller may get a partly filled map alongside this message.
				Message msg = new Message();
				msg.what = Global.INTEL_ERROR;
				msg.arg1 = 0;
				handler.sendMessage(msg);			
			}

		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
		return ordermap;
	}

	/**
	 * Nothing is returned or sent to handler, so callers get no result from this call.
	 */
	public void sendConfirmCode(Context context, Handler handler, JSONObject phoneInfo) {
		try {
			this.context = context;
			new UserModel();
			HttpRequestHelper apiHttpClient = new HttpRequestHelper();
			JSONObject parma= phoneInfo;
			// parma is the same object as phoneInfo, so this put adds busicode to the caller's own
			// JSONObject and replaces any busicode already there.
			parma.put("busicode", "fskmjk");
			BasicNameValuePair paramdata = new BasicNameValuePair("paramdata",
					parma.toString());
			DebugUtil.debug("调前"+System.currentTimeMillis()+"\0"+paramdata.toString());
			try {
				JSONObject responseObject = apiHttpClient.post(context.getString(GeneralUtil.findStringID("jfmall_http_interface_url")), context, true,
						paramdata);
				DebugUtil.debug("调后"+System.currentTimeMillis()+"\0"+responseObject.toString());
				if (responseObject != null) {
					if (((String) responseObject.get("isSuccess")).equals("1")) {

					}
				}
			} catch (Exception e) {
			}
		} catch (Throwable thrown) {
			// Rethrows whatever escaped the inner block, such as a JSONException from building the
			// request, without wrapping it, even though the method declares no checked exception.
			throw sneakyThrow(thrown);
		}
	}

	/** Rethrows a checked exception without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Generic casts are erased at run time, so the original Throwable is thrown unchanged. The
		// RuntimeException return type exists only so call sites can write throw sneakyThrow(...),
		// and no value is ever returned.
		throw (T) thrown;
	}

}
