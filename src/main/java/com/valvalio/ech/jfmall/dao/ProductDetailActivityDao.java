/*
 * Fetches a product's detail from the mall HTTP interface into a ProductModel, keeps a local
 * browse history in a HistoryDatabase, refreshes the logged-in user and home-page data, and adds a
 * product to the user's collection. Each network method builds a JSON object holding a busicode
 * and sends it as the form parameter "paramdata" to the URL in string resource
 * jfmall_http_interface_url. Failures go to the caller's Handler as Message objects: arg1 holds
 * the server retCode, 6001 when the response is null, or 0 when an exception was caught. Results
 * go either into the returned ProductModel or into the GlobalUtil singleton (user, is_login, index
 * info). The history methods open the database themselves and close it in finally.
 */
package com.valvalio.ech.jfmall.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;

import com.valvalio.ech.jfmall.database.HistoryDatabase;
import com.valvalio.ech.jfmall.entity.FloorInfoListItem;
import com.valvalio.ech.jfmall.entity.ICanSimpleProduct;
import com.valvalio.ech.jfmall.entity.ProductModel;
import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.utils.Global;
import com.valvalio.ech.jfmall.utils.HttpRequestHelper;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.ipu.util.DebugUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailActivityDao {
	/**
	 * Set by getProductParameter and ConfirmLoginStatus to the Context they were given; the
	 * methods themselves read their parameter, not this field.
	 */
	Context context;
	/**
	 * Server "msg" text from the most recent error reply; each error branch overwrites it and also
	 * sends it as m.obj.
	 */
	String lastMessage;

	// 从接口获取产品参数
	public ProductModel getProductParameter(Context context,
			final Handler handler, String product_id) {
		this.context = context;
		ProductModel productModel = null;
		// Returned partly filled on success. If isSuccess is "1" but retCode is not "0000", no
		// branch runs, so the caller gets this empty model and no handler message.
		productModel = new ProductModel();
		JSONObject jsonObject = new JSONObject();
		try {
			HttpRequestHelper client = new HttpRequestHelper();
			JSONObject clientJson = new JSONObject();
			clientJson.put("wareId", product_id);
			clientJson.put("switchPara", "1");
			clientJson.put("busicode", "lpxqym");
			NameValuePair valuePair = new BasicNameValuePair("paramdata",
					clientJson.toString());
			DebugUtil.debug("调前" + System.currentTimeMillis() + "\0"
					+ valuePair.toString());
			jsonObject = client.post(context.getString(GeneralUtil.findStringID("jfmall_http_interface_url")), context, false,
					valuePair);
			DebugUtil.debug("调后" + System.currentTimeMillis() + "\0"
					+ jsonObject);
			if (jsonObject != null) {
				// 判断是否调用接口成功，是否有返回值
				if (((String) jsonObject.get("isSuccess")).equals("1")) {
					if (jsonObject.getString("retCode").equals("0000")) {
						JSONObject retInfo = (JSONObject) jsonObject
								.get("retInfo");
						// Every getString, getBoolean, getInt and getJSONObject call below throws
						// when its key is missing. A reply lacking any required field therefore
						// ends in the outer catch, which sends INTEL_ERROR with arg1 0 and returns
						// null.
						productModel.setProduct_id(retInfo.getString("wareId"));
						productModel.setProduct_code(retInfo
								.getString("wareCode"));
						productModel.setProduct_name(retInfo
								.getString("wareName"));
						JSONArray provinces = null;
						if (retInfo.has("provinces")) {
							provinces = (JSONArray) retInfo.get("provinces");
							// A non-empty provinces array is read as exactly three inner arrays:
							// index 0 the limit list, 1 the sold list, 2 the in-stock list. With
							// only one or two entries, getJSONArray throws and the outer catch
							// handles it.
							if (provinces.length() > 0) {
								productModel
										.setLimitProvince(getListFromJasoArray(provinces
												.getJSONArray(0)));
								productModel.setSoldProvince(getListFromJasoArray(provinces
										.getJSONArray(1)));
								productModel
										.setInStockProvince(getListFromJasoArray(provinces
												.getJSONArray(2)));
							}

						}

						// 金钻会员、金卡会员、银卡会员积分
						productModel.setGIntegral(retInfo
								.getString("gCurValue"));
						productModel.setMIntegral(retInfo
								.getString("mCurValue"));
						productModel.setEIntegral(retInfo
								.getString("eCurValue"));
						// 原积分与产品说明
						productModel.setOriginalIntegral(retInfo
								.getString("wareIntegralValue"));
						productModel.setSpecification(retInfo
								.getString("importantDesc"));
						// 产品图片数组
						JSONArray pics = (JSONArray) retInfo
								.get("wareImages");
						// 产品配送方式
						productModel.setDeliverType(retInfo
								.getString("deliverType"));
						// 是否展示数量输入
						productModel
								.setShowQuantity(retInfo
										.getString("isShowOrderQuantity")
										.equals("false") ? false : true);
						// 是否可手机兑换
						productModel
								.setCanMobileExchange(retInfo
										.getString("canMobileExchange")
										.equals("false") ? false : true);
						// 是否显示短信兑换
						productModel.setIsViewSMSExchange(retInfo
								.getBoolean("viewSMSExchange"));
						// 移动用户第三方兑换编码
						productModel.setExchangeCode(retInfo
								.getString("mobileExchangeCode"));
						// 是否需要登陆客户端
						productModel.setClientChannel(retInfo
								.getString("isClientChannel").equals("1"));
						// 个人信息省份编码
						productModel.setProvinceCode(retInfo
								.getString("provinceCode"));
						// 是否为直接兑换产品或预约产品
						productModel.setDirectExchangeInfo(retInfo
								.getString("isDirectExchangeWare"));
						// 上下架状态
						productModel.setProduct_state_s(retInfo
								.getString("wareStatus"));
						// 是否有提示描述框
						productModel.setExistDesc(retInfo.getBoolean("isExistDesc"));
						// 产品支持的手机品牌
						productModel.setWareSupportBrand(retInfo.getJSONArray("wareSupportBrand").toString());
						// reconfirmContent is required only when isExistDesc is true; otherwise it
						// is left unset.
						if(retInfo.getBoolean("isExistDesc")){
							productModel.setReconfirmContent(retInfo.getString("reconfirmContent"));
						}
						// 是否显示制定配送方式文字
						productModel.setShowDeContent(retInfo.getBoolean("isShowDeContent"));
						// deliverContent is required only when isShowDeContent is true.
						if(retInfo.getBoolean("isShowDeContent")){
							productModel.setDeliverContent(retInfo.getString("deliverContent"));
						}
						// 平均分（百分数）
						productModel.setWareGradeScore(retInfo
								.getString("avgScore"));
						// 星级评论情况
						productModel
								.setPersons(retInfo.getString("persons"));
						// 是否是虚拟产品
						productModel.setWareStorageType(retInfo
								.getString("wareStorageType"));
						// 配送费用
						JSONObject deliverFeeIntegralDTO = retInfo
								.getJSONObject("deliverFeeIntegralDTO");
						// When provinceCode is present, cityCode and countyCode must be present
						// too. When it is absent, they are not read and the fixed default codes
						// below are used.
						if (deliverFeeIntegralDTO.has("provinceCode")) {
							productModel
									.setDeliverProviceCode(deliverFeeIntegralDTO
											.getString("provinceCode"));
							productModel
									.setDeliverCityCode(deliverFeeIntegralDTO
											.getString("cityCode"));
							productModel
									.setDeliverAreaCode(deliverFeeIntegralDTO
											.getString("countyCode"));
						} else {
							// 若没有配送省份则使用默认地区
							productModel.setDeliverProviceCode("ah");
							productModel.setDeliverCityCode("556");
							productModel.setDeliverAreaCode("55606");
						}
						// integralValue is read in both branches, so it is required whatever the
						// region.
						productModel.setDeliverFee(deliverFeeIntegralDTO
								.getString("integralValue"));
						// Only the exact string "1" counts as true here; "true" or "01" give
						// false.
						productModel.setCanAddSC(retInfo.getString(
								"canAddSC").equals("1"));
						// 金钻会员专享、金卡会员专享、银卡会员专享
						productModel.setHasVipIntegral(retInfo.getString(
								"isVipIntegral").equals("1"));
						// The three tier values are read, and so required, only when isVipIntegral
						// is "1".
						if (retInfo.getString("isVipIntegral").equals("1")) {
							productModel
									.setGDiamondValue(retInfo
											.getString("gDiamondValue"));
							productModel
									.setGGoldenValue(retInfo
											.getString("gGoldenValue"));
							productModel.setGSilverValue(retInfo
									.getString("gSilverValue"));
						}
						// 购物车产品数量
						productModel.setShoppingCartCount(retInfo
								.getInt("scCount"));

						// 构造图片数组，通过获取图片名称路径+外部地址头组成地址
						ajustImageUrl(context, pics, productModel);
						
						// 是否可以收藏
						productModel.setCanCollect(retInfo.getBoolean("canCollect"));
						
						// 支付方式
						productModel.setPayType(retInfo.getString("payType"));
					}
				} else {
					// isSuccess is not "1". retCode 1001 sends INTEL_ERROR with the server msg,
					// while 1639, 1679 and 1689 send VERTION_ERROR with msg. Any other code goes
					// in arg1: "2001" gives INTEL_ERROR, arg1 2001, obj null. A non-numeric
					// retCode makes parseInt throw before sending, so the catch reports it
					// instead.
					Message m = new Message();
					if (((String) jsonObject.get("retCode")).equals("1001")) {
						lastMessage = (String) jsonObject.get("msg");
						m.what = Global.INTEL_ERROR;
						m.obj = lastMessage;
						handler.sendMessage(m);
						productModel = null;
					} else if (((String) jsonObject.get("retCode"))
							.equals("1639")) {
						lastMessage = (String) jsonObject.get("msg");
						m.what = Global.VERTION_ERROR;
						m.obj = lastMessage;
						handler.sendMessage(m);
						productModel = null;
					} else if (((String) jsonObject.get("retCode"))
							.equals("1679")) {
						lastMessage = (String) jsonObject.get("msg");
						m.what = Global.VERTION_ERROR;
						m.obj = lastMessage;
						handler.sendMessage(m);
						productModel = null;
					} else if (((String) jsonObject.get("retCode"))
							.equals("1689")) {
						lastMessage = (String) jsonObject.get("msg");
						m.what = Global.VERTION_ERROR;
						m.obj = lastMessage;
						handler.sendMessage(m);
						productModel = null;
					} else {
						m.what = Global.INTEL_ERROR;
						m.arg1 = Integer.parseInt(jsonObject
								.getString("retCode"));
						handler.sendMessage(m);
						productModel = null;
					}
				}
			} else {
				// No response object: reported as INTEL_ERROR with the fixed code 6001.
				Message m = new Message();
				m.what = Global.INTEL_ERROR;
				m.arg1 = 6001;
				handler.sendMessage(m);
				productModel = null;
			}
		} catch (Exception e) {
			// Any exception while posting or parsing gives INTEL_ERROR with arg1 0, and the method
			// returns null.
			Message m = new Message();
			m.what = Global.INTEL_ERROR;
			m.arg1 = 0;
			handler.sendMessage(m);
			productModel = null;
		}
		return productModel;

	}

	/**
	 * 获取json数组中第一层的数据
	 */
	public List<String> getListFromJasoArray(JSONArray array) {
		// Entries that getString cannot return are logged and skipped, so the list can be shorter
		// than the array. Order is kept, and an empty array gives an empty list.
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < array.length(); i++) {
			try {
				list.add(array.getString(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	/**
	 * 组装图片地址
	 */
	public void ajustImageUrl(Context context, JSONArray array,
			ProductModel proModel) {
		// An empty image array leaves out_pic_list and mainImageIndex as they were on the model.
		if (array.length() > 0) {
			JSONObject obj = null;
			ArrayList<String> fileNames = new ArrayList<String>();
			for (int i = 0; i < array.length(); i++) {
				try {
					obj = array.getJSONObject(i);
					// Each URL is the prefix from string resource jfmall_pic_address_head followed
					// by fileName, so fileName "a.jpg" becomes that prefix plus "a.jpg".
					fileNames
							.add(context.getString(GeneralUtil.findStringID("jfmall_pic_address_head"))
									+ obj.getString("fileName"));
					// If several entries are flagged "1", the last one wins. If none is,
					// mainImageIndex is not set here.
					if ("1".equals(obj.getString("isMainPic"))) {
						proModel.setMainImageIndex(i);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			proModel.setOut_pic_list(fileNames);
		}
	}

	/**
	 * 浏览记录操作
	 */
	public void addToHistory(HistoryDatabase history, ProductModel product) {
		// Opened per call and closed, together with the helper, in finally. Callers therefore pass
		// a HistoryDatabase that may already have been closed by an earlier call.
		SQLiteDatabase db = history.getWritableDatabase();
		Cursor cursor = null;

		// Each row stores the local time of this call as its browsetime.
		String currTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date(System.currentTimeMillis()));
		JSONObject object = new JSONObject();
		try {
			object.put("product_id", product.getProduct_id());
			object.put("product_code", product.getProduct_code());
			object.put("product_name", product.getProduct_name());
			// Reads out_pic_list at mainImageIndex. If that throws, the exception is printed in
			// the catch and no row is inserted.
			object.put("imageurl",
					product.getOut_pic_list().get(product.getMainImageIndex()));
			object.put("oprice", product.getOriginalIntegral());
			object.put("gprice", product.getGIntegral());
			object.put("mprice", product.getMIntegral());
			object.put("eprice", product.getEIntegral());
			object.put("package", product.getiSpackagePostal());
			object.put("browsetime", currTime);
			// A product already in history is deleted and inserted again. This refreshes its
			// browsetime rather than adding a second row, so the count does not grow.
			if (history.checkExsit(db, "history", "product_id",
					object.getString("product_id"))) {
				history.delete(db, "history", "product_id",
						object.getString("product_id"));
				history.insert(db, "history", object);
			} else {
				// Keeps at most 20 rows. With 20 or more, the first row returned by getHistory
				// with "asc" is deleted before inserting, so 20 rows become 19 and then 20 again.
				long num = history.getCount(db, "history");
				// 限定浏览记录保存最大数目为20
				if (num >= 20) {
					cursor = history.getHistory(db, "history", "asc");
					if (cursor.moveToFirst()) {
						history.delete(db, "history", "product_id", cursor
								.getString(cursor.getColumnIndex("product_id")));
					}
				}
				history.insert(db, "history", object);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The cursor is closed before the database and helper it was read from.
			if (cursor != null) {
				cursor.close();
			}
			db.close();
			history.close();
		}
	}

	/**
	 * 获取历史浏览记录
	 */
	public ArrayList<ProductModel> getHistory(HistoryDatabase history) {
		// Only product_id, product_name and imageurl are read back. The other stored fields, such
		// as prices, stay at ProductModel defaults.
		SQLiteDatabase db = history.getWritableDatabase();
		ArrayList<ProductModel> proList = new ArrayList<ProductModel>();
		Cursor cursor = null;
		try {
			cursor = history.getHistoryForProDetail(db, "history");
			if (cursor != null) {
				while (cursor.moveToNext()) {
					ProductModel pro = new ProductModel();
					pro.setProduct_id(cursor.getString(cursor
							.getColumnIndex("product_id")));
					pro.setProduct_name(cursor.getString(cursor
							.getColumnIndex("product_name")));
					pro.setOut_product_pic(cursor.getString(cursor
							.getColumnIndex("imageurl")));
					proList.add(pro);
				}
			}
		} catch (Exception e) {
			// 出错时返回已读取的记录
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			db.close();
			history.close();
		}
		return proList;
	}

	/**
	 * 确认登录状态
	 */
	public void ConfirmLoginStatus(Context context, final Handler handler,
			String mobileNumber) {
		// Exceptions thrown while building the request, before the inner try, reach this outer
		// catch. So do Errors from anywhere. rethrow passes them on unchanged instead of reporting
		// them to the handler.
		try {
			this.context = context;
			// Replaced by the parsed user only on success. The global user is written only on that
			// path.
			UserModel user = new UserModel();
			JSONObject jsonObject = null;
			HttpRequestHelper client = new HttpRequestHelper();
			JSONObject clientJson = new JSONObject();
			clientJson.put("busicode", "hqyhxx");
			clientJson.put("userMobile", mobileNumber);
			clientJson.put("flag", "1");
			NameValuePair valuePair = new BasicNameValuePair("paramdata",
					clientJson.toString());
			DebugUtil.debug("调前" + System.currentTimeMillis() + "\0"
					+ valuePair.toString());
			try {
				jsonObject = client.post(context.getString(GeneralUtil.findStringID("jfmall_http_interface_url")), context, true,
						valuePair);
				DebugUtil.debug("调后" + System.currentTimeMillis() + "\0"
						+ jsonObject);
				if (jsonObject != null) {
					// 判断是否调用接口成功，是否有返回值
					if (((String) jsonObject.get("isSuccess")).equals("1")) {
						Gson mper = new Gson();
						if (jsonObject.getString("retCode").equals("0000")) {
							JSONObject userObject = jsonObject
									.getJSONObject("retInfo");
							// Gson maps the fields of retInfo onto a UserModel by name.
							user = mper.fromJson(userObject.toString(),
									UserModel.class);
							List list = null;
							// Each TurnImageListType, FloorInfoListType and
							// ICanExchangeWareListType instance supplies the generic list Type
							// that Gson needs to build typed lists.
							if (userObject.has("turnImageList")) {
								JSONArray array = (JSONArray) userObject
										.get("turnImageList");
								list = mper.fromJson(array.toString(),
										new TurnImageListType(this).getType());
							}
							List<FloorInfoListItem> fList = null;
							if (userObject.has("floorInfoList")) {
								JSONArray floorArray = (JSONArray) userObject
										.get("floorInfoList");
								fList = mper
										.fromJson(floorArray.toString(),
												new FloorInfoListType(this)
														.getType());
								// Each floor's big-kind image list is sorted, then initDatas runs,
								// then the floors themselves are sorted. Collections.sort requires
								// these elements to be Comparable.
								if (fList != null) {
									for (int i = 0; i < fList.size(); i++) {
										Collections.sort(fList.get(i)
												.getBigKindImageList());
										fList.get(i).initDatas();
									}
									Collections.sort(fList);
								}
							}
							List<ICanSimpleProduct> iCanlList = null;
							if (userObject
									.has("iCanExchangeWareList")) {
								JSONArray wareArray = (JSONArray) userObject
										.get("iCanExchangeWareList");
								iCanlList = mper.fromJson(wareArray.toString(),
										new ICanExchangeWareListType(this)
												.getType());
							}
							// Each global list is replaced only when its key was present, so
							// missing lists keep their previous global values.
							if (fList != null) {
								GlobalUtil.getInstance(context)
										.getIndexInfo()
										.setFloorInfoListItems(fList);
							}
							if (list != null) {
								GlobalUtil.getInstance(context).getIndexInfo()
										.setTopAdItems(list);
							}
							if(iCanlList != null){
								GlobalUtil.getInstance(context).setIcanProModels(iCanlList);
							}
							// The user and login flag are set after the home-page lists are
							// stored.
							GlobalUtil.getInstance(context).user = user;
							GlobalUtil.getInstance(context).is_login = true;
						}
					} else if (((String) jsonObject.get("retCode"))
							.equals("1001")) {
						lastMessage = (String) jsonObject.get("msg");
						Message m = new Message();
						m.what = 27;
						m.obj = lastMessage;
						handler.sendMessage(m);
					} else {
						Message m = new Message();
						m.what = 27;
						m.arg1 = Integer.parseInt(jsonObject
								.getString("retCode"));
						handler.sendMessage(m);
					}
				} else {
					// Null response: what 27 with the fixed code 6001.
					Message m = new Message();
					m.what = 27;
					m.arg1 = 6001;
					handler.sendMessage(m);
				}
			} catch (Exception e) {
				Message m = new Message();
				m.what = 27;
				m.arg1 = 0;
				handler.sendMessage(m);
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * 添加收藏
	 */
	public void addToCollection(Context context, final Handler handler,
			String proID,String brands) {
		try {
			JSONObject jsonObject = null;
			HttpRequestHelper client = new HttpRequestHelper();
			JSONObject clientJson = new JSONObject();
			// brands must be JSON array text. A parse failure here, or a null global user on the
			// next lines, happens outside the inner try, so it is rethrown to the caller rather
			// than reported to the handler.
			JSONArray array = new JSONArray(brands);
			clientJson.put("busicode", "tjsc");
			clientJson.put("mobileBrand", GlobalUtil.getInstance(context).user.getWareBrand());
			clientJson.put("wareSupportBrand", array);
			clientJson.put("wareId", proID);
			NameValuePair valuePair = new BasicNameValuePair("paramdata",
					clientJson.toString());
			DebugUtil.debug("调前" + System.currentTimeMillis() + "\0"
					+ valuePair.toString());
			try {
				jsonObject = client.post(context.getString(GeneralUtil.findStringID("jfmall_http_interface_url")), context, true,
						valuePair);
				DebugUtil.debug("调后" + System.currentTimeMillis() + "\0"
						+ jsonObject);
				if (jsonObject != null) {
					// 判断是否已登录
					if (jsonObject.getString("isLogin").equals("ok")) {
						Gson mper = new Gson();
						// When isHasUserInfo is "1", the global user is refreshed first.
						if ((jsonObject.getString("isHasUserInfo").equals("1"))) {
							// 如果有userinfo才保存
							JSONObject userInfo = jsonObject
									.getJSONObject("userInfo");
							// An isSuccess not ending in "1" sends INTEL_ERROR with msg and
							// returns before the collection result is looked at.
							if (!userInfo.getString("isSuccess").endsWith("1")) {
								lastMessage = (String) userInfo.get("msg");
								Message m = new Message();
								m.what = Global.INTEL_ERROR;
								m.obj = lastMessage;
								handler.sendMessage(m);
								return;
							} else {
								UserModel user = mper.fromJson(
										userInfo.toString(), UserModel.class);
								GlobalUtil.getInstance(context).user = user;
								GlobalUtil.getInstance(context).is_login = true;
							}
						}
						// Success with "0000" sends empty message 16. Success with any other
						// retCode sends nothing.
						if (((String) jsonObject.get("isSuccess")).equals("1")) {
							if(jsonObject.getString("retCode").equals("0000")){
								handler.sendEmptyMessage(16);
							}
						} else if (((String) jsonObject.get("retCode"))
								.equals("1001")) {
							lastMessage = (String) jsonObject.get("msg");
							Message m = new Message();
							m.what = 29;
							m.obj = lastMessage;
							handler.sendMessage(m);
						} else {
							Message m = new Message();
							m.what = 29;
							m.arg1 = Integer.parseInt(jsonObject
									.getString("retCode"));
							handler.sendMessage(m);
						}
					} else if(((String) jsonObject.get("retCode"))
							.equals("2335")){
						Message m = new Message();
						m.what = 29;
						m.arg1 = Integer.parseInt(jsonObject
								.getString("retCode"));
						handler.sendMessage(m);
					}else {
						handler.sendEmptyMessage(Global.CONNECTION_OUTTIME);
					}
				} else {
					// Null response: what 29 with the fixed code 6001.
					Message m = new Message();
					m.what = 29;
					m.arg1 = 6001;
					handler.sendMessage(m);
				}
			} catch (Exception e) {
				Message m = new Message();
				m.what = 29;
				m.arg1 = 0;
				handler.sendMessage(m);
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	// 不声明即重新抛出受检异常
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// At call sites T is inferred as RuntimeException, so the compiler accepts rethrowing
		// checked exceptions without a throws clause. The cast is erased, so the original
		// Throwable propagates unchanged. The method never returns; writing "throw rethrow(e)"
		// only tells the compiler that the path ends.
		throw (T) thrown;
	}

}
