/*
 * Drives a side menu that shows the login state and the chosen province and city, with buttons
 * that open pages, share, or log out. Most state is static: onCreate and initView store the
 * context and the status views, so the static updateMenu and updateUserState work only after the
 * view has been created. updateMenu reloads user info, may register the push client id through
 * sendMapping, and refreshes the status views. A static handler delays the push-service start and
 * the refresh after login. Flags in AppConfig and in stored preferences carry state between these
 * steps and other screens.
 */
package com.lanviza.cmcc.view.tabs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginInfoReq;
import com.lanviza.cmcc.beans.push.PushCidRes;
import com.lanviza.cmcc.beans.push.PushSendCidReq;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.core.http.Urls;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.lib.tools.MyFile;
import com.lanviza.lib.tools.MyLog;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.share.ShareBean;
import com.lanviza.sdk.utils.AndroidUtils;
import com.lanviza.sdk.utils.WebtrendsUtils;
import com.webtrends.mobile.analytics.WebtrendsConfigurator;

/**
 * 侧边栏(菜单布局)
 */
public class MenuFragment extends Fragment implements View.OnClickListener {

	private RelativeLayout menuStateLayout;
	/**
	 * Static so that the static update methods can reach it; initView sets it.
	 */
	private static ImageView menuLoginImg;
	private static TextView menuLoginTxt;
	private static TextView menuStateTxt;
	private static RelativeLayout menuLogoutLayout;
	private static ImageView menuStateRightImg;
	private View pageRoot;
	static Context mContext;
	
	private int myRequestCode = 100;
	private static ImageView image_Right = null;
	private AppTabFragment appTabFragment = null;
	
	private boolean isSetCityLogin = false;
	/**
	 * True until the first onResume of this instance, so pullPush schedules the push-service start
	 * only once; onDestroy sets it back.
	 */
	private boolean isFirstIn = true;

	/**
	 * 更新页面 更新省份,判断是否登陆,更新登陆按钮
	 */
	public static void updateMenu() {
		// User info is reloaded into AppConfig first, because the province name and login state
		// below are read from it.
		AppConfig.getUserInfo(mContext);
		AppTabFragment.cityNameTxt.setText(AppConfig.provinceName);
		// isSendCid is set by onCreate, the message-5 handler and the logout paths, and nothing
		// here clears it, so each updateMenu call while it is true checks again whether a mapping
		// is due.
		if (AppConfig.isSendCid) {
			sendCIDToServer();
		}
		updateUserState();
	}

	/**
	 * 更新侧边栏登陆状态
	 */
	public static void updateUserState() {
		// The stored is_login preference, not AppConfig.islogin, decides which set of views is
		// shown.
		if (SharedDbUitls.getInstance(mContext).getPreBoolean("is_login", false)) {
			menuLoginImg.setBackgroundResource(R.drawable.left_bar_user_unlogin);
			menuLoginTxt.setText(AppConfig.userPhoneNo);
			menuLogoutLayout.setVisibility(View.VISIBLE);
			menuStateRightImg.setVisibility(View.GONE);
			image_Right.setVisibility(View.VISIBLE);
		} else {
			menuLoginImg.setBackgroundResource(R.drawable.left_bar_user_login);
			menuLoginTxt.setText(mContext.getResources().getString(R.string.user_login));
			menuLogoutLayout.setVisibility(View.GONE);
			menuStateRightImg.setVisibility(View.VISIBLE);
			image_Right.setVisibility(View.GONE);
		}

		// If the province-choose string already contains the city name, the city is shown alone;
		// otherwise the province and city are joined. An empty city name always matches, since
		// contains of an empty string is true.
		if (mContext.getResources().getString(R.string.menu_province_chooss).contains(AppConfig.cityName)) {
			menuStateTxt.setText(AppConfig.cityName);
		} else {
			menuStateTxt.setText(AppConfig.provinceName + AppConfig.cityName);
		}
		// The reload broadcast goes out once per state change, because the flag is cleared right
		// after sending.
		if (AppConfig.changeUserState) {
			final Intent intent = new Intent("Broadcast.ReloadData");
			mContext.sendBroadcast(intent);
			AppConfig.changeUserState = false;
		}
	}

	/**
	 * Sends the mapping only if a client id exists and one of three stored flags holds: phone
	 * changed, city changed, or visitor mode while logged in. For example, with phone and city
	 * unchanged, visitor_mode true and is_login false, no request is sent; once is_login turns
	 * true, the next updateMenu sends it.
	 */
	private static void sendCIDToServer() {
		String cidca = AndroidUtils.getClientId(mContext);
		boolean isPhoneChanged = SharedDbUitls.getInstance(mContext).getPreBoolean("is_phonenum_chang", false);
		boolean isUserCityChanged = SharedDbUitls.getInstance(mContext).getPreBoolean("is_user_city_chang", false);
		boolean isVisitor = SharedDbUitls.getInstance(mContext).getPreBoolean("visitor_mode", false);
		boolean isLogin = SharedDbUitls.getInstance(mContext).getPreBoolean("is_login", false);
		if (cidca != null && !"".equals(cidca) && (isPhoneChanged || isUserCityChanged || isVisitor)) {
			if (isPhoneChanged) {
				sendMapping(cidca);
			} else if (isUserCityChanged) {
				sendMapping(cidca);
			} else if ((isVisitor) && isLogin) {
				sendMapping(cidca);
			}
		}
	}

	/**
	 * Both change flags are cleared before the request goes out, so they stay cleared even if it
	 * fails.
	 */
	public static void sendMapping(String cidca) {
		SharedDbUitls.getInstance(mContext).setPreBoolean("is_user_city_chang", false);
		SharedDbUitls.getInstance(mContext).setPreBoolean("is_phonenum_chang", false);
		PushSendCidReq mPushSendCidReq = new PushSendCidReq();
		int pushSwitch = SharedDbUitls.getInstance(mContext).getPreInt("PUSHSWITCH");
		int monthlySwitch = SharedDbUitls.getInstance(mContext).getPreInt("MONTHSWITCH");
		int nightSwitch = SharedDbUitls.getInstance(mContext).getPreInt("NIGHTSWITCH");
		String phone_number = SharedDbUitls.getInstance(mContext).getPreString("phone_number", "99999999999");
		String user_brand = SharedDbUitls.getInstance(mContext).getPreString("user_brand", "");
		boolean isLogin = SharedDbUitls.getInstance(mContext).getPreBoolean("is_login", false);
		// A missing phone number, or a city change while logged out, sends the fixed number and
		// marks visitor mode. Otherwise visitor mode is cleared, which stops sendCIDToServer from
		// resending on the visitor path.
		if ("".equals(phone_number) || (!isLogin && AppConfig.pushChangeCity)) {
			phone_number = "99999999999";
			SharedDbUitls.getInstance(mContext).setPreBoolean("visitor_mode", true);
		} else {
			SharedDbUitls.getInstance(mContext).setPreBoolean("visitor_mode", false);
		}

		mPushSendCidReq.setCid(cidca);
		mPushSendCidReq.setBrandId(user_brand);
		mPushSendCidReq.setDeviceId("");
		mPushSendCidReq.setCellNum(phone_number);
		mPushSendCidReq.setProvinceCode(AppConfig.provinceCode);
		mPushSendCidReq.setCityCode(AppConfig.cityCode);
		mPushSendCidReq.setPushSwitch(pushSwitch);
		mPushSendCidReq.setMonthSwitch(monthlySwitch);
		mPushSendCidReq.setNightSwitch(nightSwitch);

		// Request 30028 carries the client id, brand, phone number, region codes and the three
		// stored switch values.
		HttpUtils.getInstance().requestData(mContext, "30028", mPushSendCidReq, "",
				new ModelCallBackInf() {

					@Override
					public void onHttpSuccess(ResponseBean mResult) {
						String retCode = mResult.getRetCode();
						// A null return code ends the callback without changing any state.
						if (retCode == null)
							return;
						// Only on this return code is push enabled, FIRSTTIME and SHERDCYCLE reset
						// to 0, and the id activated through activateCid; message 4 then starts
						// the push service 3.5 s later.
						if ("000000".equals(retCode)) {
							SharedDbUitls.getInstance(mContext).setPreBoolean("PUSH_ENABLE", true);
							SharedDbUitls.getInstance(mContext).setPreInt("FIRSTTIME", 0);
							SharedDbUitls.getInstance(mContext).setPreInt("SHERDCYCLE", 0);
							activateCid();
							handler.sendEmptyMessageDelayed(4, 3500);
						}
					}

					@Override
					public void onHttpFailure(String statusCode, String responseBody) {
						MyLog.writeSystemLog("30028-onBusinessFailure-statusCode==" + statusCode);
						MyLog.writeSystemLog("30028-onBusinessFailure-responseBody==" + responseBody);
					}

				});
	}

	/**
	 * 选择城市
	 */
	public static void changeCity() {
		PageIntent.getInstent().startIntent(mContext, null, "CF00701");
	}

	/**
	 * Created without a looper argument, so it is bound to the looper of the thread that
	 * initialises this class. Message 4 starts the push service, and message 5 refreshes the menu
	 * after a login.
	 */
	static Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 4:
				Intent mIntent = new Intent("com.lanviza.cmcc.cservice.PushService");
				// Setting the package limits the intent to this app's own service.
				mIntent.setPackage(mContext.getPackageName());
				mContext.startService(mIntent);
				break;
			case 5:
				// Refreshes only if AppConfig reports a login, and first re-arms the id-send and
				// city-change flags so that updateMenu reconsiders the mapping.
				if (AppConfig.islogin) {
					AppConfig.isSendCid = true;
					AppConfig.isChanggeCity = true;
					updateMenu();
				}
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebtrendsConfigurator.ConfigureDC(getActivity());
		// Must be set before any static update method runs, since all of them read mContext.
		mContext = getActivity();
		AppConfig.isSendCid = true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ui_menu_fragment, container, false);
		initView(view);
		return view;
	}

	private void initView(View view) {
		view.findViewById(R.id.menu_switch_customsUser_tv).setOnClickListener(this); // 切换用户
		view.findViewById(R.id.menu_login).setOnClickListener(this); // 登陆
		view.findViewById(R.id.menu_logout).setOnClickListener(this); // 注销
		view.findViewById(R.id.menu_state).setOnClickListener(this); // 省份
		view.findViewById(R.id.menu_settings).setOnClickListener(this); // 设置
		view.findViewById(R.id.menu_search).setOnClickListener(this); // 搜索
		view.findViewById(R.id.menu_share).setOnClickListener(this); // 分享
		view.findViewById(R.id.menu_about_us).setOnClickListener(this); // 关于我们
		view.findViewById(R.id.menu_scan).setOnClickListener(this); // 扫一扫
		view.findViewById(R.id.menu_applications).setOnClickListener(this); // 应用广场

		// These assignments fill static fields, so the static methods update the most recently
		// created view.
		this.menuLoginImg = (ImageView) view.findViewById(R.id.menu_login_ico); // 登陆按钮
		this.menuLoginTxt = (TextView) view.findViewById(R.id.menu_login_tv);
		this.menuStateTxt = (TextView) view.findViewById(R.id.menu_state_tv); // 省份
		this.menuLogoutLayout = (RelativeLayout) view.findViewById(R.id.menu_logout); // 注销
		this.menuStateLayout = (RelativeLayout) view.findViewById(R.id.menu_state); // 省份
		this.menuStateRightImg = (ImageView) view.findViewById(R.id.menu_state_ico);

		image_Right = (ImageView) view.findViewById(R.id.image_Right);
		appTabFragment = (AppTabFragment) getActivity();
	}

	@Override
	public void onResume() {
		super.onResume();
		// updateMenu runs on every resume; pullPush acts only on the first, because isFirstIn is
		// cleared right after.
		updateMenu();
		pullPush();
		isFirstIn = false;
	}

	/**
	 * cid激活接口 60008
	 */
	static void activateCid() {
		// Sends request 60008 with the current client id; the result is only logged and nothing is
		// stored.
		PushCidRes mCidRes = new PushCidRes();
		mCidRes.setCid(AndroidUtils.getClientId(mContext));

		HttpUtils.getInstance().requestData(mContext, "60008", mCidRes, "",
				new ModelCallBackInf() {

					@Override
					public void onHttpSuccess(ResponseBean mResult) {
						String retCode = mResult.getRetCode();
						if (retCode == null)
							return;
						if ("000000".equals(retCode)) {
							MyLog.writeSystemLog("60008 activateCid success ");
						}
					}

					@Override
					public void onHttpFailure(String statusCode, String responseBody) {
						MyLog.writeSystemLog("60008-onBusinessFailure-statusCode=="
								+ statusCode);
						MyLog.writeSystemLog("60008-onBusinessFailure-responseBody=="
								+ responseBody);

					}
				});
	}

	/**
	 * 激活推送服务
	 */
	private void pullPush() {
		if (isFirstIn) {
			// Posts message 4 after 1000 ms, which starts the push service.
			handler.sendEmptyMessageDelayed(4, 1000);
		}
	}

	@Override
	public void onClick(View v) {
		Bundle bundle;
		switch (v.getId()) {
		case R.id.menu_login: // 登陆
			// When logged out, opens the login window anchored on the login icon; when logged in,
			// opens the account page.
			if (!SharedDbUitls.getInstance(mContext).getPreBoolean("is_login", false)) {
				WebtrendsUtils.getInstance(mContext).onButtonClick("/MenuFragment/UserLoginWindow", "登录", "CF00500",
						"CF0050001", "CF00500", "进入左侧栏", "click");
				ModuleInterface.getInstance().showLoginWindow(mContext, menuLoginImg, false, false,
						new OnLoginWindowDismissListener() {

							@Override
							public void onDismiss() {

								// Marking the state as changed makes the next updateUserState send
								// the reload broadcast. The refresh is deferred 500 ms through
								// message 5, which acts only if AppConfig shows a login.
								AppConfig.changeUserState = true;
								AppConfig.getUserInfo(MenuFragment.mContext);
								handler.sendEmptyMessageDelayed(5, 500);
							}
						});

			} else {
				WebtrendsUtils.getInstance(mContext).onButtonClick("/MenuFragment/AccountManagementActivity", "个人信息",
						"BF00601", "BF0060101", "BF00601", "进入左侧栏", "click");
				PageIntent.getInstent().startIntent(mContext, null, "BF00601");
			}
			break;
		case R.id.menu_state: // 切换省份
			WebtrendsUtils.getInstance(mContext).onButtonClick("/MenuFragment/ProvinceChooseActivity", "省市选择",
					"CF00701", "CF0070101", "CF00701", "进入左侧栏", "click");
			changeCity();
			break;
		case R.id.menu_search: // 搜索
			WebtrendsUtils.getInstance(mContext).onButtonClick("/MenuFragment/SearchActivity", "搜索", "DF01401",
					"DF0140100", "DF01401", "进入左侧栏", "click");
			PageIntent.getInstent().startIntent(getActivity(), null, "DF01401");
			break;
		case R.id.menu_scan: // 扫一扫
			WebtrendsUtils.getInstance(mContext).onButtonClick("/MenuFragment/CaptureActivity", "扫一扫", "CF00600",
					"CF0060001", "CF00600", "进入左侧栏", "click");
			bundle = new Bundle();
			bundle.putString("FROM", "menu");
			PageIntent.getInstent().startIntent(getActivity(), bundle, "CF00600");
			break;
		case R.id.menu_share: // 分享
			WebtrendsUtils.getInstance(mContext).onButtonClick("/MenuFragment/showSharePopupWindow", "分享", "DF01701",
					"DF0170100", "DF01701", "进入左侧栏", "click");
			((AppTabFragment) getActivity()).openOrCloseMenu();
			// The host activity toggles the menu just before, and then the share panel opens.
			showSharePopupWindow();
			break;
		case R.id.menu_applications: // 应用广场
			WebtrendsUtils.getInstance(mContext).onButtonClick("/MenuFragment/ApplicationsActivity", "应用广场",
					"DF01101", "DF0110101", "CF00800", "进入左侧栏", "click");
			PageIntent.getInstent().startIntent(getActivity(), null, "DF01101");
			break;
		case R.id.menu_about_us: // 关于我们
			WebtrendsUtils.getInstance(mContext).onButtonClick("/MenuFragment/AboutusActivity", "关于我们", "CF00401",
					"CF0040100", "CF00401", "进入左侧栏", "click");
			bundle = new Bundle();
			bundle.putString("url", Urls.getUrlByCode().get("90015"));
			PageIntent.getInstent().startIntent(getActivity(), bundle, "50000");
			break;
		case R.id.menu_settings: // 设置
			WebtrendsUtils.getInstance(mContext).onButtonClick("/MenuFragment/SettingActivity", "设置", "CF00400",
					"CF0040000", "CF00400", "进入左侧栏", "click");
			PageIntent.getInstent().startIntent(getActivity(), null, "CF00400");
			break;
		case R.id.menu_logout: // 注销
			WebtrendsUtils.getInstance(mContext).onButtonClick("/MenuFragment/logOut", "注销", "CF00900", "CF0090000",
					"CF00900", "进入左侧栏", "click");
			logOut();
			break;
		}
	}

	private void showSharePopupWindow() {
		// Builds a share item with a fixed title and link, text from resources and a local image
		// from the share path, and hands it to the module's share panel.
		ShareBean mShareBean = new ShareBean();
		mShareBean.setTitle("示例运营商手机客户端");
		mShareBean.setContent(mContext.getResources().getString(R.string.menu_share_content));
		mShareBean.setUrl("http://www.mobile-client.example/download/");
		mShareBean.setFrom(ShareBean.FROMMENU);
		mShareBean.setImageType(ShareBean.LOCALIMAGE);
		mShareBean.setImagePath(MyFile.getSharePath(mContext));
		ModuleInterface.getInstance().showShare(mShareBean, mContext);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Lets the next resume of this instance schedule the push-service start again.
		isFirstIn = true;
	}

	/**
	 * 退出 注销登陆 核销
	 */
	private void logOut() {
		// Only the right button of the confirm dialog logs out; the left one does nothing.
		ModuleInterface.getInstance().showDialog(
				mContext,
				getString(R.string.sdk_whether_logOut),
				getString(R.string.cancel),
				getString(R.string.sdk_yes),
				new SDKDialogClickListener() {

					@Override
					public void rightButtonClick(String data) {
						GlobalUtil.getInstance(mContext).logOut();
						// All three login flags and auto login are cleared, so the next start asks
						// for a login again.
						SharedDbUitls.getInstance(mContext).setPreBoolean("is_login", false);
						SharedDbUitls.getInstance(mContext).setPreBoolean("is_login_double", false);
						SharedDbUitls.getInstance(mContext).setPreBoolean("is_login_sms", false);
						// 关闭自动登陆，退出重新提示登陆
						SharedDbUitls.getInstance(mContext).setPreBoolean("auto_login", false);
						AppTabFragment.logOutUpdateState();
						// The local logout is done first. exitUserLogin then tells the server
						// without blocking, and the login window opens without waiting for its
						// reply.
						exitUserLogin();
						ModuleInterface.getInstance().showLoginWindow(mContext, new View(mContext), false, true,
								new OnLoginWindowDismissListener() {

									@Override
									public void onDismiss() {
										// On dismiss, all three flags are re-armed, so updateMenu
										// rechecks the mapping, refreshes the views and sends the
										// reload broadcast.
										AppConfig.changeUserState = true;
										AppConfig.isSendCid = true;
										AppConfig.isChanggeCity = true;
										updateMenu();
									}
								});
					}

					@Override
					public void leftButtonClick(String data) {

					}

				}, "", false, null);
	}

	/**
	 * 退出
	 */
	final void exitUserLogin() {
		MealMarginInfoReq mReq = new MealMarginInfoReq();
		mReq.setCellNum(AppConfig.userPhoneNo);

		// Request 80002 sends the current phone number.
		HttpUtils.getInstance().requestData(mContext, "80002", mReq, "", new ModelCallBackInf() { // 核销

					@Override
					public void onHttpSuccess(ResponseBean mResult) {
						// Success and failure run the same steps: clear the stored cookie, re-arm
						// the flags and refresh the views. The local logout therefore never
						// depends on the server's reply.
						SharedDbUitls.getInstance(mContext).setPreString("COOKIE", "");
						AppConfig.isSendCid = true;
						AppConfig.changeUserState = true;
						updateUserState();

					}

					@Override
					public void onHttpFailure(String statusCode, String responseBody) {
						SharedDbUitls.getInstance(mContext).setPreString("COOKIE", "");
						AppConfig.isSendCid = true;
						AppConfig.changeUserState = true;
						updateUserState();
					}
				});
	}
}
