/*
 * Fetches pages of product listings from one HTTP interface and turns them into ProductModel
 * lists. Each public method builds a JSON request whose busicode picks the query, sends it as the
 * single form field paramdata to the URL in the jfmall_http_interface_url string resource, and
 * walks the JSON reply. A reply with retCode 0000 yields the list as the return value. Empty
 * pages, server error codes and failures are reported instead as Message objects sent to the
 * caller's Handler, and the return is then an empty list or null depending on the path. The first
 * two methods also read login data from the reply and store a refreshed UserModel in the
 * GlobalUtil singleton.
 */
package com.valvalio.ech.jfmall.dao;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.valvalio.ech.jfmall.entity.ProductModel;
import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.utils.Global;
import com.valvalio.ech.jfmall.utils.HttpRequestHelper;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.ipu.util.DebugUtil;
import com.valvalio.ech.jfmall.view.widget.LoadingDialog;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fields below are overwritten by every call, so one instance used by several threads at once
 * would mix the context and message of different requests.
 */
public class ProductActivityDao {
	/**
	 * Set to the caller's Context at the start of each fetch method; the method bodies read the
	 * parameter of the same name, which shadows this field.
	 */
	Context context;
	/**
	 * Holds the last server-supplied error text taken from a msg field, and keeps it after the
	 * Message carrying it has been sent.
	 */
	String message;
	LoadingDialog dialog;

	public ProductActivityDao() {

	}

	/**
	 * 获取本地商品列表
	 * 
	 * @param context
	 * @param handler
	 * @param index
	 *            :页码
	 * @param sortColumn
	 *            :排序字段
	 * @param user
	 *            :用户信息
	 * @param sortWay
	 *            :排序方式
	 * @param pageNo
	 *            :每页显示几个
	 * @return
	 */
	public ArrayList<ProductModel> getLocalProductList(Context context,
			Handler handler, int index, String sortColumn, UserModel user,
			String sortWay, int pageNo) {// 获取商品
		this.context = context;
		// Starts empty rather than null, so the paths that only send a Handler message without
		// resetting it (an empty 0001 page, a failed login) still return an empty list.
		ArrayList<ProductModel> products = new ArrayList<ProductModel>();
		NameValuePair pair;
		String resultString;// 返回值
		String isLogin;// 判断登录是否成功
		String isHasUserInfo;
		String isSuccess;
		String retCode;
		HttpRequestHelper mainHttpClient;
		JSONObject result;
		JSONArray array;
		try {
			mainHttpClient = new HttpRequestHelper();
			// The JSON pageNo key carries index, the page number, while pageNum carries the
			// method's pageNo argument, the page size; swapping them would request the wrong page.
			JSONObject json = new JSONObject();
			// A null user throws here and ends in the catch block, which reports INTEL_ERROR with
			// arg1 0 and returns null.
			json.put("userScore", user.getUserScore());
			json.put("wareBrand", user.getWareBrand());
			json.put("sortColumn", sortColumn);
			json.put("pageNo", index);
			json.put("sortWay", sortWay);
			json.put("pageNum", pageNo);
			json.put("busicode", "bdlp");

			// The whole JSON text travels as the value of this one form field, so the server reads
			// every option, including busicode, from it.
			pair = new BasicNameValuePair("paramdata", json.toString());

			DebugUtil.debug("调前" + System.currentTimeMillis() + "\0" + pair.toString());

			// The third argument is true here and in getMyOwnProductList and false in the three
			// catalogue queries below; a null result is handled at the end of the outer if.
			result = mainHttpClient.post(context.getString(GeneralUtil.findStringID("jfmall_http_interface_url")), context, true, pair);
			DebugUtil.debug("调后22222" + System.currentTimeMillis() + "\0" + result);

			if (result != null) {
				// isLogin must equal ok before any user or product data is read; getString throws
				// if the key is missing, which lands in the catch.
				isLogin = result.getString("isLogin");
				if (isLogin.equals("ok")) {// 登录成功
					Gson mapper = new Gson();
					isHasUserInfo = result.getString("isHasUserInfo");
					// When the reply carries user data, that data is checked and copied into the
					// app-wide GlobalUtil state before the product part is examined.
					if (isHasUserInfo.equals("1")) {

						JSONObject userInfo = result.getJSONObject("userInfo");
						// 判断用户信息查询是否成功。
						isSuccess = userInfo.getString("isSuccess");
						// endsWith accepts any value whose last character is 1, such as 1 or 01;
						// anything else ends the whole call with the server's msg as the Message
						// obj and a null result, even if products were returned.
						if (!isSuccess.endsWith("1")) {
							message = (String) userInfo.get("msg");
							Message myMessage = new Message();
							myMessage.what = Global.INTEL_ERROR;
							myMessage.obj = message;
							handler.sendMessage(myMessage);
							return null;
						}

						String userInfoString = userInfo.toString();

						// Gson maps the userInfo JSON fields onto UserModel by name; the new
						// object replaces the stored user and the session is marked logged in,
						// while the user argument passed to this method is not changed.
						UserModel mainateuser = mapper.fromJson(userInfoString,
								UserModel.class);
						GlobalUtil.getInstance(context).user = mainateuser;
						GlobalUtil.getInstance(context).is_login = true;
					}
					// The cast assumes isSuccess is a JSON string; a numeric value makes get
					// return a Number, the cast throws ClassCastException and the catch reports
					// arg1 0.
					resultString = (String) result.get("isSuccess");// 返回成功与否
					if (resultString.equals("1")) {// 成功
						retCode = (String) result.get("retCode");// 返回码
						// 0000 means data: each element of retInfo becomes one ProductModel and
						// the list is returned at once, empty if the array is empty.
						if (retCode.equals("0000")) {
							array = (JSONArray) result.get("retInfo");
							for (int i = 0; i < array.length(); i++) {
								JSONObject jsonObject = array.getJSONObject(i);
								ProductModel model = new ProductModel();
								model.setProduct_id(jsonObject
										.getString("wareId"));
								model.setProduct_name(jsonObject
										.getString("wareName"));
								// The picture URL is the jfmall_pic_address_head string resource
								// with mainPicFile appended, for example head H/ and file a.jpg
								// give H/a.jpg.
								model.setOut_product_pic(context
										.getString(GeneralUtil
												.findStringID("jfmall_pic_address_head"))
										+ jsonObject.getString("mainPicFile"));
								model.setIntroc_short(jsonObject
										.getString("funcDesc"));

								model.setGIntegral(jsonObject
										.getString("gCurValue"));
								model.setMIntegral(jsonObject
										.getString("mCurValue"));
								model.setEIntegral(jsonObject
										.getString("eCurValue"));
								model.setOriginalIntegral(jsonObject
										.getString("wareIntegralValue"));
								// DeliverFee is filled from the integralValue key.
								model.setDeliverFee(jsonObject
										.getString("integralValue"));
								model.setDeliverProviceName(jsonObject
										.getString("provinceName"));
								model.setiSpackagePostal(jsonObject
										.getString("iSpackagePostal"));

								products.add(model);
							}
							return products;
						} else if (retCode.equals("0001")) {
							// 0001 is an empty page: page 1 sends NO_INFO, later pages send
							// nothing, and the empty list is returned. Any other retCode under
							// isSuccess 1 also sends no message and returns the empty list.
							if (index == 1) {
								handler.sendEmptyMessage(Global.NO_INFO);
							}

						}

					} else {
						retCode = (String) result.get("retCode");// 返回码
						// 1001 carries readable text in msg, sent as obj; any other code is sent
						// as a number in arg1, so a non-numeric retCode makes parseInt throw and
						// the catch sends arg1 0 instead. Both branches return null.
						if (retCode.equals("1001")) {
							message = (String) result.get("msg");
							Message myMessage = new Message();
							myMessage.what = Global.INTEL_ERROR;
							myMessage.obj = message;
							handler.sendMessage(myMessage);
							products = null;
						} else {
							products = null;
							Message myMessage = new Message();
							myMessage.what = Global.INTEL_ERROR;
							myMessage.arg1 = Integer.parseInt(result
									.getString("retCode"));
							handler.sendMessage(myMessage);
						}
					}

				} else {

					// Not logged in: 2335 is passed on as arg1, every other code becomes
					// CONNECTION_OUTTIME, and in both cases the empty list, not null, is returned.
					String retCode2 = (String) result.get("retCode");// 返回码
					if (retCode2.equals("2335")) {
						Message myMessage = new Message();
						myMessage.what = Global.INTEL_ERROR;
						myMessage.arg1 = Integer.parseInt(result
								.getString("retCode"));
						handler.sendMessage(myMessage);
					} else {
						handler.sendEmptyMessage(Global.CONNECTION_OUTTIME);
					}
				}
			} else {
				// No reply at all is reported as INTEL_ERROR with arg1 6001, a code set here
				// rather than read from the server, and null is returned.
				products = null;
				Message myMessage = new Message();
				myMessage.what = Global.INTEL_ERROR;
				myMessage.arg1 = 6001;
				handler.sendMessage(myMessage);
			}

		} catch (Exception e) {
			// Any exception from JSON access, a cast, parseInt or the post call ends here with
			// INTEL_ERROR, arg1 0 and a null result.
			products = null;
			Message myMessage = new Message();
			myMessage.what = Global.INTEL_ERROR;
			myMessage.arg1 = 0;
			handler.sendMessage(myMessage);
		}
		return products;
	}

	/**
	 * 获取我的商品列表
	 * 
	 * @param context
	 * @param handler
	 * @param index
	 *            :页码
	 * @param sortColumn
	 *            :排序字段
	 * @param user
	 *            :用户信息
	 * @param sortWay
	 *            :排序方式
	 * @param pageNo
	 *            :每页显示几个
	 * @return
	 */
	public ArrayList<ProductModel> getMyOwnProductList(Context context,
			Handler handler, int index, String sortColumn, UserModel user,
			String sortWay, int pageNo) {// 获取商品
		// Follows the same request and reply handling as getLocalProductList, so a change to the
		// reply format usually has to be made in both places.
		this.context = context;
		ArrayList<ProductModel> products = new ArrayList<ProductModel>();
		NameValuePair pair;
		String resultString;// 返回值
		String isLogin;// 判断登录是否成功
		String isHasUserInfo;
		String isSuccess;
		String retCode;
		HttpRequestHelper mainHttpClient;
		JSONObject result;
		JSONArray array;
		try {
			mainHttpClient = new HttpRequestHelper();
			JSONObject json = new JSONObject();
			json.put("userScore", user.getUserScore());
			json.put("wareBrand", user.getWareBrand());
			json.put("sortColumn", sortColumn);
			json.put("pageNo", index);
			json.put("sortWay", sortWay);
			json.put("pageNum", pageNo);
			// wndhlp is the only request value that differs from getLocalProductList; the paging
			// keys keep the same swap, with pageNo holding the page index.
			json.put("busicode", "wndhlp");

			pair = new BasicNameValuePair("paramdata", json.toString());

			DebugUtil.debug("调前" + System.currentTimeMillis() + "\0" + pair.toString());

			result = mainHttpClient.post(context.getString(GeneralUtil.findStringID("jfmall_http_interface_url")), context, true, pair);
			DebugUtil.debug("调后111111" + System.currentTimeMillis() + "\0" + result);

			if (result != null) {
				isLogin = result.getString("isLogin");
				if (isLogin.equals("ok")) {// 登录成功
					Gson mapper = new Gson();
					isHasUserInfo = result.getString("isHasUserInfo");
					if (isHasUserInfo.equals("1")) {

						JSONObject userInfo = result.getJSONObject("userInfo");
						// 判断用户信息查询是否成功。
						isSuccess = userInfo.getString("isSuccess");
						// A failed user lookup stops here with a null result before any product
						// data is read.
						if (!isSuccess.endsWith("1")) {
							message = (String) userInfo.get("msg");
							Message myMessage = new Message();
							myMessage.what = Global.INTEL_ERROR;
							myMessage.obj = message;
							handler.sendMessage(myMessage);
							return null;
						}

						String userInfoString = userInfo.toString();

						UserModel mainateuser = mapper.fromJson(userInfoString,
								UserModel.class);
						// Overwrites the app-wide user, so a UserModel captured earlier by a
						// caller no longer matches the stored one.
						GlobalUtil.getInstance(context).user = mainateuser;
						GlobalUtil.getInstance(context).is_login = true;
					}

					resultString = (String) result.get("isSuccess");// 返回成功与否
					if (resultString.equals("1")) {// 成功
						retCode = (String) result.get("retCode");// 返回码
						if (retCode.equals("0000")) {
							array = (JSONArray) result.get("retInfo");
							for (int i = 0; i < array.length(); i++) {
								JSONObject jsonObject = array.getJSONObject(i);
								ProductModel model = new ProductModel();
								model.setProduct_id(jsonObject
										.getString("wareId"));
								model.setProduct_name(jsonObject
										.getString("wareName"));

								model.setOut_product_pic(context
										.getString(GeneralUtil
												.findStringID("jfmall_pic_address_head"))
										+ jsonObject.getString("mainPicFile"));

								model.setIntroc_short(jsonObject
										.getString("funcDesc"));

								model.setGIntegral(jsonObject
										.getString("gCurValue"));
								model.setMIntegral(jsonObject
										.getString("mCurValue"));
								model.setEIntegral(jsonObject
										.getString("eCurValue"));
								model.setOriginalIntegral(jsonObject
										.getString("wareIntegralValue"));
								model.setDeliverFee(jsonObject
										.getString("integralValue"));
								model.setDeliverProviceName(jsonObject
										.getString("provinceName"));
								model.setiSpackagePostal(jsonObject
										.getString("iSpackagePostal"));

								products.add(model);
							}
							return products;
						} else if (retCode.equals("0001")) {
							// Unlike getLocalProductList, pages after the first send NO_MORE_INFO;
							// both cases return the empty list.
							if (index == 1) {
								handler.sendEmptyMessage(Global.NO_INFO);
							} else {
								handler.sendEmptyMessage(Global.NO_MORE_INFO);
							}

						}

					} else {
						retCode = (String) result.get("retCode");// 返回码
						// Every non-success reply returns null from this method; only 1001
						// supplies text, the rest send the code in arg1.
						if (retCode.equals("1001")) {
							message = (String) result.get("msg");
							Message myMessage = new Message();
							myMessage.what = Global.INTEL_ERROR;
							myMessage.obj = message;
							handler.sendMessage(myMessage);
							products = null;
						} else {
							products = null;
							Message myMessage = new Message();
							myMessage.what = Global.INTEL_ERROR;
							myMessage.arg1 = Integer.parseInt(result
									.getString("retCode"));
							handler.sendMessage(myMessage);
						}
					}

				} else {

					String retCode2 = (String) result.get("retCode");// 返回码
					// 2335 is the only not-logged-in code passed on as a number; the rest are all
					// reported as CONNECTION_OUTTIME.
					if (retCode2.equals("2335")) {
						Message myMessage = new Message();
						myMessage.what = Global.INTEL_ERROR;
						myMessage.arg1 = Integer.parseInt(result
								.getString("retCode"));
						handler.sendMessage(myMessage);
					} else {
						handler.sendEmptyMessage(Global.CONNECTION_OUTTIME);
					}
				}
			} else {
				products = null;
				Message myMessage = new Message();
				myMessage.what = Global.INTEL_ERROR;
				myMessage.arg1 = 6001;
				handler.sendMessage(myMessage);
			}

		} catch (Exception e) {
			products = null;
			Message myMessage = new Message();
			myMessage.what = Global.INTEL_ERROR;
			myMessage.arg1 = 0;
			handler.sendMessage(myMessage);
		}
		return products;
	}

	/**
	 * 根据商品品牌id获取商品列表
	 * 
	 * @param context
	 * @param handler
	 * @param index
	 *            :页码
	 * @param sortColumn
	 *            :排序字段
	 * @param brandId
	 *            :品牌id
	 * @param sortWay
	 *            :排序方式
	 * @param pageNo
	 *            :每页显示几个
	 * @return
	 */
	public ArrayList<ProductModel> getProductListbyBrandId(Context context,
			Handler handler, int index, String sortColumn, String brandId,
			String sortWay, int pageNo) {// 获取商品
		this.context = context;
		// Needs no UserModel and reads no login fields from the reply; the request is filtered by
		// brand id alone.
		ArrayList<ProductModel> products = new ArrayList<ProductModel>();
		NameValuePair pair;
		String resultString;// 返回值
		String retCode;
		HttpRequestHelper mainHttpClient;
		JSONObject result;
		JSONArray array;
		try {
			mainHttpClient = new HttpRequestHelper();
			JSONObject json = new JSONObject();
			json.put("wareBrandId", brandId);
			json.put("sortColumn", sortColumn);
			json.put("pageNo", index);
			json.put("sortWay", sortWay);
			json.put("pageNum", pageNo);
			// lppplb selects the brand query; the paging keys match the methods above, with pageNo
			// holding the page index and pageNum the page size.
			json.put("busicode", "lppplb");

			pair = new BasicNameValuePair("paramdata", json.toString());

			DebugUtil.debug("调前" + System.currentTimeMillis() + "\0" + pair.toString());

			// Passes false as the third argument, unlike the two methods above.
			result = mainHttpClient.post(context.getString(GeneralUtil.findStringID("jfmall_http_interface_url")), context, false, pair);
			DebugUtil.debug("调后444444" + System.currentTimeMillis() + "\0" + result);

			if (result != null) {
				resultString = (String) result.get("isSuccess");// 返回成功与否
				if (resultString.equals("1")) {// 成功
					retCode = (String) result.get("retCode");// 返回码
					if (retCode.equals("0000")) {
						// Here retInfo is an object and the products sit in its wareInfoDTOList
						// array; a reply whose retInfo is a bare array would fail this cast and
						// end in the catch.
						JSONObject retInfo = (JSONObject) result
								.get("retInfo");
						array = (JSONArray) retInfo.get("wareInfoDTOList");
						for (int i = 0; i < array.length(); i++) {
							JSONObject jsonObject = array.getJSONObject(i);
							ProductModel model = new ProductModel();
							model.setProduct_id(jsonObject.getString("wareId"));
							model.setProduct_name(jsonObject
									.getString("wareName"));
							model.setOut_product_pic(context
									.getString(GeneralUtil
											.findStringID("jfmall_pic_address_head"))
									+ jsonObject.getString("mainPicFile"));
							model.setIntroc_short(jsonObject
									.getString("funcDesc"));

							model.setGIntegral(jsonObject
									.getString("gCurValue"));
							model.setMIntegral(jsonObject
									.getString("mCurValue"));
							model.setEIntegral(jsonObject
									.getString("eCurValue"));
							model.setOriginalIntegral(jsonObject
									.getString("wareIntegralValue"));
							model.setDeliverFee(jsonObject
									.getString("integralValue"));
							model.setDeliverProviceName(jsonObject
									.getString("provinceName"));
							model.setiSpackagePostal(jsonObject
									.getString("iSpackagePostal"));

							// No early return after the loop; the filled list is returned at the
							// end of the method.
							products.add(model);
						}
					} else if (retCode.equals("0001")) {
						if (index == 1) {
							handler.sendEmptyMessage(Global.NO_INFO);
						} else {
							handler.sendEmptyMessage(Global.NO_MORE_INFO);
						}

					}

				} else {
					// Failure codes are sent but products stays the empty list, so this method
					// returns an empty list, not null, for a server-side failure; only the Handler
					// message tells it apart from an empty page.
					retCode = (String) result.get("retCode");// 返回码
					if (retCode.equals("1001")) {
						message = (String) result.get("msg");
						Message myMessage = new Message();
						myMessage.what = Global.INTEL_ERROR;
						myMessage.obj = message;
						handler.sendMessage(myMessage);
					} else {
						Message myMessage = new Message();
						myMessage.what = Global.INTEL_ERROR;
						myMessage.arg1 = Integer.parseInt(result
								.getString("retCode"));
						handler.sendMessage(myMessage);
					}
				}
			} else {
				// Only the missing-reply path and the catch return null here.
				Message myMessage = new Message();
				myMessage.what = Global.INTEL_ERROR;
				myMessage.arg1 = 6001;
				handler.sendMessage(myMessage);
				return null;
			}

		} catch (Exception e) {

			// The catch sends two INTEL_ERROR messages, first an empty one and then one with arg1
			// 0, so a handler reacting to each sees the error twice.
			handler.sendEmptyMessage(Global.INTEL_ERROR);
			Message myMessage = new Message();
			myMessage.what = Global.INTEL_ERROR;
			myMessage.arg1 = 0;
			handler.sendMessage(myMessage);
			return null;
		}
		return products;
	}

	/**
	 * 根据商品小种类id获取商品列表
	 * 
	 * @param context
	 * @param handler
	 * @param index
	 *            :页码
	 * @param sortColumn
	 *            :排序字段
	 * @param kindId
	 *            :小种类id
	 * @param sortWay
	 *            :排序方式
	 * @param pageNo
	 *            :每页显示几个
	 * @return
	 */
	public ArrayList<ProductModel> getProductListbyKindId(Context context,
			Handler handler, int index, String sortColumn, String kindId,
			String sortWay, int pageNo) {// 获取商品
		this.context = context;
		// Apart from the small-kind filter, the busicode and the shape of retInfo, this method
		// mirrors getProductListbyBrandId.
		ArrayList<ProductModel> products = new ArrayList<ProductModel>();
		NameValuePair pair;
		String resultString;// 返回值
		String retCode;
		HttpRequestHelper mainHttpClient;
		JSONObject result;
		JSONArray array;
		try {
			mainHttpClient = new HttpRequestHelper();
			JSONObject json = new JSONObject();
			// smallKindId and busicode lpxlcxlpjk select one small category; the paging keys keep
			// the same pageNo and pageNum meaning as above.
			json.put("smallKindId", kindId);
			json.put("sortColumn", sortColumn);
			json.put("pageNo", index);
			json.put("sortWay", sortWay);
			json.put("pageNum", pageNo);
			json.put("busicode", "lpxlcxlpjk");

			pair = new BasicNameValuePair("paramdata", json.toString());

			DebugUtil.debug("调前" + System.currentTimeMillis() + "\0" + pair.toString());

			result = mainHttpClient.post(context.getString(GeneralUtil.findStringID("jfmall_http_interface_url")), context, false, pair);
			DebugUtil.debug("调后333333" + System.currentTimeMillis() + "\0" + result);

			if (result != null) {
				resultString = (String) result.get("isSuccess");// 返回成功与否
				if (resultString.equals("1")) {// 成功
					retCode = (String) result.get("retCode");// 返回码
					if (retCode.equals("0000")) {
						// Unlike the brand query, retInfo is the product array itself.
						array = (JSONArray) result.get("retInfo");
						for (int i = 0; i < array.length(); i++) {
							JSONObject jsonObject = array.getJSONObject(i);
							ProductModel model = new ProductModel();
							model.setProduct_id(jsonObject.getString("wareId"));
							model.setProduct_name(jsonObject
									.getString("wareName"));
							model.setOut_product_pic(context
									.getString(GeneralUtil
											.findStringID("jfmall_pic_address_head"))
									+ jsonObject.getString("mainPicFile"));
							model.setIntroc_short(jsonObject
									.getString("funcDesc"));

							model.setGIntegral(jsonObject
									.getString("gCurValue"));
							model.setMIntegral(jsonObject
									.getString("mCurValue"));
							model.setEIntegral(jsonObject
									.getString("eCurValue"));
							model.setOriginalIntegral(jsonObject
									.getString("wareIntegralValue"));
							model.setDeliverFee(jsonObject
									.getString("integralValue"));
							model.setDeliverProviceName(jsonObject
									.getString("provinceName"));
							model.setiSpackagePostal(jsonObject
									.getString("iSpackagePostal"));

							products.add(model);
						}
					} else if (retCode.equals("0001")) {
						if (index == 1) {
							handler.sendEmptyMessage(Global.NO_INFO);
						} else {
							handler.sendEmptyMessage(Global.NO_MORE_INFO);
						}

					}

				} else {
					// As in the brand query, failure codes leave the empty list as the result,
					// with the Handler message carrying the error.
					retCode = (String) result.get("retCode");// 返回码
					if (retCode.equals("1001")) {
						message = (String) result.get("msg");
						Message myMessage = new Message();
						myMessage.what = Global.INTEL_ERROR;
						myMessage.obj = message;
						handler.sendMessage(myMessage);
					} else {
						Message myMessage = new Message();
						myMessage.what = Global.INTEL_ERROR;
						myMessage.arg1 = Integer.parseInt(result
								.getString("retCode"));
						handler.sendMessage(myMessage);
					}
				}
			} else {
				// A missing reply returns null after sending arg1 6001.
				Message myMessage = new Message();
				myMessage.what = Global.INTEL_ERROR;
				myMessage.arg1 = 6001;
				handler.sendMessage(myMessage);
				return null;
			}

		} catch (Exception e) {

			// Exactly one INTEL_ERROR message with arg1 0 is sent here, before returning null.
			Message myMessage = new Message();
			myMessage.what = Global.INTEL_ERROR;
			myMessage.arg1 = 0;
			handler.sendMessage(myMessage);
			return null;
		}
		return products;
	}

	/**
	 * 获取商品排行榜列表
	 * 
	 * @param context
	 * @param handler
	 * @param index
	 *            :偏移量
	 * @param topType
	 *            :排行类型
	 */
	public ArrayList<ProductModel> getWareRankProductList(Context context,
			Handler handler, int index, String topType) {// 获取商品
		// Ranking query: no sort column, sort direction or page size, only a ranking type and an
		// offset.
		this.context = context;
		ArrayList<ProductModel> products = new ArrayList<ProductModel>();
		NameValuePair pair;
		String resultString;// 返回值
		String retCode;
		HttpRequestHelper mainHttpClient;
		JSONObject result;
		JSONArray array;
		try {
			mainHttpClient = new HttpRequestHelper();
			JSONObject json = new JSONObject();
			json.put("topType", topType);
			// index is sent as ioffset, yet the 0001 check below still compares it with 1 to
			// choose between NO_INFO and NO_MORE_INFO.
			json.put("ioffset", index);
			json.put("busicode", "lpph");

			pair = new BasicNameValuePair("paramdata", json.toString());

			DebugUtil.debug("调前" + System.currentTimeMillis() + "\0" + pair.toString());

			result = mainHttpClient.post(context.getString(GeneralUtil.findStringID("jfmall_http_interface_url")), context, false, pair);
			DebugUtil.debug("调后5555555" + System.currentTimeMillis() + "\0" + result);

			if (result != null) {
				resultString = (String) result.get("isSuccess");// 返回成功与否
				if (resultString.equals("1")) {// 成功
					retCode = (String) result.get("retCode");// 返回码
					if (retCode.equals("0000")) {

						// Ranking entries are mapped with fewer fields: delivery fee, province and
						// the postage flag are not read, so those ProductModel fields are left
						// unset by this method.
						array = (JSONArray) result.get("retInfo");
						for (int i = 0; i < array.length(); i++) {
							JSONObject jsonObject = array.getJSONObject(i);
							ProductModel model = new ProductModel();
							model.setProduct_id(jsonObject.getString("wareId"));
							model.setProduct_name(jsonObject
									.getString("wareName"));
							model.setOut_product_pic(context
									.getString(GeneralUtil
											.findStringID("jfmall_pic_address_head"))
									+ jsonObject.getString("mainPicFile"));
							model.setIntroc_short(jsonObject
									.getString("funcDesc"));
							model.setGIntegral(jsonObject
									.getString("gCurValue"));
							model.setMIntegral(jsonObject
									.getString("mCurValue"));
							model.setEIntegral(jsonObject
									.getString("eCurValue"));
							model.setOriginalIntegral(jsonObject
									.getString("wareIntegralValue"));

							products.add(model);
						}
					} else if (retCode.equals("0001")) {
						if (index == 1) {
							handler.sendEmptyMessage(Global.NO_INFO);
						} else {
							handler.sendEmptyMessage(Global.NO_MORE_INFO);
						}

					}

				} else {

					// One Message is created before the code check and filled by whichever branch
					// matches; each branch sends it once.
					Message myMessage = new Message();
					retCode = (String) result.get("retCode");// 返回码
					if (retCode.equals("1001")) {
						message = (String) result.get("msg");
						myMessage.what = Global.INTEL_ERROR;
						myMessage.obj = message;
						handler.sendMessage(myMessage);
					} else if (retCode.equals("1639")) {
						message = (String) result.get("msg");
						myMessage.what = Global.VERTION_ERROR;
						myMessage.obj = message;
						handler.sendMessage(myMessage);
					} else if (retCode.equals("1679")) {
						message = (String) result.get("msg");
						myMessage.what = Global.VERTION_ERROR;
						myMessage.obj = message;
						handler.sendMessage(myMessage);
					} else if (retCode.equals("1689")) {
						message = (String) result.get("msg");
						myMessage.what = Global.VERTION_ERROR;
						myMessage.obj = message;
						handler.sendMessage(myMessage);
					} else {
						// Any other code goes in arg1; a non-numeric code throws inside parseInt
						// and is reported by the catch with arg1 0 instead.
						myMessage.what = Global.INTEL_ERROR;
						myMessage.arg1 = Integer.parseInt(result
								.getString("retCode"));
						handler.sendMessage(myMessage);
					}
				}
			} else {
				// A missing reply returns null after sending arg1 6001, the same code the other
				// methods use.
				Message myMessage = new Message();
				myMessage.what = Global.INTEL_ERROR;
				myMessage.arg1 = 6001;
				handler.sendMessage(myMessage);
				return null;
			}

		} catch (Exception e) {
			Message myMessage = new Message();
			myMessage.what = Global.INTEL_ERROR;
			myMessage.arg1 = 0;
			handler.sendMessage(myMessage);
			return null;
		}

		// Reached after 0000, 0001, an unrecognised success code or a failure code; every case but
		// 0000 with a non-empty retInfo returns an empty list.
		return products;
	}
}
