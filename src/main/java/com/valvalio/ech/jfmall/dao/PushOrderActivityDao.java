/*
 * Fetches the default delivery address and order values for a single ware from the shop's HTTP
 * interface, and requests an SMS confirmation code. Each method builds a JSON payload with a
 * busicode and wraps it as the "paramdata" form field. It posts that through HttpRequestHelper to
 * the URL held in the jfmall_http_interface_url string resource, then reads the JSON reply. Errors
 * are reported to the caller's Handler as Message objects rather than thrown, so callers must
 * watch both the return value and the handler. getDefaultAddr also replaces the user held by
 * GlobalUtil when the reply carries user info.
 */
package com.valvalio.ech.jfmall.dao;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.json.mapper.JsonMapper;
import com.valvalio.ech.jfmall.entity.AddressModel;
import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.utils.Global;
import com.valvalio.ech.jfmall.utils.HttpRequestHelper;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.ipu.util.DebugUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class PushOrderActivityDao {

	
	/**
	 * Server message text last sent to the handler as msg.obj; only getDefaultAddr writes it.
	 */
	String errorMsg;
	/**
	 * 获取默认地址和其它运费、购买相关信息等
	 * @param context
	 * @param handler
	 * @param user
	 * @param itemnum
	 * @return
	 */
	public  JSONObject getDefaultAddr(Context context,Handler handler,UserModel user,String itemnum){
		
		AddressModel addressModel = new AddressModel(); 
		// Filled only when isSuccess is "1" and retCode is "0000"; other paths return it empty,
		// and an exception midway can leave it partly filled.
		JSONObject result=new JSONObject();
		try{
			HttpRequestHelper httpclient = new HttpRequestHelper();
			JSONObject httparg = new JSONObject();
			httparg.put("wareId", itemnum);
			// The lookup always asks for a quantity of one.
			httparg.put("amount", "1");
			httparg.put("wareBrand", user.getWareBrand());
			httparg.put("userScore", user.getUserScore());
			httparg.put("userLevel", user.getUserLevel());
			
			
			httparg.put("busicode", "zjdh");
			// The whole payload travels as one form field whose value is the JSON text.
			NameValuePair paramdata = new BasicNameValuePair("paramdata", httparg.toString());
			
			DebugUtil.debug("调前" + System.currentTimeMillis() + "\0" + paramdata.toString());
			// A null reply is reported as arg1 6001 in the outer else.
			JSONObject json = httpclient.post(context.getString(GeneralUtil.findStringID("jfmall_http_interface_url")), context, true, paramdata);
			DebugUtil.debug("调后" + System.currentTimeMillis() + "\0" + String.valueOf(json));
			
			if (json != null) {
				// Any key read with getString that is missing throws JSONException, which ends in
				// the catch with arg1 0.
				if (json.getString("isLogin").equals("ok")) {// 统一拦截是否存在session
					JsonMapper mapper =new JsonMapper();
					// 检查是否存在用户信息返回，如果存在则更新用户信息。是返回值 1 时标识，账户信息跳转地址服务器已经查询成功
					if (json.getString("isHasUserInfo").equals("1")){
						JSONObject userInfo = json.getJSONObject("userInfo");
						// A userInfo whose isSuccess does not end in "1" stops here: its msg goes
						// to the handler as obj and the empty result is returned.
						if(!userInfo.getString("isSuccess").endsWith("1")){
							errorMsg = (String) userInfo.get("msg");
							Message msg=new Message();
							msg.what=Global.INTEL_ERROR;
							msg.obj=errorMsg;
							handler.sendMessage(msg);
							return result ;
						}

						// This runs before the order check below, so the global user is replaced
						// and marked logged in even if that check then fails.
						UserModel userModel = mapper.fromJson(userInfo.toString(),UserModel.class);
						GlobalUtil.getInstance(context).user = userModel;
						GlobalUtil.getInstance(context).is_login=true;
					}
					// isSuccess must be a JSON string; a number here fails the cast and lands in
					// the catch.
					if(((String)json.get("isSuccess")).equals("1")){
						// With isSuccess "1" but any other retCode, nothing is sent to the handler
						// and the result stays empty.
						if(json.getString("retCode").equals("0000")){//成功，返回值正确
							
							JSONObject jsonStr = json.getJSONObject("retInfo");
							JSONObject isLogicWareObj=new JSONObject();
							// The address is parsed only when the server reports a logistics ware
							// that needs no new address, so addressModel is absent otherwise.
							if("true".equals(jsonStr.getString("isLogicWare"))){
								if("false".equals(jsonStr.getString("needWriteAddr"))){
									 isLogicWareObj=jsonStr;
									 JSONObject jb = isLogicWareObj.getJSONObject("userCurAddr");
									 addressModel.setOrder_receiver_name(jb.getString("receiverName"));
									 addressModel.setOrder_receiver_mobile(jb.getString("receiverTel"));
									 addressModel.setOrder_receiver_province(jb.getString("provinceName"));
									 addressModel.setOrder_receiver_province_code(jb.getString("provinceCode"));
									 addressModel.setOrder_receiver_city(jb.getString("cityName"));
									 addressModel.setOrder_receiver_city_code(jb.getString("cityCode"));
									 addressModel.setOrder_receiver_area(jb.getString("countyName"));
									 addressModel.setOrder_receiver_area_code(jb.getString("countyCode"));
									 addressModel.setCustomer_addr(jb.getString("receiverAddress"));
									 addressModel.setAddr_id(jb.getString("addressId"));
									 addressModel.setCustomer_code(jb.getString("receiverPostCode"));
									 // A non-numeric mainFlag throws NumberFormatException and
									 // ends in the catch.
									 addressModel.setMainFlag(Integer.parseInt(jb.getString("mainFlag")));
									 result.put("addressModel", addressModel);
								}
							}
							result.put("sessionKey", jsonStr.getString("sessionKey"));
							result.put("needWriteAddr", jsonStr.getString("needWriteAddr"));
							result.put("isLogicWare", "true".equals(jsonStr.getString("isLogicWare"))?true:false);
							// True when the key is present at all, whatever its value.
							result.put("isExistPLWare", jsonStr.has("isExistPLWare"));
							result.put("lessType", jsonStr.getString("lessType"));
							// The delivery fee is read from the intergralValue key; without it
							// hasDeliverFee is false and deliverFee is left out.
							if(jsonStr.has("intergralValue")){
								result.put("hasDeliverFee",jsonStr.has("intergralValue"));
								result.put("deliverFee", jsonStr.getString("intergralValue"));
							}else{
								result.put("hasDeliverFee", false);
							}
						}
					}else if(((String)json.get("retCode")).equals("1001")){
						// For retCode "1001" the server's msg text is passed as obj.
						errorMsg = (String) json.get("msg");
						Message msg=new Message();
						msg.what=Global.INTEL_ERROR;
						msg.obj=errorMsg;
						handler.sendMessage(msg);
					}else {
						Message msg=new Message();
						msg.what=Global.INTEL_ERROR;
						// Any other code is passed as an int in arg1, for example "2001" becomes
						// 2001; a non-numeric code throws into the catch.
						msg.arg1 = Integer.parseInt(json.getString("retCode"));
						handler.sendMessage(msg);
					}
				}else{
					// With no valid session, retCode "2335" is reported as INTEL_ERROR and every
					// other code as a connection timeout.
					if(((String)json.get("retCode")).equals("2335")){
						Message msg = new Message();
						msg.what=Global.INTEL_ERROR;
						msg.arg1 = Integer.parseInt(json.getString("retCode"));
						handler.sendMessage(msg);
					}else{
						handler.sendEmptyMessage(Global.CONNECTION_OUTTIME);
					}
				}
			}else{
				  Message msg=new Message();
				  msg.what=Global.INTEL_ERROR;
				  msg.arg1 = 6001;
				  handler.sendMessage(msg);
			}
		}catch (Exception e){
			  Message msg=new Message();
			  msg.what=Global.INTEL_ERROR;
			  msg.arg1 = 0;
			  handler.sendMessage(msg);
		}
		return result;
	}

	/**
	 * 发送短信获取验证码
	 * @param context
	 * @param handler
	 * @param user
	 * @return
	 */
	public String sendMessage(Context context,Handler handler,UserModel user){
		// Returned unchanged when isSuccess is not "1" or when any step throws.
		String confirmCode="1111";
		try{
			HttpRequestHelper httpclient = new HttpRequestHelper();
			JSONObject httparg = new JSONObject();
			httparg.put("busicode", "fsdxqrm");
			
			NameValuePair paramdata = new BasicNameValuePair("paramdata", httparg.toString());
			
			DebugUtil.debug("调前" + System.currentTimeMillis() + "\0" + paramdata.toString());
			JSONObject json = httpclient.post(context.getString(GeneralUtil.findStringID("jfmall_http_interface_url")), context, false, paramdata);
			// A null reply throws here and is reported through the catch with arg1 0.
			DebugUtil.debug("调后" + System.currentTimeMillis() + "\0" + json.toString());
			if(((String)json.get("isSuccess")).equals("1")){
				
				JSONObject retInfo=(JSONObject) json.get("retInfo");
				confirmCode=retInfo.getString("confirmCode");
			}
		}catch(Exception e){
			Message msg=new Message();
			msg.what=Global.INTEL_ERROR;
			msg.arg1 = 0;
			handler.sendMessage(msg);
		}
		return confirmCode;
	}
}
