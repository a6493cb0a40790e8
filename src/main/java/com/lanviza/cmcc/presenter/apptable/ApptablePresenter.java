/*
 * Runs the desktop screen's server calls (login, sending the CID, the emotion-market entry, the
 * startup curtain ad and logout). Each call passes an anonymous callback to ApptableModel and
 * reports outcomes to the ApptableInf given by the caller. Every public method returns early when
 * that view is null and rebuilds the model if the field is null. The emotion-market and curtain-ad
 * paths parse a JSON string result with fastjson and choose success or failure themselves. The
 * other calls forward only one outcome and ignore the rest.
 */
package com.lanviza.cmcc.presenter.apptable;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.emotionmarket.EmotionMarketReqBean;
import com.lanviza.cmcc.beans.emotionmarket.EmotionMarketResBean;
import com.lanviza.cmcc.beans.home.curtainad.AdPageListBean;
import com.lanviza.cmcc.beans.home.curtainad.AdverListBean;
import com.lanviza.cmcc.beans.home.curtainad.CurtainAdReq;
import com.lanviza.cmcc.beans.home.curtainad.CurtainAdRes;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.model.apptable.ApptableModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.ApptableInf;

/**
 * @Description: 应用表情桌面Presenter
 */
public class ApptablePresenter extends BasePresenter {

	/**
	 * Set in the constructor; each public method recreates it if it has become null, using the
	 * stored mContext.
	 */
	private ApptableModel apptableModel = null;

	public ApptablePresenter(Context context) {
		mContext = context;
		apptableModel = new ApptableModel(mContext);
	}

	/**
	 * @param inf
	 * 
	 * @Description: 获取登录状态
	 */
	public void login(final ApptableInf inf) {

		// With no view to notify, no request is sent at all.
		if (inf == null) {
			return;
		}

		if (apptableModel == null) {
			apptableModel = new ApptableModel(mContext);
		}

		// Only business success reaches the view; HTTP and business failures are silently dropped.
		apptableModel.login(new PresenterCallBackInf() {

			@Override
			public void onHttpFailure(String code, String desc) {

			}

			@Override
			public void onBusinessSuccess(Object t) {
				inf.onloginSucceed();

			}

			@Override
			public void onBusinessFailure(String code, String desc) {
			}
		});
	}

	/**
	 * @param inf
	 * 
	 * @Description: 发送CID到服务器
	 */
	public void sendCidToService(final ApptableInf inf) {

		if (inf == null) {
			return;
		}

		if (apptableModel == null) {
			apptableModel = new ApptableModel(mContext);
		}

		// Only business failure is reported to the view; success and HTTP failure produce no view
		// call.
		apptableModel.sendCidToServicer(new PresenterCallBackInf() {
			@Override
			public void onHttpFailure(String code, String desc) {

			}

			@Override
			public void onBusinessSuccess(Object t) {

			}

			@Override
			public void onBusinessFailure(String code, String desc) {
				inf.onSendCidFailure();
			}
		});
	}

	/**
	 * @param inf
	 * 
	 * @Description: 获取表情商街数据
	 */
	public void getemotionMarket(final ApptableInf inf) {

		if (inf == null) {
			return;
		}

		if (apptableModel == null) {
			apptableModel = new ApptableModel(mContext);
		}

		EmotionMarketReqBean bean = new EmotionMarketReqBean();
		// Called before AppConfig's static login fields are read below.
		AppConfig.getUserInfo(mContext);

		// A logged-in user sends their phone number with the login city and province codes;
		// otherwise the cell number is empty and the general location codes are used.
		if (AppConfig.islogin) {
			bean.setCellNum(AppConfig.userPhoneNo);
			bean.setCityCode(AppConfig.logincityCode);
			bean.setProvinceCode(AppConfig.loginprovinceCode);
		} else {
			bean.setCellNum("");
			bean.setCityCode(AppConfig.cityCode);
			bean.setProvinceCode(AppConfig.provinceCode);
		}

		apptableModel.getemotionMarket(bean, new PresenterCallBackInf() {
			@Override
			public void onHttpFailure(String code, String desc) {

				inf.ongetemFailure();
			}

			@Override
			public void onBusinessSuccess(Object t) {

				// A null result makes no view call at all, whereas an empty string reports
				// failure.
				if (t != null) {
					String resultJson = (String) t;
					if (resultJson != null && !resultJson.equals("")) {

						// If parsing yields null, the view again receives no callback.
						EmotionMarketResBean resBean = JSON.parseObject(resultJson, EmotionMarketResBean.class);

						if (resBean != null) {
							// Only isShow equal to 1 shows the entry; any other value reports
							// failure.
							if (resBean.getIsShow() == 1) {

								inf.ongetemSucceed(resBean.getIconUrl(), resBean.getActionUrl(), resBean.getId());
							} else {
								inf.ongetemFailure();
							}

						}

					} else {
						inf.ongetemFailure();
					}

				}
			}

			@Override
			public void onBusinessFailure(String code, String desc) {

				inf.ongetemFailure();

			}
		});
	}

	/**
	 * @param inf
	 * 
	 * @Description: 获取开机屏数据
	 */
	public void getCurtainAd(final ApptableInf inf) {

		if (inf == null) {
			return;
		}

		if (apptableModel == null) {
			apptableModel = new ApptableModel(mContext);
		}

		// The ad request always uses the general province and city codes, whatever the login
		// state.
		CurtainAdReq reqBean = new CurtainAdReq();
		reqBean.setProvinceCode(AppConfig.provinceCode);
		reqBean.setCityCode(AppConfig.cityCode);

		apptableModel.getCurtainAd(reqBean, new PresenterCallBackInf() {
			@Override
			public void onHttpFailure(String code, String desc) {

				inf.onCurtainAdFailure();

			}

			@Override
			public void onBusinessSuccess(Object t) {

				if (t != null) {

					String resultJson = (String) t;
					if (resultJson != null && !resultJson.equals("")) {

						CurtainAdRes resBean = JSON.parseObject(resultJson, CurtainAdRes.class);

						// 5 means "no page", as returned by getPageIndex; it stays 5 unless the
						// first page's dirCode matches a known code.
						int pageIndex = 5;
						String iconUrl = "";
						String actionUrl = "";
						String imgId = "";

						if (resBean != null && resBean.getPageList() != null && resBean.getPageList().size() > 0) {

							// Only the first page and its first advert are considered; later
							// entries are ignored.
							AdPageListBean bean = resBean.getPageList().get(0);

							if (bean != null) {
								String pageCode = bean.getDirCode();
								if (pageCode != null) {
									pageIndex = getPageIndex(pageCode);

								} else {
									pageIndex = 5;
								}

								if (bean.getAdverList() != null && bean.getAdverList().size() > 0) {

									AdverListBean child = bean.getAdverList().get(0);

									if (child != null) {
										iconUrl = child.getIconUrl();
										actionUrl = child.getActionUrl();
										imgId = child.getId();
									}

								}

							}
						}

						// Success needs a mapped page and non-empty icon and action URLs, while
						// imgId may still be empty or null. For example, dirCode 9999_102 with
						// both URLs set gives onCurtainAdSucceed with pageIndex 3.
						if (pageIndex != 5 && iconUrl != null && !iconUrl.equals("") && actionUrl != null && !actionUrl.equals("")) {
							inf.onCurtainAdSucceed(pageIndex, iconUrl, actionUrl, imgId);
						} else {
							inf.onCurtainAdFailure();

						}
					} else {
						inf.onCurtainAdFailure();
					}

				}
			}

			@Override
			public void onBusinessFailure(String code, String desc) {

				inf.onCurtainAdFailure();

			}
		});
	}

	/**
	 * @Description: 获取pageIndex
	 */
	final int getPageIndex(String pageCode) {
		// Accepts either the current AppConfig.provinceCode prefix or the 9999 prefix, so with
		// provinceCode P both "P_103" and "9999_103" give 2. Suffixes _102 and _103 map to 3 and
		// 2, not in suffix order, and any other code gives 5.
		int pageIndex;
		if (pageCode.equals(AppConfig.provinceCode + "_100") || pageCode.equals("9999_100")) {
			pageIndex = 0;
		} else if (pageCode.equals(AppConfig.provinceCode + "_101") || pageCode.equals("9999_101")) {
			pageIndex = 1;
		} else if (pageCode.equals(AppConfig.provinceCode + "_102") || pageCode.equals("9999_102")) {
			pageIndex = 3;
		} else if (pageCode.equals(AppConfig.provinceCode + "_103") || pageCode.equals("9999_103")) {
			pageIndex = 2;
		} else if (pageCode.equals(AppConfig.provinceCode + "_104") || pageCode.equals("9999_104")) {
			pageIndex = 4;
		} else {
			pageIndex = 5;
		}

		return pageIndex;
	}
	
	/**
	 * Logs the user out through the model; only business success calls exitLogin on the view, and
	 * both failures are ignored.
	 */
	public void exitUserLogin(final ApptableInf inf){
		
		if (inf == null) {
			return;
		}
		
		if(apptableModel == null){
			apptableModel = new ApptableModel(mContext);
		}
		
		apptableModel.exitUserLogin(new PresenterCallBackInf() {
			
			@Override
			public void onHttpFailure(String code, String desc) {
				
			}
			
			@Override
			public void onBusinessSuccess(Object successData) {
				inf.exitLogin();
				
			}
			
			@Override
			public void onBusinessFailure(String code, String desc) {
				
			}
		});
	}

}
