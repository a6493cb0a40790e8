/*
 * Records user actions for analytics in two ways. onButtonClick passes WT.* parameters to the
 * Webtrends collector and also queues a StatisticsReqBean row in the local database, which
 * httpContent uploads under code 40007 once ten rows have built up. httpEmotional instead sends a
 * single EmotionalReqBean at once under code 40010. All of these read the login flag, phone number
 * and province and city codes from SharedDbUitls preferences through the static mContext. That
 * context is replaced on every getInstance call, while the instance itself is one shared object
 * created lazily by LazyHolder.
 */
package com.lanviza.sdk.utils;

import android.content.Context;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.cache.AppPriCityAndLoginInfo;
import com.lanviza.cmcc.beans.menu.EmotionalReqBean;
import com.lanviza.cmcc.beans.menu.StatisticsListReq;
import com.lanviza.cmcc.beans.menu.StatisticsReqBean;
import com.lanviza.lib.tools.AppUtils;
import com.lanviza.lib.tools.CommonDbUtils;
import com.lanviza.lib.tools.MyLog;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.sdk.Interface.ModelCallBackInf;
import com.webtrends.mobile.analytics.WebtrendsDataCollector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebtrendsUtils {
	
	/**
	 * 可以传递的参数 如下所示
		pi （当前页面链接）
		si_n (业务点名称  若业务点需要插入多条数据进行区分，在后面加上英文_和数字区分成非法业务点不要又直接加业务点后面区分，规则： 业务点名_0 )
		si_x(是否结束点)0,表示不是 ,1,表示是
		mobile(手机号码)
		city (市编码)
		province (省编码)
		ec（插入的数据来源： app/h5 标识，表示是业务逻辑页面的停留时间 ,还是h5网页的停留时间）
		cid(客户端id)
		aav(应用版本号)
		channel (渠道编码)
	 */

	static Context mContext;
	private static WebtrendsUtils mInstance = null;
	
	WebtrendsUtils(){
	}
	
	public static  WebtrendsUtils  getInstance(Context context) {
		// Each call replaces the shared context for every later call on the single instance,
		// whichever caller obtained it.
		mContext = context;
		return LazyHolder.INSTANCE;
	}

	public void onButtonClick(String title, String pi, String sin, String six,String event, String ec, String ev) {
		Map<String, String> map = new HashMap<String, String>();
		String clientId = AndroidUtils.getClientId(mContext);
		String appVersionName = AppUtils.getAppVersionName(mContext);
		String appChannelCode = AppUtils.getAppChannelCode(mContext);

		List<AppPriCityAndLoginInfo> list = CommonDbUtils
				.getInstance(mContext)
				.findAll(
						Selector.from(AppPriCityAndLoginInfo.class).where("name", "=",
								"city_name"));
		// Only the first stored city_name row is used; when there is none the parameter is sent as
		// an empty string, so the key is always present.
		if (list != null && list.size() > 0) {
			map.put("WT.city", list.get(0).getValue());
		} else {
			map.put("WT.city", "");
		}

		map.put("WT.pi", pi);
		map.put("WT.si_n", sin);
		map.put("WT.si_x", six);
		map.put("WT.event", event);

		// This parameter takes the stored phone number whether or not the user is logged in,
		// unlike the bean built below.
		map.put("WT.mobile", SharedDbUitls.getInstance(mContext).getPreString(
				"phone_number"));
		map.put("WT.cid", clientId);
		map.put("WT.aav", appVersionName);
		map.put("WT.channel", appChannelCode);
		try {
			// This call is inside the try, so if the collector throws, the database row is not
			// saved and no upload check runs.
			WebtrendsDataCollector.getInstance().onButtonClick(title, ec, ev,map);

			// 存入数据库表中,数据库批量上传用
			StatisticsReqBean reqBean = new StatisticsReqBean();
			// 设置页面信息
			reqBean.setTitle(pi);
			reqBean.setBusinessCode(sin);
			reqBean.setBusinessSteps(six);
			reqBean.setEvent(event);

			// 设置手机号码
			if (!SharedDbUitls.getInstance(mContext).getPreBoolean("is_login",
					false)) {
				// Logged-out users are saved with this fixed value in place of the stored phone
				// number.
				reqBean.setPhoneNumber("99999999999");
			} else {
				reqBean.setPhoneNumber(SharedDbUitls.getInstance(mContext)
						.getPreString("phone_number"));
			}

			String provinceCode = SharedDbUitls.getInstance(mContext)
					.getPreString("province_of_user_phone");
			String cityCode = SharedDbUitls.getInstance(mContext)
					.getPreString("city_of_user_phone");

			// 设置手机归属省编码
			reqBean.setProvinceCode(provinceCode);

			// 设置城市编码
			reqBean.setCityCode(cityCode);

			// 渠道接入
			reqBean.setChannel(appChannelCode);

			// 页面链接
			reqBean.setPageInfo(ec);
			MyLog.writeSystemLog("40007 情感化营销信息插入");
			// Saving before httpContent lets the new row count toward the threshold; for example,
			// nine stored rows plus this one trigger the upload.
			CommonDbUtils.getInstance(mContext).save(reqBean);
			
			//检测表中的数据，看是否达到10条，达到则上传并且删除
			httpContent();
		} catch (Exception e) {
			e.printStackTrace();
			MyLog.log("Webtrends 数据采集出现异常!");
		}
	}

	/**
	 * 检测表中的统计数据,达到10条则批量上传,上传成功后删除
	 */
	public void httpContent(){
		
		// 如果当前记录数>=10 ,则上传统计信息
		List<StatisticsReqBean> findAllQuery = CommonDbUtils
				.getInstance(mContext).findAll(StatisticsReqBean.class);
		StatisticsListReq reqObj = new StatisticsListReq();
		reqObj.setFuncList(findAllQuery);

		MyLog.writeSystemLog("40007 情感化营销信息插入查询" + findAllQuery.size());

		// With ten or more rows, all of them go in one request; with fewer, nothing is sent and
		// the rows wait for later clicks.
		if (findAllQuery != null && findAllQuery.size() >= 10) {
			SdkHttpUtils.getInstance().requestData(mContext, "40007",reqObj, "", new ModelCallBackInf() {
						
						@Override
						public void onHttpSuccess(ResponseBean mean) {
							String retCode = mean.getRetCode();
							// Only the success code 000000 clears the table; any other code or a
							// failure leaves the rows to be sent again with the next batch.
							if (retCode != null && "000000".equals(retCode)) {
								CommonDbUtils.getInstance(mContext).deleteAll(StatisticsReqBean.class);
							}
						}
						
						@Override
						public void onHttpFailure(String statusCode,String errorResponse) {
							MyLog.writeSystemLog("40007-onBusinessFailure-statusCode=="+ statusCode);
							MyLog.writeSystemLog("40007-onBusinessFailure-responseBody=="+ errorResponse);
						}
					});
		}
	}
	
	/**
	 * 情感化营销,新接口
	 * 
	 * @param title 标题
	 * @param id 标识
	 * @param funCode 功能码
	 * @param stepId 环节id
	 * @param eventString 事件
	 */
	public void httpEmotional(String title, String id,String funCode, String stepId,String eventString){
		
		// 设置软件包版
		String appVersionName = AppUtils.getAppVersionName(mContext);
		// 设置版本类型
		String sysType = AppUtils.getMetaData(mContext, "RELEASETYPE");
		//编辑内容
		EmotionalReqBean emotionalReqBean = new EmotionalReqBean();
		emotionalReqBean.setId(id);
		emotionalReqBean.setFunCode(funCode);
		emotionalReqBean.setStepId(stepId);
		emotionalReqBean.setTitle(title);
		emotionalReqBean.setEventString(eventString);
		emotionalReqBean.setClientVer(appVersionName);
		emotionalReqBean.setSysType(sysType);
		
		
		// 判断是否登录
		if (!SharedDbUitls.getInstance(mContext).getPreBoolean("is_login",
				false)) {
			emotionalReqBean.setCellNum("99999999999");
		} else {
			emotionalReqBean.setCellNum(SharedDbUitls.getInstance(mContext)
					.getPreString("phone_number"));
		}
		// 获取省份与城市
		String provinceCode = SharedDbUitls.getInstance(mContext)
				.getPreString("province_of_user_phone");
		String cityCode = SharedDbUitls.getInstance(mContext).getPreString(
				"city_of_user_phone");
		//设置参数
		emotionalReqBean.setCityCode(cityCode);
		emotionalReqBean.setProvinceCode(provinceCode);
		
		// Nothing is queued here, so a failed 40010 request is only written to the system log and
		// the record is lost.
		SdkHttpUtils.getInstance().requestData(mContext, "40010",emotionalReqBean, "", new ModelCallBackInf() {
					
					@Override
					public void onHttpSuccess(ResponseBean mean) {							
						MyLog.writeSystemLog("40010-onBusinessSucceed-发送成功");
					}
					
					@Override
					public void onHttpFailure(String statusCode,String errorResponse) {
						MyLog.writeSystemLog("40010-onBusinessFailure-statusCode=="+ statusCode);
					}
				});
		
	}

	/**
	 * 单例模式
	 * */
	static class LazyHolder{
		private LazyHolder(){
			
		}
		/**
		 * Created on the first access to LazyHolder, which class loading guarantees happens once,
		 * so getInstance always returns the same object.
		 */
		static final WebtrendsUtils INSTANCE = new WebtrendsUtils();
	}
}
