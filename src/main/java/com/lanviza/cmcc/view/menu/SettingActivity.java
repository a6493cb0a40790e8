/*
 * Runs the settings screen. It loads stored preferences into a set of SlipButton toggles, shows
 * the cache size and clears the cache, binds or unbinds a Sina account, switches between login and
 * logout, and offers a hidden environment chooser. Toggle changes arrive through OnChanged, and
 * the three push switches are edited in AppConfig while the screen is open. backSendCID writes
 * them back to SharedDbUitls on leaving and compares them with the Last_* snapshot that
 * setInitSlipBtnState took in onCreate. Results from the share SDK, the login window and HTTP
 * calls come back through mHandler message codes 0, 3, 4 and 5.
 */
package com.lanviza.cmcc.view.menu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.mivatix.android.mc10086.activity.R;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.cache.CacheInfoBean;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginInfoReq;
import com.lanviza.cmcc.beans.push.PushCidRes;
import com.lanviza.cmcc.beans.push.PushSendCidReq;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.cmcc.view.tabs.AppTabFragment;
import com.lanviza.cmcc.view.tabs.MenuFragment;
import com.lanviza.lib.tools.AppUtils;
import com.lanviza.lib.tools.CommonDbUtils;
import com.lanviza.lib.tools.FileUtils;
import com.lanviza.lib.tools.MyActivityManager;
import com.lanviza.lib.tools.MyLog;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.lib.view.MyPopupWindow;
import com.lanviza.lib.view.SlipButton;
import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.share.ShareManage;
import com.lanviza.sdk.utils.AndroidUtils;
import com.lanviza.sdk.utils.Urls;

import com.alibaba.fastjson.JSON;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 设置界面
 */
public class SettingActivity extends UIDetailActivity implements SlipButton.OnChangedListener
{
	public static final int BINGS = 0;
	public static final int REMOVE = 1;

	private View bingSinaBtn = null;
	Button login_exitBtn = null;

	private RelativeLayout cleanCacheRelayout = null;
	private TextView showCacheSize = null;

	/**
	 * Each SlipButton is registered with a string tag equal to its field name, and OnChanged
	 * dispatches on that exact tag (after trim), so a tag changed here must also change there.
	 */
	private SlipButton loginTimeWarn = null, loginMsgWarn = null, integralImage = null, pushMsg = null,loginfree=null;
	private SlipButton disturb = null;

	private TextView showNameTxt = null, showRemoveBingTxt = null;
	private LinearLayout pushSettingLayout = null;

	/**
	 * Created on the thread that builds the activity, so queued messages run there. Code 0 carries
	 * a Sina result string in obj, 3 broadcasts the push switches and starts the push service, 4
	 * uploads the client id, and 5 refreshes login-dependent state after the login window closes.
	 */
	Handler mHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case 0:
					// Compares the whole text with the success string, so only a successful bind
					// refreshes the shown name; failure and cancel only toast. All senders of code
					// 0 set obj, which toString needs.
					if (getResources().getString(R.string.sina_success).equals(msg.obj.toString()))
					{// 只有绑定后才会去获取新浪名称 解绑成功 不显示
						showBingsName();
					}
					ModuleInterface.getInstance().showToast(SettingActivity.this, msg.obj.toString().trim(), Toast.LENGTH_LONG);
					break;
				case 3:
					// Reached 3.5 s after the server accepts a client-id upload; the extras carry
					// the current AppConfig switch values, where 0 means on and 1 off.
					Intent intent = new Intent("Broadcast.Push");
					intent.putExtra("pushSwitch", AppConfig.PUSHSWITCH);
					intent.putExtra("monthSwitch", AppConfig.MONTHSWITCH);
					intent.putExtra("nightSwitch", AppConfig.NIGHTSWITCH);
					SettingActivity.this.sendBroadcast(intent);

					Log.e("SettingPush", "startService ... SettingsActivity");
					Intent service = new Intent("com.lanviza.cmcc.cservice.PushService");
					service.setPackage(getPackageName());
					SettingActivity.this.startService(service);
					break;
				case 4:
					sendCIDToServer();
					break;

				case 5:// 详细信息用户切换的时候显示内容和菜单栏一起更新
					// Reloads AppConfig from storage; the flags below change only if
					// AppConfig.islogin is true after the reload, so closing the window without
					// logging in leaves the menu and banner alone.
					AppConfig.getUserInfo(SettingActivity.this);
					if (AppConfig.islogin)
					{
						AppConfig.changeUserState = true;// 切换首页banner
						AppConfig.isSendCid = true;// 重新上送push
						AppConfig.isChanggeCity = true;// 重新加载消息内容
						MenuFragment.updateMenu();
						AppTabFragment.setPageName();
						login_exitBtn.setText(bottomBtnTxt());
					}
					break;
				default:
					break;
			}
		};
	};

	/**
	 * 测试地址
	 */
	private TextView testAddress = null;
	/**
	 * Counts taps on the about text; the chooser opens when the count is exactly 5 at a tap that
	 * also passes the version check.
	 */
	private int clickCount = 0;
	MyPopupWindow myPopupWindow = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set before initViews because the helpers it calls read preferences through mContext.
		mContext = this;
		initViews();
	}

	private void initViews()
	{
		setPageName(getString(R.string.settings));
		// Must precede every findViewById below, which search this layout.
		setContentViewItem(R.layout.settings_layout);
		pushSettingLayout = (LinearLayout) findViewById(R.id.push_setting_layout);
		login_exitBtn = (Button) findViewById(R.id.login_exit);
		login_exitBtn.setOnClickListener(this);

		cleanCacheRelayout = (RelativeLayout) findViewById(R.id.clean_cache);
		cleanCacheRelayout.setOnClickListener(this);
		showCacheSize = (TextView) findViewById(R.id.show_cache_size);

		loginTimeWarn = (SlipButton) findViewById(R.id.login_time_warn);
		loginTimeWarn.setOnChangedListener("loginTimeWarn", this);
		loginMsgWarn = (SlipButton) findViewById(R.id.login_msg_warn);
		loginMsgWarn.setOnChangedListener("loginMsgWarn", this);
		integralImage = (SlipButton) findViewById(R.id.vodafone_integral_images);
		integralImage.setOnChangedListener("integralImage", this);
		pushMsg = (SlipButton) findViewById(R.id.vodafone_push_msg);
		pushMsg.setOnChangedListener("pushMsg", this);
		disturb = (SlipButton) findViewById(R.id.not_disturb);
		disturb.setOnChangedListener("disturb", this);

		bingSinaBtn = findViewById(R.id.bingsina_button);
		bingSinaBtn.setOnClickListener(this);

		showNameTxt = (TextView) findViewById(R.id.show_binged_name);
		showRemoveBingTxt = (TextView) findViewById(R.id.remove_bing_txt);
		// 测试切换地址
		testAddress = (TextView) findViewById(R.id.textview_about_our_name);
		testAddress.setOnClickListener(this);
		loginfree=(SlipButton) findViewById(R.id.login_btn);
		loginfree.setOnChangedListener("loginfree", this);

		// The name and unbind label are made visible only when a non-empty bound name is stored;
		// otherwise they keep the layout's visibility.
		String name = ShareManage.getinstent().getbingsName(this);
		if (!"".equals(name) && null != name)
		{
			// 已绑定-查询到绑定的名称 更新UI
			showBingsName();
		}
		// Runs after all SlipButtons are found, because it sets each one and snapshots the push
		// switches for backSendCID.
		setInitSlipBtnState();
		showPage();
		setCacheSize();
	}

	private void setCacheSize()
	{
		DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(); // 获得一个DecimalFormat对象
		// One decimal place, so 2.37 MB shows as "2.4"; separators follow the default locale.
		decimalFormat.applyPattern("0.0");
		try
		{
			float size = getCacheSize();
			// Three cases: exactly 0 shows the empty text, above 0 up to 0.1 shows the small-cache
			// text, and anything larger shows the prefix plus the number, e.g. 3145728 bytes gives
			// 3.0 and "3.0MB".
			if (size == 0)
			{
				showCacheSize.setText(getResources().getString(R.string.cahce_null));
			}
			else
			{
				if (size <= 0.1f)
				{
					showCacheSize.setText(getResources().getString(R.string.cahce_little));
				}
				else
				{
					String value = getResources().getString(R.string.cahce_big) + decimalFormat.format(size) + "MB";
					showCacheSize.setText(value);
				}
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			MyLog.log(getResources().getString(R.string.get_cache_fe));
		}

	}

	// 获取缓存容量（MB）
	private float getCacheSize()
	{

		// Adds the app-private cache directory to the SD card cache from AndroidUtils, both in
		// bytes, then divides by 1048576; if either throws, the result stays 0 and the screen
		// shows the empty-cache text.
		File file = new File("/data/data/com.mivatix.android.mc10086.activity/MC10086Cache/");
		float size = 0f;
		try
		{
			float d = getFileSize(file) + AndroidUtils.getSdcardJFMallCacheSize();
			float MB_1024 = 1024 * 1024f;
			size = d / MB_1024;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			MyLog.log(getResources().getString(R.string.get_cache_fe));
		}
		return size;
	}

	// 获取file目录文件容量
	public long getFileSize(File f)
	{
		long size = 0;
		File flist[] = f.listFiles();
		if (flist != null)
		{
			for (int i = 0; i < flist.length; i++)
			{
				if (flist[i].isDirectory())
				{
					size = size + getFileSize(flist[i]);
				}
				else
				{
					size = size + flist[i].length();
				}
			}
		}
		return size;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Refreshed on every resume so a login state changed while this screen was hidden shows on
		// the button.
		login_exitBtn.setText(bottomBtnTxt());// 设置登录文字。
	}

	/**
	 * 显示新浪微博名称
	 */
	final void showBingsName()
	{
		// Reads the name again from ShareManage rather than taking it from a caller, so it shows
		// whatever the share SDK now stores.
		String bingsName = ShareManage.getinstent().getbingsName(this);
		showNameTxt.setText(bingsName);
		showNameTxt.setVisibility(View.VISIBLE);
		showRemoveBingTxt.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏新浪微博名称
	 */
	final void notShowBingsName()
	{
		showNameTxt.setVisibility(View.GONE);
		showRemoveBingTxt.setVisibility(View.GONE);
	}

	/**
	 * 设置开关初始状态
	 */
	private void setInitSlipBtnState()
	{
		boolean flag=SharedDbUitls.getInstance(mContext).getPreBoolean("isLoginSetting");
		loginfree.setChecked(flag);
		
		// These three warnings default to on when never stored; isLoginSetting above uses the
		// helper's own default.
		boolean loginTimeWarnFlag = SharedDbUitls.getInstance(mContext).getPreBoolean("loginTimeWarn", true);
		loginTimeWarn.setChecked(loginTimeWarnFlag);
		boolean loginMsgWarnFlag = SharedDbUitls.getInstance(mContext).getPreBoolean("loginMsgWarn", true);
		loginMsgWarn.setChecked(loginMsgWarnFlag);
		boolean integralImageFlag = SharedDbUitls.getInstance(mContext).getPreBoolean("integralImage", true);
		integralImage.setChecked(integralImageFlag);

		// Stored push values use 0 for on and 1 for off, per the checks below. They are copied to
		// Last_* keys as the snapshot backSendCID compares against, and into AppConfig, which
		// OnChanged edits while the screen is open.
		int pushSwitch = SharedDbUitls.getInstance(mContext).getPreInt("PUSHSWITCH");
		int monthSwitch = SharedDbUitls.getInstance(mContext).getPreInt("MONTHSWITCH");
		int nightSwitch = SharedDbUitls.getInstance(mContext).getPreInt("NIGHTSWITCH");

		SharedDbUitls.getInstance(mContext).setPreInt("Last_PUSHSWITCH", pushSwitch);
		SharedDbUitls.getInstance(mContext).setPreInt("Last_MONTHSWITCH", monthSwitch);
		SharedDbUitls.getInstance(mContext).setPreInt("Last_NIGHTSWITCH", nightSwitch);
		
		AppConfig.PUSHSWITCH = pushSwitch;
		AppConfig.MONTHSWITCH = monthSwitch;
		AppConfig.NIGHTSWITCH = nightSwitch;

		// The personal push section is visible only while the master push switch is on;
		// MONTHSWITCH has no toggle of its own and follows the master in OnChanged.
		if (pushSwitch == 0)
		{
			pushMsg.setChecked(true);
			// 个性化推送
			pushSettingLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			pushMsg.setChecked(false);
			pushSettingLayout.setVisibility(View.GONE);
		}
		if (nightSwitch == 0)
		{
			disturb.setChecked(true);
		}
		else
		{
			disturb.setChecked(false);
		}
	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		switch (v.getId())
		{
			case R.id.clean_cache:
				showCleanCacheDialog();
				break;
			case R.id.bingsina_button:
				// The concatenation gives trim a non-null string; an empty or blank stored name
				// starts binding, otherwise the user must confirm the unbind.
				String bindName = "" + ShareManage.getinstent().getbingsName(this);
				if ("".equals(bindName.trim()))
				{
					bingSina();
				}
				else
				{
					ModuleInterface.getInstance().showDialog(this, getResources().getString(R.string.warning), getResources().getString(R.string.cancel_text), getResources().getString(R.string.define), new SDKDialogClickListener()
					{

						@Override
						public void rightButtonClick(String selectResult)
						{
							try
							{
								// If removal throws, hiding is skipped and the name stays on
								// screen.
								removeSina();
								notShowBingsName();
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}

						@Override
						public void leftButtonClick(String selectResult)
						{

						}
					});
				}
				break;
			case R.id.login_exit:
				bottomBtnOnclick();
				break;
			// Both back controls write the push switches back and may queue the upload before
			// closing; onBackPressed does the same for the system back key.
			case R.id.n_back:
			case R.id.titlebar_leftbtn_layout:// 返回发送CId
				backSendCID();
				finish();
				break;
			case R.id.textview_about_our_name:// 测试环境
				clickCount++;
				String versionName = AppUtils.getAppVersionName(this);
				// Both conditions must hold at the same tap; clickCount is reset only when the
				// chooser opens.
				if (clickCount == 5 && versionName.length() > 5)// 连续点击5次
				{
					clickCount = 0;
					myPopupWindow = new MyPopupWindow(mContext, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, new String[] { "测试环境", "灰度环境", "正式环境" }, new MyPopupWindow.IPopupWindowListen()
					{

						@Override
						public void popupItemClick(AdapterView<?> parent, View view, int position, long id)
						{
							// List positions map to stored flags out of order: 0 stores 0, 1
							// stores 2 and 2 stores 1. Urls.flag changes in memory at once, but
							// the app exits only when setPreInt reports a positive result;
							// otherwise it keeps running with the new flag.
							switch (position)
							{
								case 0:
									int urlFlag = 0;
									int resu = SharedDbUitls.getInstance(mContext).setPreInt("UrlVersions", urlFlag);
									System.out.println("resu=" + resu);
									Urls.flag = urlFlag;
									myPopupWindow.dismiss();
									if (resu > 0)
									{// 清除好再进程退出
										MyActivityManager.getInstance().exitApp(mContext);
									}
									break;
								case 1:
									int urlFlag2 = 2;// 灰度环境
									int resu2 = SharedDbUitls.getInstance(mContext).setPreInt("UrlVersions", urlFlag2);
									System.out.println("resu=" + resu2);
									Urls.flag = urlFlag2;// 灰度环境
									myPopupWindow.dismiss();
									if (resu2 > 0)
									{// 清除好再进程退出
										MyActivityManager.getInstance().exitApp(mContext);
									}
									break;
								case 2:
									int urlFlag1 = 1;// 正式环境
									int resu1 = SharedDbUitls.getInstance(mContext).setPreInt("UrlVersions", urlFlag1);
									System.out.println("resu=" + resu1);
									Urls.flag = urlFlag1;// 正式环境
									myPopupWindow.dismiss();
									if (resu1 > 0)
									{// 清除好再进程退出
										MyActivityManager.getInstance().exitApp(mContext);
									}
									break;
								default:
									break;
							}
						}
					});
					myPopupWindow.setTitle("请选择以下几种方式");
					myPopupWindow.setOutsideTouchable(false);
					myPopupWindow.showPopupWindow(testAddress.getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 显示清除缓存dialog
	 */
	private void showCleanCacheDialog()
	{
		// The define text is passed first and its leftButtonClick callback clears the cache; the
		// other button does nothing.
		ModuleInterface.getInstance().showDialog(this, getResources().getString(R.string.clean_cache), getResources().getString(R.string.define), getResources().getString(R.string.cancel_text), new SDKDialogClickListener()
		{

			@Override
			public void rightButtonClick(String selectResult)
			{
			}

			@Override
			public void leftButtonClick(String selectResult)
			{
				cleanCache();
			}
		});
	}

	/**
	 * 清除缓存
	 */
	final void cleanCache()
	{
		try
		{

			// Clears the stored phone list, cached CacheInfoBean rows, the private cache directory
			// and the SD card cache, in that order. The first failure skips the remaining steps,
			// and the size label is reset only on success; showPage runs on both paths after
			// showProgressBar.
			showProgressBar();
			SharedDbUitls.getInstance(this).setPreString("phonenumstrs", "");
			CommonDbUtils.getInstance(this).deleteAll(CacheInfoBean.class);

			FileUtils.delete(new File("/data/data/com.mivatix.android.mc10086.activity/MC10086Cache/"));
			AndroidUtils.delectSdcardJFMallCache();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			showPage();
			ModuleInterface.getInstance().showToast(this, getResources().getString(R.string.clean_cache_fe), Toast.LENGTH_SHORT);
			return;
		}
		showPage();
		ModuleInterface.getInstance().showToast(this, getResources().getString(R.string.clean_cache_success), Toast.LENGTH_SHORT);
		showCacheSize.setText(getResources().getString(R.string.cahce_null));
	}

	/**
	 * 绑定新浪微博
	 */
	private void bingSina()
	{
		// Each outcome is posted to mHandler as code 0 with its result string, so the handler
		// toasts it and, on success only, shows the bound name.
		ShareManage.getinstent().bingsSina(this, new PlatformActionListener()
		{
			@Override
			public void onError(Platform platform, int action, Throwable t)
			{
				Message msg = new Message();
				msg.what = 0;
				msg.obj = getResources().getString(R.string.sina_faild);
				mHandler.sendMessage(msg);
			}

			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> res)
			{
				Message msg = new Message();
				msg.what = 0;
				msg.obj = getResources().getString(R.string.sina_success);
				mHandler.sendMessage(msg);
			}

			@Override
			public void onCancel(Platform platform, int action)
			{
				Message msg = new Message();
				msg.what = 0;
				msg.obj = getResources().getString(R.string.sina_calcel);
				mHandler.sendMessage(msg);
			}
		});
	}

	/**
	 * 底部按钮的文字（登录 or 注销）
	 */
	final String bottomBtnTxt()
	{
		String btnTxt = null;
		// An absent is_login counts as logged out, so the button offers login.
		if (!SharedDbUitls.getInstance(this).getPreBoolean("is_login", false))
		{// 没登录的情况 显示登录按钮
			btnTxt = getResources().getString(R.string.login_txt);
		}
		else
		{// 已登录的情况 显示注销按钮
			btnTxt = getResources().getString(R.string.exit_txt);
		}
		return btnTxt;
	}

	/**
	 * 显示底部按钮的点击事件（登录 or 注销的 处理逻辑）
	 */
	private void bottomBtnOnclick()
	{
		if (!SharedDbUitls.getInstance(this).getPreBoolean("is_login", false))
		{// 未登录 去登录
			// On dismiss the handler gets code 5 after 500 ms to reread user info; whether the
			// user logged in is decided there.
			ModuleInterface.getInstance().showLoginWindow(this, new View(this), false, false, new OnLoginWindowDismissListener()
			{
				@Override
				public void onDismiss()
				{
					mHandler.sendEmptyMessageDelayed(5, 500);// 发送消息更新详细信息和slide
				}
			});
		}
		else
		{// 退出登录
			logOut();
		}
	}

	/**
	 * 点击注销时主动向后台发起注销请求.
	 */
	private void logOut()
	{
		// The log_out text is passed first and its leftButtonClick callback logs out. The order
		// is: mall logout, clear the three login flags, the server logout request, reload
		// AppConfig, disable auto login, then show the login window. Its dismiss reloads user info
		// again and sets isSendCid false, unlike code 5, which sets it true.
		ModuleInterface.getInstance().showDialog(this, getResources().getString(R.string.log_out_msg), getResources().getString(R.string.log_out), getResources().getString(R.string.cancel_text), new SDKDialogClickListener()
		{
			@Override
			public void rightButtonClick(String selectResult)
			{
			}

			@Override
			public void leftButtonClick(String selectResult)
			{
				GlobalUtil.getInstance(getApplicationContext()).logOut();// 商城注销接口
				SharedDbUitls.getInstance(mContext).setPreBoolean("is_login", false);
				SharedDbUitls.getInstance(mContext).setPreBoolean("is_login_double", false);
				SharedDbUitls.getInstance(mContext).setPreBoolean("is_login_sms", false);
				exitUserLogin();
				AppConfig.getUserInfo(SettingActivity.this);
				SharedDbUitls.getInstance(mContext).setPreBoolean("auto_login", false);
				ModuleInterface.getInstance().showLoginWindow(SettingActivity.this, new View(SettingActivity.this), false, true, new OnLoginWindowDismissListener()
				{
					@Override
					public void onDismiss()
					{
						AppConfig.getUserInfo(SettingActivity.this);
						AppConfig.changeUserState = true;// 切换登录banner
						AppConfig.isSendCid = false;
						MenuFragment.updateMenu();
						login_exitBtn.setText(bottomBtnTxt());// 设置登录文字。
					}
				});
			}
		}, "", false, null);
	}

	/**
	 * 调用后台退出登录
	 */
	final void exitUserLogin()
	{
		// logOut calls this before AppConfig.getUserInfo, so the request takes userPhoneNo as it
		// stood before that reload. COOKIE is cleared on both success and failure, so the local
		// session ends whatever the server replies.
		MealMarginInfoReq req = new MealMarginInfoReq();
		req.setCellNum(AppConfig.userPhoneNo);
		HttpUtils.getInstance().requestData(mContext, "80002", req, "", new ModelCallBackInf()
		{
			@Override
			public void onHttpSuccess(ResponseBean responseBean)
			{
				SharedDbUitls.getInstance(mContext).setPreString("COOKIE", "");
			}

			@Override
			public void onHttpFailure(String statusCode, String responseBody)
			{
				SharedDbUitls.getInstance(mContext).setPreString("COOKIE", "");
			}
		});
	}

	/**
	 * 去掉绑定新浪
	 */
	final void removeSina()
	{
		ShareManage.getinstent().removeSina(this);
	}

	@Override
	public void onBackPressed()
	{
		backSendCID();
		super.onBackPressed();
	}

	/**
	 * 回退后发送cid
	 */
	private void backSendCID()
	{
		// Reads the snapshot taken in setInitSlipBtnState and persists the current AppConfig
		// switches. An upload is queued only when at least one differs: turning push off moves
		// PUSHSWITCH from 0 to 1 and triggers code 4 after 500 ms, while turning it off and on
		// again leaves all equal and sends nothing.
		int lastNightSwitch = SharedDbUitls.getInstance(mContext).getPreInt("Last_NIGHTSWITCH");
		int lastPushSwitch = SharedDbUitls.getInstance(mContext).getPreInt("Last_PUSHSWITCH");
		int lastMonthSwitch = SharedDbUitls.getInstance(mContext).getPreInt("Last_MONTHSWITCH");

		SharedDbUitls.getInstance(mContext).setPreInt("PUSHSWITCH", AppConfig.PUSHSWITCH);
		SharedDbUitls.getInstance(mContext).setPreInt("MONTHSWITCH", AppConfig.MONTHSWITCH);
		SharedDbUitls.getInstance(mContext).setPreInt("NIGHTSWITCH", AppConfig.NIGHTSWITCH);

		if (lastNightSwitch != AppConfig.NIGHTSWITCH || lastPushSwitch != AppConfig.PUSHSWITCH || lastMonthSwitch != AppConfig.MONTHSWITCH)
		{
			mHandler.sendEmptyMessageDelayed(4, 500);
		}
	}

	/**
	 * 各个开关回调
	 */
	@Override
	public void OnChanged(String tag, boolean checkState)
	{
		// 更新SharedPreferences中的值。
		if ("loginTimeWarn".equals(tag.trim()))
		{
			SharedDbUitls.getInstance(mContext).setPreBoolean("loginTimeWarn", checkState);
		}
		else if ("loginMsgWarn".equals(tag.trim()))
		{
			SharedDbUitls.getInstance(mContext).setPreBoolean("loginMsgWarn", checkState);
		}
		else if ("integralImage".equals(tag.trim()))
		{
			SharedDbUitls.getInstance(mContext).setPreBoolean("integralImage", checkState);
		}
		else if ("pushMsg".equals(tag.trim()))
		{
			// push 和不打扰。push开关表示所有的推送开关的开关，关闭之后表示没有后续的推送。打扰开关是夜间免打扰的开关，除了不打扰其他都能推送。

			if (checkState)
			{
				// Turning push on also checks the no-disturb toggle and sets all three switches to
				// 0. Turning it off unchecks it and sets all to 1, hiding the personal section.
				disturb.setChecked(checkState);
				// 全部都开启
				AppConfig.PUSHSWITCH = 0;
				AppConfig.MONTHSWITCH = 0;
				AppConfig.NIGHTSWITCH = 0;
				pushSettingLayout.setVisibility(View.VISIBLE);
			}
			else
			{
				disturb.setChecked(false);
				AppConfig.PUSHSWITCH = 1;
				AppConfig.MONTHSWITCH = 1;
				AppConfig.NIGHTSWITCH = 1;
				pushSettingLayout.setVisibility(View.GONE);
			}
		}
		else if ("disturb".equals(tag.trim()))
		{
			// Checking no-disturb also checks push and sets only NIGHTSWITCH to 0. Unchecking sets
			// it to 1 and leaves push as it is, e.g. PUSH 0, MONTH 0, NIGHT 1.
			if (checkState)
			{
				// 关闭disturb 就不关pushmsg
				pushMsg.setChecked(checkState);
				AppConfig.NIGHTSWITCH = 0;
			}
			else
			{
				AppConfig.NIGHTSWITCH = 1;
			}
		}else if("loginfree".equals(tag.trim())){
			if (checkState)
			{
				// Stored directly under isLoginSetting, the key setInitSlipBtnState reads back on
				// the next visit.
				SharedDbUitls.getInstance(mContext).setPreBoolean("isLoginSetting", true);
			}
			else
			{
				SharedDbUitls.getInstance(mContext).setPreBoolean("isLoginSetting", false);
			}
		}

	}

	/**
	 * 发送cid
	 */
	final void sendCIDToServer()
	{
		try
		{
			PushSendCidReq pushSendCidReq = new PushSendCidReq();
			String cid = AndroidUtils.getClientId(mContext);
			boolean isLogin = SharedDbUitls.getInstance(mContext).getPreBoolean("is_login", false);
			String phoneNum = SharedDbUitls.getInstance(mContext).getPreString("phone_number", "99999999999");
			String brandId = SharedDbUitls.getInstance(mContext).getPreString("user_brand");

			// A logged-out user or an empty stored number sends the fixed fallback number instead
			// of the stored one.
			phoneNum = "".equals(phoneNum) || !isLogin ? "99999999999" : phoneNum;

			pushSendCidReq.setCid(cid);
			pushSendCidReq.setBrandId(brandId);
			pushSendCidReq.setDeviceId("");
			pushSendCidReq.setCellNum(phoneNum);
			pushSendCidReq.setProvinceCode(AppConfig.provinceCode);
			pushSendCidReq.setCityCode(AppConfig.cityCode);
			pushSendCidReq.setPushSwitch(AppConfig.PUSHSWITCH);
			pushSendCidReq.setMonthSwitch(AppConfig.MONTHSWITCH);
			pushSendCidReq.setNightSwitch(AppConfig.NIGHTSWITCH);
			// The request is built in full but sent only with a non-empty client id; isSendCid
			// below is cleared even when nothing is sent or the reply is still pending.
			if (cid != null && !"".equals(cid))
			{
				HttpUtils.getInstance().requestData(mContext, "30028", pushSendCidReq, "", new ModelCallBackInf()
				{
					@Override
					public void onHttpSuccess(ResponseBean responseBean)
					{
						String state = responseBean.getRetCode();
						PushCidRes cidRes = JSON.parseObject(responseBean.getRspBody(), PushCidRes.class);
						// Only when retCode equals "000000" does it enable push, reset both stored
						// counters to 0 and queue code 3 after 3500 ms; any other code, like a
						// failure, only logs or does nothing.
						if (state != null && "000000".equals(state))
						{
							SharedDbUitls.getInstance(mContext).setPreBoolean("PUSH_ENABLE", true);

							SharedDbUitls.getInstance(mContext).setPreInt("FIRSTTIME", 0);
							SharedDbUitls.getInstance(mContext).setPreInt("SHERDCYCLE", 0);
							mHandler.sendEmptyMessageDelayed(3, 3500);
						}
					}

					@Override
					public void onHttpFailure(String statusCode, String responseBody)
					{
						MyLog.writeSystemLog("30028-onBusinessFailure-statusCode==" + statusCode);
						MyLog.writeSystemLog("30028-onBusinessFailure-responseBody==" + responseBody);
					}
				});
			}
			AppConfig.isSendCid = false;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

}
