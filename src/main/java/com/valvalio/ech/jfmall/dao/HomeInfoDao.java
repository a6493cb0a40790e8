/*
 * Fetches home-page data from the mall's HTTP interface, caches it in the GlobalUtil singleton and
 * reports each outcome to the caller's Handler. Both request methods post one paramdata form field
 * holding a JSON object whose busicode picks the service, then read isSuccess, retCode and retInfo
 * from the JSON reply. On retCode 0000 the optional lists in retInfo are parsed with the package's
 * Gson type tokens, floors are sorted, and each list present replaces its cached copy. Error codes
 * are mapped to Handler messages, and the server text is kept in lastErrorMsg.
 */
package com.valvalio.ech.jfmall.dao;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.valvalio.ech.jfmall.entity.FloorInfoListItem;
import com.valvalio.ech.jfmall.entity.HomeActivityItem;
import com.valvalio.ech.jfmall.entity.HomeMenuItem;
import com.valvalio.ech.jfmall.entity.HomeScoreItem;
import com.valvalio.ech.jfmall.entity.HomeTurnListItem;
import com.valvalio.ech.jfmall.entity.ICanSimpleProduct;
import com.valvalio.ech.jfmall.entity.IndexInfoItem;
import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.ipu.util.DebugUtil;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;
import com.valvalio.ech.jfmall.utils.Global;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.utils.HttpRequestHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取 首页信息
 */
public class HomeInfoDao {

	/**
	 * Server msg text from the latest error reply that carried one; each coded error branch
	 * overwrites it, and a success does not clear it.
	 */
	private String lastErrorMsg;

	/**
	 * Requests user info (busicode new_hqyhxx, flag 1) for the given mobile number. On retCode
	 * 0000 it refreshes the cached home data, stores the parsed UserModel, marks the session
	 * logged in and sends what=8. Failures during the request and its handling become Handler
	 * messages; only an exception from building the request JSON, or from sending the fallback
	 * message, escapes through sneakyThrow.
	 */
	public void ConfirmLoginStatus(Context context, Handler handler,String userMobile) throws JSONException {
		UserModel model = new UserModel();
		HttpRequestHelper httpHelper = new HttpRequestHelper();
		JSONObject json = new JSONObject();
		//new_hqyhxx  调用用户信息
		try {
			json.put(
					"busicode",
					"new_hqyhxx");
			json.put("userMobile", userMobile);	
			json.put("flag", "1");		
			BasicNameValuePair dataParams = new BasicNameValuePair("paramdata", json.toString());
			DebugUtil.debug("调前"+System.currentTimeMillis()+"\0" + dataParams.toString());
			try {
				String url = context.getString(GeneralUtil
						.findStringID("jfmall_http_interface_url"));
				JSONObject result = httpHelper.post(url, context, true, (NameValuePair) dataParams);
				DebugUtil.debug("调后"+System.currentTimeMillis()+"\0" + result.toString());
				if (result != null) {
					// isSuccess and retCode are cast to String, so a reply that carries them as
					// numbers throws ClassCastException and ends in the catch below with arg1 0.
					String isSuccess = (String) result.get("isSuccess");
					if (isSuccess.equals("1")) {
						Gson gson = new Gson();
						//0000 正常
						if (((String) result.get("retCode")).equals("0000")) {
							JSONObject jsonObj = result.getJSONObject("retInfo");
							model = gson.fromJson(jsonObj.toString(),UserModel.class);
							
							//如果回调包中有turnImageList
							List<HomeTurnListItem> turnList = null;
							if(jsonObj.has("turnImageList")) {
								turnList = gson.fromJson(
										((JSONArray)jsonObj.get("turnImageList")).toString(),
										new HomeTurnListTypeToken(this).getType());
							}
							//如果回调包中有floorInfoList
							List<FloorInfoListItem> floorInfoList = null;
							if(jsonObj.has("floorInfoList")) {
								floorInfoList = (ArrayList<FloorInfoListItem>)gson.fromJson(((JSONArray)jsonObj.get("floorInfoList")).toString(),new FloorInfoTypeToken(this).getType());
								//排序
								if(floorInfoList != null) {
									// Each floor's big-kind image list is sorted and initDatas is
									// called before the floor list itself is sorted, so both
									// element types rely on their natural ordering.
									int j= floorInfoList.size();
									for(int i=0;i<j;i++) {
										Collections.sort(floorInfoList.get(i).getBigKindImageList());
										//初始化数据
										floorInfoList.get(i).initDatas();
									}
									
									Collections.sort(floorInfoList);
								}
							}
							//如果回调包中有icanList
							List<ICanSimpleProduct> icanList = null;
							if(jsonObj.has("iCanExchangeWareList")) {
								icanList = gson.fromJson(((JSONArray)jsonObj.get("iCanExchangeWareList")).toString(),new ICanProductTypeToken(this).getType());
							}
							//如果回调包中有scoreList
							List<HomeScoreItem> scoreList = null;
							if(jsonObj.has("scoreInfoList")) {
								scoreList = gson.fromJson(jsonObj.getJSONArray("scoreInfoList").toString(),new HomeScoreTypeToken(this).getType());
							}
							//CACHE 热搜url
							String HotSearchUrl = jsonObj.getString("hotSearchUrl");
							// hotSearchUrl is required: getString above throws when it is absent,
							// before anything has been cached, so no global state changes and
							// INTEL_ERROR with arg1 0 is sent.
							GlobalUtil.getInstance(context).setHotSearchUrl(HotSearchUrl);
							
							//cache icandout更多url
							if(jsonObj.has("iCanExchangeMoreUrl")){
								String icandout = jsonObj.getString("iCanExchangeMoreUrl");
								GlobalUtil.getInstance(context).setiCanExchangeMoreUrl(icandout);
							}
							
							//如果回调包中有categoryList
							List<HomeMenuItem> menuList = null;
							if(jsonObj.has("categoryList")) {
								menuList = gson.fromJson(jsonObj.getJSONArray("categoryList").toString(),new HomeMenuAltTypeToken(this).getType());
							}
							//如果回调包中有 首页活动
							List<HomeActivityItem> acitityList = null;
							// Only the first activity is cached; an empty or missing activityList
							// clears the cached item to null.
							if(jsonObj.has("activityList")) {
								acitityList = gson.fromJson(jsonObj.getJSONArray("activityList").toString(),new HomeActivityAltTypeToken(this).getType());
								//取活动的第一条数据
								if(acitityList.size()>0) {
									GlobalUtil.getInstance(context).setActivityItem(acitityList.get(0));
								}else {
									GlobalUtil.getInstance(context).setActivityItem(null);
								}
							}else {
								GlobalUtil.getInstance(context).setActivityItem(null);
							}
							// Floors, exchangeable wares, scores and menus keep their earlier
							// cached values when the reply omits them, while the carousel list is
							// reset to empty.
							if (floorInfoList != null) {
								GlobalUtil.getInstance(context).getIndexInfo().setFloorInfoListItems(floorInfoList);
							}
							if (turnList != null) {
								GlobalUtil.getInstance(context).getIndexInfo().setTopAdItems(turnList);
							} else {								
								GlobalUtil.getInstance(context).getIndexInfo().setTopAdItems(new ArrayList<HomeTurnListItem>());
							}
							
							if(icanList != null) {
								GlobalUtil.getInstance(context).setIcanProModels(icanList);
							}
							if(scoreList !=null) {
								GlobalUtil.getInstance(context).setHomeScoreItems(scoreList);
							}
							//设置菜单
							if(menuList != null) {
								GlobalUtil.getInstance(context).setHomeMenuItems(menuList);
							}
								
							// The user and the login flag are written after every cache, and only
							// then is what=8 sent.
							GlobalUtil.getInstance(context).user = model;
							GlobalUtil.getInstance(context).is_login = true;
							handler.sendEmptyMessage(8);
						} else {
							
							Message msg = new Message();
							// Error mapping: 1620 and 1001 send INTEL_ERROR, and 1639, 1679 and
							// 1689 send VERTION_ERROR, each with the server msg as obj. Any other
							// code sends INTEL_ERROR with the number in arg1, e.g. retCode "2005"
							// gives arg1 2005. A non-numeric code makes parseInt throw, which ends
							// in the catch with arg1 0.
							if (((String) result.get("retCode")).equals("1620")) {
								lastErrorMsg = (String) result.get("msg");
								msg.what = Global.INTEL_ERROR;
								msg.obj = lastErrorMsg;
								handler.sendMessage(msg);
							} else if (((String) result.get("retCode")).equals("1639")) {
								msg.what = Global.VERTION_ERROR;
								lastErrorMsg = (String) result.get("msg");
								msg.obj = lastErrorMsg;
								handler.sendMessage(msg);
							} else if (((String) result.get("retCode")).equals("1679")) {
								msg.what = Global.VERTION_ERROR;
								lastErrorMsg = (String) result.get("msg");
								msg.obj = lastErrorMsg;
								handler.sendMessage(msg);
							} else if (((String) result.get("retCode")).equals("1689")) {
								msg.what = Global.VERTION_ERROR;
								lastErrorMsg = (String) result.get("msg");
								msg.obj = lastErrorMsg;
								handler.sendMessage(msg);
							} else if (result.getString("retCode").equals("1001")) {
								lastErrorMsg = (String) result.get("msg");
								msg.what = Global.INTEL_ERROR;
								msg.obj = lastErrorMsg;
								handler.sendMessage(msg);
							}else {
								msg.what = Global.INTEL_ERROR;
								msg.arg1 = Integer.parseInt(result.getString("retCode"));
								handler.sendMessage(msg);
							}	
						}
					} else {
						// With isSuccess other than 1, only two codes are singled out: 1001
						// reports the server msg, and 1619 sends an empty what=13. Every other
						// code, 1639 included, goes to the numeric arg1 branch.
						if (((String) result.get("retCode")).equals("1001")) {
							lastErrorMsg = (String) result.get("msg");
							Message msg = new Message();
							msg.what = Global.INTEL_ERROR;
							msg.obj = lastErrorMsg;
							handler.sendMessage(msg);
						} else if (result.getString("retCode").equals("1619")) {
							handler.sendEmptyMessage(13);
						}else {
							Message msg = new Message();
							msg.what = Global.INTEL_ERROR;
							msg.arg1 = Integer.parseInt(result.getString("retCode"));
							handler.sendMessage(msg);
						}
					}
				}
			} catch (Exception e) {
				// Exceptions from the post, the casts, Gson parsing or parseInt land here and are
				// reported as INTEL_ERROR with arg1 0 and no obj.
				Message msg = new Message();
				msg.what = Global.INTEL_ERROR;
				msg.arg1 = 0;
				handler.sendMessage(msg);
			}
			
		}catch (Exception e) {
			// The original exception is rethrown unchanged even when it is checked.
			throw HomeInfoDao.<RuntimeException>sneakyThrow(e);
		}
	}
	
	
	
	/**
	 * Requests the home index data (busicode new_sycx). On retCode 0000 it refreshes the same
	 * caches as ConfirmLoginStatus, except the exchangeable-ware list and its more-URL, leaves the
	 * user and login flag untouched, and returns GlobalUtil's IndexInfo. Every other outcome
	 * returns null: coded errors also send a Handler message, but exceptions are swallowed and
	 * send nothing.
	 */
	public IndexInfoItem getIndexFlowInfos(Context context, Handler handler) {
		HttpRequestHelper httpHelper = new HttpRequestHelper();
		JSONObject json = new JSONObject();
		try {
			json.put(
					"busicode",
					"new_sycx");
			BasicNameValuePair dataParams = new BasicNameValuePair("paramdata", json.toString());
			DebugUtil.debug("调前"+System.currentTimeMillis()+"\0" + dataParams.toString());
			String url = context.getString(GeneralUtil
					.findStringID("jfmall_http_interface_url"));
			JSONObject result = httpHelper.post(url, context, false, (NameValuePair) dataParams);
			
		DebugUtil.debug("调后"+System.currentTimeMillis()+"\0" + result.toString());
		if (result != null) {
			String isSuccess = (String) result.get("isSuccess");
			if (isSuccess.equals("1")) {
				//0000 正常
				if (((String) result.get("retCode")).equals("0000")) {
					Gson gson = new Gson();
					JSONObject jsonObj = result.getJSONObject("retInfo");
					
					// hotSearchUrl is read before any list, so a reply without it throws here,
					// nothing is cached and null is returned without a message.
					String HotSearchUrl = jsonObj.getString("hotSearchUrl");
					GlobalUtil.getInstance(context).setHotSearchUrl(HotSearchUrl);
				
					//如果回调包中有turnList
					List<HomeTurnListItem> turnList = null;
					if(jsonObj.has("turnImageList")) {
						turnList = gson.fromJson(
								((JSONArray)jsonObj.get("turnImageList")).toString(),
								new HomeTurnAltTypeToken(this).getType());
					}
					//如果回调包中有floorInfoList
					List<FloorInfoListItem> floorInfoList = null;
					if(jsonObj.has("floorInfoList")) {
						// Same ordering as ConfirmLoginStatus: per-floor image sort and initDatas
						// first, then the floors themselves are sorted.
						floorInfoList = (ArrayList<FloorInfoListItem>)gson.fromJson(((JSONArray)jsonObj.get("floorInfoList")).toString(),new FloorInfoAltTypeToken(this).getType());
						//排序
						int j= floorInfoList.size();
						for(int i=0;i<j;i++) {
							Collections.sort(floorInfoList.get(i).getBigKindImageList());
							//初始化数据
							floorInfoList.get(i).initDatas();
						}
						
						Collections.sort(floorInfoList);
					}
					//如果回调包中有scoreList
					List<HomeScoreItem> scoreList = null;
					if(jsonObj.has("scoreInfoList")) {
						scoreList = gson.fromJson(jsonObj.getJSONArray("scoreInfoList").toString(),new HomeScoreAltTypeToken(this).getType());
					}
					//如果回调包中有categoryList
					List<HomeMenuItem> menuList = null;
					if(jsonObj.has("categoryList")) {
						menuList = gson.fromJson(jsonObj.getJSONArray("categoryList").toString(),new HomeMenuTypeToken(this).getType());
					}
					//如果回调包中有 首页活动
					List<HomeActivityItem> acitityList = null;
					if(jsonObj.has("activityList")) {
						acitityList = gson.fromJson(jsonObj.getJSONArray("activityList").toString(),new HomeActivityTypeToken(this).getType());
						//取活动的第一条数据
						if(acitityList.size()>0) {
							GlobalUtil.getInstance(context).setActivityItem(acitityList.get(0));
						}else {
							GlobalUtil.getInstance(context).setActivityItem(null);
						}
					}else {
						GlobalUtil.getInstance(context).setActivityItem(null);
					}
					// As in ConfirmLoginStatus, absent floor, score and menu lists keep their
					// cached values, while the carousel falls back to an empty list.
					if (floorInfoList != null) {
						GlobalUtil.getInstance(context).getIndexInfo().setFloorInfoListItems(floorInfoList);
					}
					if (turnList != null) {
						GlobalUtil.getInstance(context).getIndexInfo().setTopAdItems(turnList);
					} else {
						GlobalUtil.getInstance(context).getIndexInfo().setTopAdItems(new ArrayList<HomeTurnListItem>());
					}
					//设置积分区
					if(scoreList !=null) {
						GlobalUtil.getInstance(context).setHomeScoreItems(scoreList);
					}
					//设置菜单
					if(menuList != null) {
						GlobalUtil.getInstance(context).setHomeMenuItems(menuList);
					}
					return GlobalUtil.getInstance(context).getIndexInfo();
				} else {
					
					// Same code-to-message mapping as ConfirmLoginStatus; after sending, execution
					// falls through to return null.
					Message msg = new Message();
					if (((String) result.get("retCode")).equals("1620")) {
						lastErrorMsg = (String) result.get("msg");
						msg.what = Global.INTEL_ERROR;
						msg.obj = lastErrorMsg;
						handler.sendMessage(msg);
					} else if (((String) result.get("retCode")).equals("1639")) {
						msg.what = Global.VERTION_ERROR;
						lastErrorMsg = (String) result.get("msg");
						msg.obj = lastErrorMsg;
						handler.sendMessage(msg);
					} else if (((String) result.get("retCode")).equals("1679")) {
						msg.what = Global.VERTION_ERROR;
						lastErrorMsg = (String) result.get("msg");
						msg.obj = lastErrorMsg;
						handler.sendMessage(msg);
					} else if (((String) result.get("retCode")).equals("1689")) {
						msg.what = Global.VERTION_ERROR;
						lastErrorMsg = (String) result.get("msg");
						msg.obj = lastErrorMsg;
						handler.sendMessage(msg);
					} else if (result.getString("retCode").equals("1001")) {
						lastErrorMsg = (String) result.get("msg");
						msg.what = Global.INTEL_ERROR;
						msg.obj = lastErrorMsg;
						handler.sendMessage(msg);
					}else {
						msg.what = Global.INTEL_ERROR;
						msg.arg1 = Integer.parseInt(result.getString("retCode"));
						handler.sendMessage(msg);
					}	
				}
			} else {
				
				// Unlike ConfirmLoginStatus, a reply with isSuccess other than 1 uses the full
				// mapping here, so 1619 gets no special case and becomes INTEL_ERROR with arg1
				// 1619.
				Message msg = new Message();
				if (((String) result.get("retCode")).equals("1620")) {
					lastErrorMsg = (String) result.get("msg");
					msg.what = Global.INTEL_ERROR;
					msg.obj = lastErrorMsg;
					handler.sendMessage(msg);
				} else if (((String) result.get("retCode")).equals("1639")) {
					lastErrorMsg = (String) result.get("msg");
					msg.what = Global.VERTION_ERROR;
					msg.obj = lastErrorMsg;
					handler.sendMessage(msg);
				} else if (((String) result.get("retCode")).equals("1679")) {
					lastErrorMsg = (String) result.get("msg");
					msg.what = Global.VERTION_ERROR;
					msg.obj = lastErrorMsg;
					handler.sendMessage(msg);
				} else if (((String) result.get("retCode")).equals("1689")) {
					lastErrorMsg = (String) result.get("msg");
					msg.what = Global.VERTION_ERROR;
					msg.obj = lastErrorMsg;
					handler.sendMessage(msg);
				} else if (result.getString("retCode").equals("1001")) {
					lastErrorMsg = (String) result.get("msg");
					msg.what = Global.INTEL_ERROR;
					msg.obj = lastErrorMsg;
					handler.sendMessage(msg);
				}else {
					msg.what = Global.INTEL_ERROR;
					msg.arg1 = Integer.parseInt(result.getString("retCode"));
					handler.sendMessage(msg);
				}
			}
		}
		
		} catch (Exception e) {

		}
		// Reached after every error message and every swallowed exception, including a non-numeric
		// retCode in the fallback branch, which sends no message.
		return null;
	}

	// 原样抛出受检异常,无需在方法上声明
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site, so the compiler accepts throwing a
		// checked exception. The erased cast does nothing at run time, and the RuntimeException
		// return type only lets the caller write throw before the call.
		throw (T) thrown;
	}

}
