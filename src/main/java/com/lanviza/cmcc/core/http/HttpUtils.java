/*
 * Sends asynchronous JSON POST requests for business codes and keeps a local SQLite cache of
 * successful responses, all through one shared instance. Every public requestData overload funnels
 * into requestDatas, which looks up the cache tables (getCacheManager, getCacheInfo) and lets
 * isNewCache answer from cache when a record is current. Otherwise getEntity builds the request
 * envelope and the response handler parses the reply, stores it through saveCacheInfo and calls
 * the caller's ModelCallBackInf. The fields below carry state between these steps: cacheManager,
 * cacheInfo, cacheFlag, cacheNewFlag, responseStr and isNeedCache are read by later steps after
 * earlier ones set them, including from the asynchronous handler.
 */
package com.lanviza.cmcc.core.http;

import android.content.Context;
import android.os.Build;
import android.view.Display;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.RequestBean;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.cache.CacheInfoBean;
import com.lanviza.cmcc.beans.cache.CacheManagerInfo;
import com.lanviza.cmcc.beans.mine.detial.DetailReqBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.lib.tools.AppUtils;
import com.lanviza.lib.tools.AsyncHttpUtil;
import com.lanviza.lib.tools.CommonDbUtils;
import com.lanviza.lib.tools.DateUtils;
import com.lanviza.lib.tools.MD5Util;
import com.lanviza.lib.tools.MyActivityManager;
import com.lanviza.lib.tools.MyLog;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.sdk.util.MessageCatalog;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.utils.AndroidUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

/**
 * http通信处理类，采用异步方式：<br/>
 * 通过getInstance()获取实例，调用requestData发起请求，并传入应用层的回调接口{@link ModelCallBackInf}
 */
public class HttpUtils {
	/**
	 * Each request id passed through getEntity is appended here as the request is built.
	 */
	List<String> codes = new ArrayList<String>();
	/**
	 * Results of the most recent table lookups; getCacheManager and getCacheInfo reset them to
	 * null and refill them, and isNewCache and saveCacheInfo read whatever the last lookup left.
	 */
	CacheManagerInfo cacheManager = null;
	CacheInfoBean cacheInfo = null;
	/**
	 * These fields belong to the single shared instance, so their values carry over from one
	 * request to the next. cacheFlag is set only inside isNewCache, which clears it before
	 * checking the cache.
	 */
	boolean cacheFlag = false;
	/**
	 * isNewCache sets this to false when a matching cache record exists but is out of date;
	 * saveCacheInfo then updates that record in place instead of inserting a new row.
	 */
	boolean cacheNewFlag = true;
	/**
	 * Gates the cache lookup in requestDatas, so cacheFlag is only recomputed when this is true.
	 */
	boolean isReadCache = true; // 是否读取缓存数据 true:进行读取操作,false:不进行读取操作
	/**
	 * Filled from a cache hit in isNewCache or from a response body in onSuccess. saveCacheInfo
	 * stores whatever it holds at that moment, and a null response body clears it.
	 */
	String responseStr = "";
	/**
	 * Recomputed in onSuccess by querying the cache manager table for the request code before
	 * deciding whether to store the reply.
	 */
	boolean isNeedCache = false; // 缓存管理表中存在该业务代码的记录时需要进行缓存

	/**
	 * Package-private so other code obtains the shared instance through getInstance.
	 */
	HttpUtils() {
	}

	/**
	 * The JVM initializes this holder class once, on the first getInstance call, so exactly one
	 * HttpUtils is created and only when first needed.
	 */
	private static class LazyHolder {
		static final HttpUtils INSTANCE = new HttpUtils();
	}

	public static HttpUtils getInstance() {
		return LazyHolder.INSTANCE;
	}

	/**
	 * 获取http请求的报文
	 *
	 * @param context
	 *            上下文
	 * @param requestBody
	 *            请求的数据包
	 * @return HttpEntity http请求的报文
	 */
	private HttpEntity getEntity(String requestId,Context context, Object requestBody, String url) {
		// 校验应用信息，校验失败则退出应用
		boolean validity = AppUtils.getDataInfo(context, context.getPackageName());
		// When AppUtils reports the package info as invalid, MyActivityManager is asked to exit
		// the app.
		if (!validity) {
			MyActivityManager.getInstance().exitApp(context);
		}

		// The screen size in pixels goes into sp as width x height, for example 1080 and 1920 give
		// "1080x1920".
		Display display = AndroidUtils.getDisplayPx(context);
		int x = display.getWidth();
		int y = display.getHeight();

		StringEntity httpEntity = null;
		try {
			RequestBean requestBean = new RequestBean();
			// cid and ctid are both filled from the same client id.
			requestBean.setCid(AndroidUtils.getClientId(context));// 终端编号
			requestBean.setCtid(AndroidUtils.getClientId(context));// 客户端类型号
			requestBean.setCv(AppUtils.getAppVersionName(context));// 客户端版本号
			// Only request id "20005" gets en "3"; every other id gets "0".
			if ("20005".equals(requestId)){
				requestBean.setEn("3");
			} else {
				requestBean.setEn("0");
			}

			requestBean.setSn(Build.MODEL);// 手机型号
			requestBean.setSp(x + "x" + y);// 客户端分辨率
			requestBean.setSt(AndroidUtils.getMetaData(context, "RELEASETYPE"));// 客户端发布类型号
			requestBean.setSv(Build.VERSION.RELEASE); // 手机操作系统版本
			requestBean.setAk(AppUtils.getKeyInfo(context, context.getPackageName()));// 验签信息
			// The cookie saved by onSuccess from a Set-Cookie header is not sent as is; its
			// MD5Util digest goes into t, and an empty stored value gives an empty t.
			String cookie = SharedDbUitls.getInstance(context).getPreString("COOKIE");
			if ("".equals(cookie)) {
				requestBean.setT("");
			} else {
				requestBean.setT(MD5Util.MD5(cookie, 32));
			}
			// A null requestBody leaves reqBody unset on the envelope.
			if (requestBody != null) {
				requestBean.setReqBody(requestBody);
			}
			String json = JSON.toJSONString(requestBean);
			// The envelope is logged with the request id, its function name from MessageCatalog
			// and the url before it is wrapped.
			codes.add(requestId);
			MyLog.writeSystemLog(requestId+ MessageCatalog.getFunctionNames().get(requestId) + "--url-" + url +"--请求报文: " + json);
			httpEntity = new StringEntity(json, "UTF-8");
		} catch (Exception e) {
			// Any exception while building leaves httpEntity null, and that null is what the post
			// call receives.
			e.printStackTrace();
		}
		return httpEntity;
	}

	/**
	 * 根据busCode来获取cacheManager表数据信息
	 *
	 * @param context
	 *            上下文
	 * @param busCode
	 *            the business code 业务代码
	 */
	private void getCacheManager(Context context, String busCode) {
		// The result goes into the cacheManager field: the first returned row whose busCode equals
		// the argument, or null when nothing matches or the query throws.
		try {
			// 每次进来先初始化cacheManager
			cacheManager = null;
			List<CacheManagerInfo> managers = CommonDbUtils.getInstance(context)
					.findAll(Selector.from(CacheManagerInfo.class).where("busCode", "=", busCode));
			if (managers != null) {
				for (int i = 0; i < managers.size(); i++) {
					CacheManagerInfo manager = managers.get(i);
					if (manager.getBusCode().equals(busCode)) {
						cacheManager = manager;
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据条件获取cacheInfo表数据信息
	 *
	 * @param context
	 *            上下文
	 * @param busCode
	 *            业务代码
	 * @param pageNum
	 *            页码
	 * @param requestBody
	 *            请求报文
	 */
	private void getCacheInfo(Context context, String busCode, int pageNum, String busFlag, String provinceCode,
			String cityCode, Object requestBody) {
		// Fills the cacheInfo field with the first matching row, or null; the columns used as the
		// key depend on the business code.
		try {
			cacheInfo = null;
			List<CacheInfoBean> cacheInfoBeans = null;
			// 没有传入省市编码时使用用户号码归属地
			if (provinceCode == null || "".equals(provinceCode) || cityCode == null || "".equals(cityCode)) {
				provinceCode = SharedDbUitls.getInstance(context).getPreString("province_of_user_phone");
				cityCode = SharedDbUitls.getInstance(context).getPreString("city_of_user_phone");
			}
			// For "20012" requestBody must be a DetailReqBean; the key is page, the user phone
			// number in AppConfig, tmemType and billMonth, and a cast failure is caught below and
			// leaves cacheInfo null.
			if ("20012".equals(busCode)) { // 上网详单
				DetailReqBean detailReqBean = (DetailReqBean) requestBody;
				cacheInfoBeans = CommonDbUtils.getInstance(context).findAll(Selector.from(CacheInfoBean.class)
						.where("busCode", "=", busCode)
						.and("pageNum", "=", pageNum)
						.and("cellNum", "=", AppConfig.userPhoneNo)
						.and("busFlag", "=", detailReqBean.getTmemType())
						.and("mouth", "=", detailReqBean .getBillMonth()));
				if (cacheInfoBeans != null) {
					for (int i = 0; i < cacheInfoBeans.size(); i++) {
						CacheInfoBean cacheInfoBean = cacheInfoBeans.get(i);
						if (cacheInfoBean.getBusCode().equals(busCode)) {
							cacheInfo = cacheInfoBean;
							break;
						}
					}
				}
			} else if (".20009".equals(busCode)) { // 信息分享
				cacheInfoBeans = CommonDbUtils.getInstance(context).findAll(Selector.from(CacheInfoBean.class)
						.where("busCode", "=", busCode)
						.and("cellNum", "=", AppConfig.userPhoneNo));

				if (cacheInfoBeans != null) {
					for (int i = 0; i < cacheInfoBeans.size(); i++) {
						CacheInfoBean cacheInfoBean = cacheInfoBeans.get(i);
						if (cacheInfoBean.getBusCode().equals(busCode)) {
							cacheInfo = cacheInfoBean;
							break;
						}
					}
				}
			} else {
				// The general key is page, busFlag and the region pair, which after the fallback
				// above is never a blank pair unless the stored values are blank.
				cacheInfoBeans = CommonDbUtils.getInstance(context).findAll(Selector.from(CacheInfoBean.class)
								.where("busCode", "=", busCode)
								.and("pageNum", "=", pageNum)
								.and("busFlag", "=", busFlag)
								.and("provinceCode", "=", provinceCode)
								.and("cityCode", "=", cityCode));
				if (cacheInfoBeans != null) {
					for (int i = 0; i < cacheInfoBeans.size(); i++) {
						CacheInfoBean cacheInfoBean = cacheInfoBeans.get(i);
						if (cacheInfoBean.getBusCode().equals(busCode)) {
							cacheInfo = cacheInfoBean;
							break;
						}
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 判断缓存数据是否有效
	 *
	 * @param context
	 *            上下文
	 * @param busCode
	 *            业务代码
	 * @param pageNum
	 *            页码
	 * @param forceRefresh
	 *            是否更新数据
	 * @param httpCallBackInf
	 *            http请求返回信息
	 * @param provinceCode
	 *            省编码
	 * @param cityCode
	 *            市编码
	 */
	private void isNewCache(Context context, String busCode, int pageNum, String busFlag, boolean forceRefresh,
			ModelCallBackInf httpCallBackInf, String provinceCode, String cityCode, Object requestBody) {

		// Runs both lookups again, so cacheManager and cacheInfo are current even when
		// requestDatas has not just filled them.
		try {
			getCacheManager(context, busCode);
			getCacheInfo(context, busCode, pageNum, busFlag, provinceCode, cityCode, requestBody);
			cacheFlag = false;
			// 检查是否有缓存
			if ("20012".equals(busCode)) { //上网详单，按天进行缓存
				if (cacheInfo != null) {
					if (cacheInfo.getBusTimestamp().equals(
							DateUtils.formatCurrentDate("yyyy-MM-dd"))) {

						// 有当天的缓存
						responseStr = cacheInfo.getContent();
						// The cached answer is used only when a callback is given and the content
						// parses to a non-null bean; otherwise cacheFlag stays false and
						// requestDatas goes to the network.
						if (httpCallBackInf != null) {
							ResponseBean responseBean = JSON.parseObject(responseStr, ResponseBean.class);
							if (responseBean != null ) {
								// 成功解析缓存数据 调用者调用返回数据
								MyLog.writeSystemLog(busCode+ MessageCatalog.getFunctionNames().get(busCode)+ "--读取缓存:" + responseStr);
								// cacheFlag is set before the callback runs, so if the callback
								// throws, the exception is caught below and the network request is
								// still skipped.
								cacheFlag = true;
								httpCallBackInf.onHttpSuccess(responseBean);
							}
						}
					} else {
						// A stale record makes saveCacheInfo overwrite this row later instead of
						// adding another.
						cacheNewFlag = false;
						cacheFlag = false;
					}
				} else {
					cacheFlag = false;
				}
			} else if (".20009".equals(busCode)) { //信息分享，按天进行缓存
				if (cacheInfo != null) {
					if (cacheInfo.getBusTimestamp().equals(DateUtils.formatCurrentDate("yyyy-MM-dd"))) {
						// 有当天的缓存
						responseStr = cacheInfo.getContent();
						if (httpCallBackInf != null) {
							ResponseBean responseBean = JSON.parseObject(responseStr, ResponseBean.class);
							if (responseBean != null ) {
								// 成功解析缓存数据 调用者调用返回数据
								MyLog.writeSystemLog(busCode+ MessageCatalog.getFunctionNames().get(busCode)+ "--读取缓存:" + responseStr);
								cacheFlag = true;
								httpCallBackInf.onHttpSuccess(responseBean);
							}
						}
					} else {
						cacheNewFlag = false;
						cacheFlag = false;
					}
				} else {
					cacheFlag = false;
				}
			} else {
				// Both a cached row and a manager row are needed; the cache is current when their
				// timestamps match and forceRefresh is false, so forceRefresh with matching stamps
				// falls to the stale branch.
				if (cacheInfo != null && cacheManager != null) {
					if (cacheInfo.getBusTimestamp().equals(cacheManager.getBusTimestamp())
							&& !forceRefresh) { // 有缓存,有缓存管理,两表中timestamp相同 并且无强制更新
						responseStr = cacheInfo.getContent();
						if (httpCallBackInf != null){
							ResponseBean responseBean = JSON.parseObject(responseStr, ResponseBean.class);
							if (responseBean != null ) {
								// 成功解析缓存数据 调用者调用返回数据
								MyLog.writeSystemLog(busCode+ MessageCatalog.getFunctionNames().get(busCode)+ "--读取缓存:"+ responseStr);
								cacheFlag = true;
								httpCallBackInf.onHttpSuccess(responseBean);
							}
						}
					} else {
						cacheNewFlag = false;
						cacheFlag = false;
					}
				} else {
					cacheFlag = false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 将返回报文保存进CacheInfo
	 *
	 * @param context
	 *            上下文
	 * @param busCode
	 *            业务代码
	 * @param pageNum
	 *            页码
	 * @param provinceCode
	 *            省编码
	 * @param cityCode
	 *            市编码
	 * @param requestBody
	 *            请求参数
	 */
	final void saveCacheInfo(Context context, String busCode, int pageNum, String busFlag, String provinceCode, String cityCode,Object requestBody) {
		// Looks the rows up again so cacheInfo reflects the table at the moment the reply is
		// stored, then builds a fresh row from responseStr.
		try {
			getCacheManager(context, busCode);
			getCacheInfo(context, busCode, pageNum, busFlag, provinceCode,cityCode, requestBody);
			CacheInfoBean info = new CacheInfoBean();
			info.setBusCode(busCode);
			info.setContent(responseStr);
			// For "20012" the row gets today's date as its stamp, matching the daily check in
			// isNewCache.
			if ("20012".equals(busCode)) { // 上网详单
				DetailReqBean DetailReqBean = (DetailReqBean) requestBody;
				info.setBusFlag(DetailReqBean.getTmemType());
				info.setMouth(DetailReqBean.getBillMonth());
				info.setBusTimestamp(DateUtils.formatCurrentDate("yyyy-MM-dd"));
				info.setPageNum(pageNum);
				info.setCellNum(AppConfig.userPhoneNo);
				// An existing row is overwritten only when one was found and isNewCache had marked
				// it stale; otherwise the new row is inserted.
				if (cacheInfo != null && !cacheNewFlag) {
					cacheInfo.setBusTimestamp(DateUtils.formatCurrentDate("yyyy-MM-dd"));
					cacheInfo.setContent(responseStr);
					CommonDbUtils.getInstance(context).saveOrUpdate(cacheInfo);
				} else {
					CommonDbUtils.getInstance(context).save(info);
				}
			} else if (".20009".equals(busCode)) { //信息分享
				info.setPageNum(pageNum);
				info.setCellNum(AppConfig.userPhoneNo);
				info.setBusTimestamp(DateUtils.formatCurrentDate("yyyy-MM-dd"));
				if (cacheInfo != null && !cacheNewFlag) {
					cacheInfo.setContent(responseStr);
					cacheInfo.setBusTimestamp(DateUtils.formatCurrentDate("yyyy-MM-dd"));
					CommonDbUtils.getInstance(context).saveOrUpdate(cacheInfo);
				} else {
					CommonDbUtils.getInstance(context).save(info);
				}
			} else {
				// General codes are stored only when a manager row exists, and the manager's
				// timestamp is copied so that isNewCache finds the two stamps equal on the next
				// request.
				if (cacheManager != null) {
					info.setBusTimestamp(cacheManager.getBusTimestamp());
					info.setPageNum(pageNum);
					info.setBusFlag(busFlag);
					// 没有传入省市编码时使用用户号码归属地
					if (provinceCode == null || ""
							.equals(provinceCode)
							|| cityCode == null || "".equals(cityCode)) {
						provinceCode = SharedDbUitls.getInstance(context).getPreString("province_of_user_phone");
						cityCode = SharedDbUitls.getInstance(context).getPreString("city_of_user_phone");
					}
					info.setProvinceCode(provinceCode);
					info.setCityCode(cityCode);
					if (cacheInfo != null && !cacheNewFlag) {
						cacheInfo.setBusTimestamp(cacheManager.getBusTimestamp());
						cacheInfo.setContent(responseStr);
						CommonDbUtils.getInstance(context).saveOrUpdate(cacheInfo);
					} else {
						CommonDbUtils.getInstance(context).save(info);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 实现http的异步请求，主要是回执请求和本地的异步缓存
	 *
	 * @param context
	 *            上下文
	 * @param requesterCode
	 *            请求代码
	 * @param requestBody
	 *            请求报文
	 * @param contentType
	 *            类型
	 * @param pageNum
	 *            页码
	 * @param forceRefresh
	 *            是否更新数据
	 * @param httpCallBackInf
	 *            http请求返回信息
	 * @param provinceCode
	 *            省编码
	 * @param cityCode
	 *            市编码
	 */
	private void requestDatas(final Context context, final String requesterCode, final Object requestBody,
			String contentType, final int pageNum, final String busFlag, boolean forceRefresh,
			final ModelCallBackInf httpCallBackInf, final String provinceCode, final String cityCode) {

		// The url comes from Urls by request code, and checkNetworkType gives the network type
		// used for the no-network check and the failure message choice.
		try {
			final String url = Urls.getUrlByCode().get(requesterCode);
			final int type = AndroidUtils.checkNetworkType(context);
			final String busCode = requesterCode;
			if (isReadCache) {
				// 获取此功能的缓存管理对象
				getCacheManager(context, busCode);
				// 获取此功能的缓存对象
				getCacheInfo(context, busCode, pageNum, busFlag, provinceCode,cityCode, requestBody);
				// 检查是否有正确的缓存数据
				isNewCache(context, busCode, pageNum, busFlag, forceRefresh,httpCallBackInf, provinceCode,cityCode, requestBody);
			}
			// Only when no cached answer was delivered does the request go out.
			if (!cacheFlag) {
				// Type 0 is treated as no network: the callback gets code "111111" and the
				// no-network string, and nothing is sent.
				if (type == 0) {
					// 无网络
					httpCallBackInf.onHttpFailure("111111", context.getResources().getString(R.string.core_http_no_network));
				} else {

					// The handler runs after requestDatas has returned; it writes responseStr and
					// isNeedCache on the shared instance, which saveCacheInfo then reads.
					AsyncHttpUtil.getInstance().post(context, url, getEntity(requesterCode,context,requestBody,url),contentType, new AsyncHttpResponseHandler() {
								@Override
								public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
									// A null body becomes an empty string, which does not yield a
									// bean with a retCode and so ends in the failure callback.
									if (responseBody != null) {
										responseStr = new String(responseBody);
									} else {
										responseStr = "";
									}
									// Each Set-Cookie header overwrites the stored COOKIE, so with
									// two such headers the second one is kept and sent hashed on
									// later requests.
									for (int i = 0; i < headers.length; i++) {
										if ("Set-Cookie".equals(headers[i].getName())) {
											// 保存返回的Cookie
											SharedDbUitls.getInstance(context).setPreString("COOKIE", headers[i].getValue());
											MyLog.writeSystemLog("返回Cookie");
										}
									}
									// 先判断是否需要缓存
									try {
										List<CacheManagerInfo> managers = CommonDbUtils.getInstance(context)
												.findAll(Selector.from(CacheManagerInfo.class)
														.where("busCode", "=", requesterCode));
										if (managers != null && managers.size() > 0) {
											isNeedCache = true;
										} else {
											isNeedCache = false;
										}
									} catch (Exception e) {
										e.printStackTrace();
									}

									MyLog.writeSystemLog(requesterCode+ MessageCatalog.getFunctionNames().get(requesterCode)+ "--响应报文:" + responseStr);

									// The reply is stored only when caching is configured for the
									// code, retCode is "000000" and rspBody is neither null, empty
									// nor "{}".
									try {
										/* 根据返回值的规则,直接把整个返回报文接收,应用端根据retCode去解析 */
										ResponseBean responseVo = JSON.parseObject(responseStr, ResponseBean.class);
										// When the body does not parse or has no retCode, the
										// failure callback is called.
										if (responseVo != null&& responseVo.getRetCode() != null) {
											// 需要缓存、响应体不为空且返回成功时进行缓存
											if (isNeedCache&& responseVo.getRspBody() != null
													&& !"".equals(responseVo .getRspBody())
													&& !"{}".equals(responseVo .getRspBody())
													&& "000000".equals(responseVo.getRetCode())) {
												// For "10001" only the "icon" busFlag is cached; any
												// other busFlag of that code is never stored.
												if (busFlag != null&& !"".equals(busFlag) && "icon".equals(busFlag)
														&& "10001".equals(requesterCode)) {
													// 10001只缓存icon数据
													saveCacheInfo(context, busCode, pageNum,busFlag, provinceCode, cityCode,requestBody);
												} else	if (!"10001".equals(requesterCode)) {
													// 其他业务直接缓存
													saveCacheInfo(context, busCode, pageNum,busFlag, provinceCode, cityCode,requestBody);
												}
											}
											// 会话超时（80002除外）
											if (!"80002".equals(requesterCode)&& "410000".equals(responseVo.getRetCode())) {

												// retCode "410000" (session timeout) and "400007"
												// (cookie invalid) go to ModuleInterface instead of
												// the caller's callback, except for code "80002",
												// which always reaches onHttpSuccess.
												ModuleInterface.getInstance().timeOut(context, null, true, responseVo.getRetDesc());
											} else	// cookie失效
											if (!"80002".equals(requesterCode)&& "400007".equals(responseVo.getRetCode())) {

												ModuleInterface.getInstance().timeOutLogin(context, null, true, responseVo.getRetDesc());
											} else {// 其他业务返回报文解析
												if (httpCallBackInf != null) {
													httpCallBackInf.onHttpSuccess(responseVo);
												}
											}


										} else if (httpCallBackInf != null) {
											// The failure code is the HTTP status as a string, for
											// example 200 gives "200".
											httpCallBackInf.onHttpFailure(statusCode + "", "数据异常");
										}
									} catch (JSONException e) {
										// fastjson's JSONException is unchecked, so it must be
										// caught before RuntimeException; any other unchecked
										// exception, including one thrown by a callback, is
										// rethrown out of onSuccess.
										e.printStackTrace();
										if (httpCallBackInf != null) {
											httpCallBackInf.onHttpFailure(statusCode + "", "数据异常");
										}
									} catch (RuntimeException e) {
										throw e;
									} catch (Exception e1) {
										e1.printStackTrace();
										httpCallBackInf.onHttpFailure(statusCode + "", "数据异常");
									}
								}

								@Override
								public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {
									// The status code is logged, and network types 4 and 5 from
									// checkNetworkType select the core_http_error_wap message
									// instead of core_http_error.
									MyLog.writeSystemLog(requesterCode+ MessageCatalog.getFunctionNames().get(requesterCode)+ " Request failure and return :" + statusCode);
									if (httpCallBackInf != null) {
										if (type == 4 || type == 5) {
											httpCallBackInf.onHttpFailure(statusCode + "", context.getResources().getString(R.string.core_http_error_wap));
										} else {
											httpCallBackInf.onHttpFailure(statusCode + "", context.getResources().getString(R.string.core_http_error));
										}
									}
								}
							});
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 实现http的异步请求
	 *
	 * @param context
	 *            应用的上下文，参数可以在程序的任何地方得到application的上下文
	 * @param requestId
	 *            请求代码
	 * @param requestBody
	 *            请求的服务对象
	 * @param contentType
	 *            http请求的类型，比如是json,text,xml类型
	 * @param forceRefresh
	 *            是否更新缓存
	 * @param provinceCode
	 *            省编码
	 * @param cityCode
	 *            市编码
	 * @param httpCallBackInf
	 *            应用层关于http通信的回调接口
	 */
	public void requestData(final Context context, final String requestId, final Object requestBody, final String contentType, boolean forceRefresh,String provinceCode,String cityCode,final ModelCallBackInf httpCallBackInf) {
		// Page 0 and an empty busFlag are the defaults, and those values become part of the cache
		// key.
		requestDatas(context, requestId, requestBody, contentType, 0, "", forceRefresh, httpCallBackInf, provinceCode, cityCode);
	}

	/**
	 * 功能简述:实现http的异步请求 带强制更新判断
	 *
	 * @param context
	 *            应用的上下文，参数可以在程序的任何地方得到application的上下文
	 * @param requestId
	 *            请求代码
	 * @param requestBody
	 *            请求的服务对象
	 * @param contentType
	 *            http请求的类型，比如是json,text,xml类型
	 * @param forceRefresh
	 *            强制更新
	 * @param httpCallBackInf
	 *            应用层关于http通信的回调接口
	 */
	public void requestData(final Context context, final String requestId, final Object requestBody,
							final String contentType, boolean forceRefresh,
							final ModelCallBackInf httpCallBackInf) {
		// Null region codes make the cache lookup and save use the stored region of the user's
		// phone.
		requestDatas(context, requestId, requestBody, contentType, 0, "",
				forceRefresh, httpCallBackInf, null, null);
	}

	/**
	 * 功能简述:实现http的异步请求
	 *
	 * @param context
	 *            应用的上下文，参数可以在程序的任何地方得到application的上下文
	 * @param requestId
	 *            请求代码
	 * @param requestBody
	 *            请求的服务对象
	 * @param contentType
	 *            http请求的类型，比如是json,text,xml类型
	 * @param httpCallBackInf
	 *            应用层关于http通信的回调接口
	 */
	public void requestData(final Context context, final String requestId, final Object requestBody, final String contentType, final ModelCallBackInf httpCallBackInf) {
		// Cache is read unless stale, with page 0, empty busFlag and the user's stored region.
		requestDatas(context, requestId, requestBody, contentType, 0, "", false, httpCallBackInf, null, null);
	}

	/**
	 * 功能简述:实现http的异步请求
	 *
	 * @param context
	 *            应用的上下文，参数可以在程序的任何地方得到application的上下文
	 * @param requestId
	 *            请求代码
	 * @param requestBody
	 *            请求的服务对象
	 * @param contentType
	 *            http请求的类型，比如是json,text,xml类型
	 * @param pageNum
	 *            特定参数 页码
	 * @param httpCallBackInf
	 *            应用层关于http通信的回调接口
	 */
	public void requestData(final Context context, final String requestId, final Object requestBody, final String contentType, int pageNum, final ModelCallBackInf httpCallBackInf) {
		// Only the page number differs from the plain overload, so each page gets its own cache
		// row.
		requestDatas(context, requestId, requestBody, contentType, pageNum, "", false, httpCallBackInf, null, null);
	}

	/**
	 * 功能简述:实现http的异步请求 带页码和业务标识
	 *
	 * @param context
	 *            应用的上下文，参数可以在程序的任何地方得到application的上下文
	 * @param requestId
	 *            请求代码
	 * @param requestBody
	 *            请求的服务对象
	 * @param contentType
	 *            http请求的类型，比如是json,text,xml类型
	 * @param pageNum
	 *            页码
	 * @param forceRefresh
	 *            是否强制更新
	 * @param httpCallBackInf
	 *            应用层关于http通信的回调接口
	 */
	public void requestData(final Context context, final String requestId, final Object requestBody, final String contentType, int pageNum, String busFlag, boolean forceRefresh, final ModelCallBackInf httpCallBackInf) {
		// busFlag is passed through, which for "10001" decides whether the reply is cached at all.
		requestDatas(context, requestId, requestBody, contentType, pageNum, busFlag, forceRefresh, httpCallBackInf, null, null);
	}

	/**
	 * 功能简述:实现http的异步请求 带本地地区判断
	 *
	 * @param context
	 *            应用的上下文，参数可以在程序的任何地方得到application的上下文
	 * @param requestId
	 *            请求代码
	 * @param requestBody
	 *            请求的服务对象
	 * @param contentType
	 *            http请求的类型，比如是json,text,xml类型
	 * @param httpCallBackInf
	 *            应用层关于http通信的回调接口
	 * @param provinceCode
	 *            the province code 省编码
	 * @param cityCode
	 *            the city code 市编码
	 * @param pageNum
	 *            页码
	 */
	public void requestData(final Context context, final String requestId,final Object requestBody, final String contentType,final ModelCallBackInf httpCallBackInf, String provinceCode,String cityCode, int pageNum) {
		// The given region is used unless province or city is blank, in which case both fall back
		// to the stored pair.
		requestDatas(context, requestId, requestBody, contentType, pageNum, "", false, httpCallBackInf, provinceCode, cityCode);
	}

	/**
	 * 功能简述:实现http的异步请求 带本地地区判断
	 *
	 * @param context
	 *            应用的上下文，参数可以在程序的任何地方得到application的上下文
	 * @param requestId
	 *            请求代码
	 * @param requestBody
	 *            请求的服务对象
	 * @param contentType
	 *            http请求的类型，比如是json,text,xml类型
	 * @param httpCallBackInf
	 *            应用层关于http通信的回调接口
	 * @param provinceCode
	 *            the province code 省编码
	 * @param cityCode
	 *            the city code 市编码
	 * @param pageNum
	 *            页码
	 * @param busFlag
	 *            业务标识
	 */
	public void requestData(Context context, String requestId,
			Object requestBody, String contentType,
			ModelCallBackInf httpCallBackInf, String provinceCode,
			String cityCode, int pageNum, String busFlag) {
		// Combines region, page and busFlag with forceRefresh false, so a current cache row is
		// always preferred.
		requestDatas(context, requestId, requestBody, contentType, pageNum,
				busFlag, false, httpCallBackInf, provinceCode, cityCode);
	}

}
