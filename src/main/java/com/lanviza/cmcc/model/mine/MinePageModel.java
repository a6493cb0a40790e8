/*
 * Sends five backend queries through the HttpUtils singleton and turns each reply into a typed
 * result for a presenter. Every method follows one pattern. It builds or takes a request bean and
 * calls requestData with a fixed service code string. In the ModelCallBackInf it checks the return
 * code, parses the JSON body with fastjson into the matching response class and passes it to the
 * PresenterCallBackInf. Transport errors go to onHttpFailure unchanged. All requests use the
 * inherited mContext set by the constructor.
 */
package com.lanviza.cmcc.model.mine;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginInfoReq;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginRes;
import com.lanviza.cmcc.beans.icon.IconBean;
import com.lanviza.cmcc.beans.icon.IconReq;
import com.lanviza.cmcc.beans.icon.IconRes;
import com.lanviza.cmcc.beans.mine.consume.ConsumeReqBean;
import com.lanviza.cmcc.beans.mine.consume.ConsumeResBean;
import com.lanviza.cmcc.beans.mine.integral.IntegralReqBean;
import com.lanviza.cmcc.beans.mine.integral.IntegralResBean;
import com.lanviza.cmcc.beans.mine.userinfo.UserInfoReqBean;
import com.lanviza.cmcc.beans.mine.userinfo.UserInfoResBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

import java.util.ArrayList;
import java.util.List;

public class MinePageModel extends BaseModel{

	/**
	 * Every query method below passes mContext to requestData, so this assignment must happen
	 * before any of them is called.
	 */
	public MinePageModel(Context mContext){
		this.mContext=mContext;
	}


	/**
	 * 查询积分
	 * @param integralRequest
	 * @param inf
	 */
	public void getIntegral(IntegralReqBean integralRequest,
							final PresenterCallBackInf inf) {
		HttpUtils.getInstance().requestData(mContext, "20002",
				integralRequest, "", new ModelCallBackInf() {
					@Override
					public void onHttpSuccess(ResponseBean data) {
						String retCode = data.getRetCode();
						// Only the exact code 000000 counts as success; a null or any other code
						// takes the failure branch, which passes the server's code and description
						// through as they are.
						if (retCode != null && "000000".equals(retCode)) {
							IntegralResBean integralResBean = JSON
									.parseObject(data.getRspBody(),
											IntegralResBean.class);
							inf.onBusinessSuccess(integralResBean);
						} else {
							inf.onBusinessFailure(data.getRetCode(),
									data.getRetDesc());
						}
					}
					
					@Override
					public void onHttpFailure(String code, String description) {
						inf.onHttpFailure(code, description);
					}

				});

	}

	/**
	 * 查询消费
	 * @param request
	 * @param inf
	 */
	public void getConsume(ConsumeReqBean request,
							 final PresenterCallBackInf inf) {
		HttpUtils.getInstance().requestData(mContext, "20016",
				request, "", new ModelCallBackInf() {
					@Override
					public void onHttpSuccess(ResponseBean data) {
						String retCode = data.getRetCode();
						if (retCode != null && "000000".equals(retCode)) {
							ConsumeResBean consumeResBean = JSON
									.parseObject(data.getRspBody(),
											ConsumeResBean.class);
							inf.onBusinessSuccess(consumeResBean);
						} else {
							inf.onBusinessFailure(data.getRetCode(),
									data.getRetDesc());
						}
					}

					@Override
					public void onHttpFailure(String code, String description) {
						inf.onHttpFailure(code, description);
					}

				});

	}
	/**
	 * 获取图标配置，只保留我的页面所用目录
	 */
	public void getIconData(final PresenterCallBackInf inf, boolean cancelable) {
		// Runs before the AppConfig region fields are read below, so those reads see whatever
		// state this call leaves.
		AppConfig.getUserInfo(mContext);
		IconReq request = new IconReq();
		// An empty province code is replaced by the fixed value 9999, and an empty city code below
		// by 0000, so the request never carries an empty region value.
		if (AppConfig.provinceCode.equals("")) {
			request.setProvinceCode("9999");
		} else {
			request.setProvinceCode(AppConfig.provinceCode);
		}
		if (AppConfig.cityCode.equals("")) {
			request.setCityCode("0000");
		} else {
			request.setCityCode(AppConfig.cityCode);
		}
		request.setIconImgType(300);
		request.setEnterType(0);
		// Unlike the other queries, this uses the longer requestData overload, passing 0, the tag
		// icon and the caller's cancelable flag through unchanged.
		HttpUtils.getInstance().requestData(mContext, "10001",
				request, "", 0, "icon", cancelable, new ModelCallBackInf() {
					@Override
					public void onHttpSuccess(ResponseBean data) {
						String retCode = data.getRetCode();
						if (retCode != null && "000000".equals(retCode)) {
							IconRes response = JSON.parseObject(
									data.getRspBody(), IconRes.class);
							// Matching directories are collected here in the order the server
							// returned them.
							List<IconBean> myPageIconBeans = new ArrayList<IconBean>();
							if (response.getDirList() != null) {
								List<IconBean> icons = response.getDirList();
								for (int j = 0; j < icons.size(); j++) {
									IconBean bean = icons.get(j);
									// If any directory has a null icon list, the presenter
									// receives null and the loop stops, discarding directories
									// already collected.
									if (bean.getIconLIst() == null) {
										inf.onBusinessSuccess(null);
										return;
									} else {
										// A directory is kept when its code contains _101100,
										// _101101 or _101102 anywhere; codes A_101100, B_200000
										// and C_101102 yield a list of the first and third.
										if (bean.getDirCode().contains(
												"_101100")
												|| bean.getDirCode().contains(
												"_101101")
												|| bean.getDirCode().contains(
												"_101102")) {
											myPageIconBeans.add(bean);
										}
									}
								}
							}
							// Also reached when dirList is null, in which case the presenter gets
							// an empty list rather than null.
							inf.onBusinessSuccess(myPageIconBeans);
						} else {
							inf.onBusinessFailure(data.getRetCode(), data.getRetDesc());
						}
					}

					@Override
					public void onHttpFailure(String code, String description) {
						inf.onHttpFailure(code, description);
					}

				});

	}


	/**
	 * 查询余额请求
	 */
	public void getQueryBalanceData(String phoneNum,
									final PresenterCallBackInf inf) {
		MealMarginInfoReq request = new MealMarginInfoReq();
		// The phone number is copied into the request exactly as the caller passed it.
		request.setCellNum(phoneNum);
		HttpUtils.getInstance().requestData(mContext, "20010",
				request, "", new ModelCallBackInf() {
					@Override
					public void onHttpSuccess(ResponseBean data) {
						// 请求成功
						String retCode = data.getRetCode();
						if (retCode != null && "000000".equals(retCode)) {
							MealMarginRes response = JSON.parseObject(
									data.getRspBody(), MealMarginRes.class);
							inf.onBusinessSuccess(response);
						} else {
							inf.onBusinessFailure(data.getRetCode(),
									data.getRetDesc());
						}
					}

					@Override
					public void onHttpFailure(String code, String description) {
						inf.onHttpFailure(code, description);
					}

				});
	}

	/**
	 *查询用户信息
	 * @param inf
	 */
	public void getUserInfo(final PresenterCallBackInf inf){
		// The try covers building the request and the requestData call; the catch only prints the
		// stack trace and does not notify inf.
		try {
			UserInfoReqBean userInfoReqBean = new UserInfoReqBean();
			// The cell number comes from AppConfig.userPhoneNo at call time, not from a parameter,
			// so it must be set before this method runs.
			userInfoReqBean.setCellNum(AppConfig.userPhoneNo);
			HttpUtils.getInstance().requestData(mContext, "20007", userInfoReqBean, "", new ModelCallBackInf() {
				@Override
				public void onHttpSuccess(ResponseBean data) {
					String retCode = data.getRetCode();
					if (retCode != null && "000000".equals(retCode)) {
						UserInfoResBean response = JSON.parseObject(data.getRspBody(), UserInfoResBean.class);

						inf.onBusinessSuccess(response);
					} else {
						inf.onBusinessFailure(data.getRetCode(),data.getRetDesc());
					}
				}

				@Override
				public void onHttpFailure(String code, String description) {
					inf.onHttpFailure(code, description);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
}
