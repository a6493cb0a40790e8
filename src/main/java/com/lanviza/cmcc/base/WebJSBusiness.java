/*
 * Dispatches requests from an embedded web page to native features, keyed by the numeric CODE in a
 * JSON message, and builds JSON replies. requestResolveJson parses the request, runs one handler,
 * and returns the string that handler left in the shared response field; null means there is no
 * immediate reply. Handlers that must wait for a server, a dialog, the login window or a payment
 * instead send a JsResponse later through WebJSBusinessCallBack. Screens that return data are
 * started with startActivityForResult, so their results arrive at the host activity. The response,
 * jsResponse and isChecking fields are shared by all handlers and callbacks.
 */
package com.lanviza.cmcc.base;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.brinofen.ipos2.EnterIposs;
import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.home.CheckUpdateReq;
import com.lanviza.cmcc.beans.home.CheckUpdateRes;
import com.lanviza.cmcc.beans.js.JsResponse;
import com.lanviza.cmcc.beans.mine.userinfo.UserStateReq;
import com.lanviza.cmcc.beans.mine.userinfo.UserStateRes;
import com.lanviza.cmcc.core.checkversion.VersionDialog;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.core.http.Urls;
import com.lanviza.cmcc.core.util.ConnectUitl;
import com.lanviza.cmcc.core.util.PageUtil;
import com.lanviza.cmcc.core.zxing.CaptureActivity;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.view.mine.html5.CommonHtml5Activity;
import com.lanviza.cmcc.view.mine.html5.Html5Back;
import com.lanviza.cmcc.view.mine.html5.MyCallBack;
import com.lanviza.cmcc.view.mine.html5.MyPayBack;
import com.lanviza.cmcc.view.tabs.MenuFragment;
import com.lanviza.lib.tools.AppUtils;
import com.lanviza.lib.tools.MyFile;
import com.lanviza.lib.tools.MyLog;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.sdk.lisiteners.OnDialogDismissListener;
import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.share.ShareBean;
import com.lanviza.sdk.utils.AndroidUtils;
import com.dalbevia.scanner.ScannerActivity;

import java.io.File;

/**
 * JS交互返回功能实现类
 * 
 */
public class WebJSBusiness {

	/**
	 * Host activity used for system services, starting screens, preferences and dialogs; the
	 * page-close and login-cancel paths finish it.
	 */
	Activity context = null;

	/**
	 * Synchronous reply for the current request. Each handler sets it to JSON, to null (no reply),
	 * or to the raw request, and requestResolveJson returns it.
	 */
	String response = "";

	/**
	 * Reply object shared by the handlers. Most of them replace it with a new JsResponse before
	 * filling it in, and asynchronous callbacks also write to it.
	 */
	JsResponse jsResponse = null;

	/**
	 * Set while a version check request is in flight so a second check returns at once. It is
	 * cleared on every exit of checkVersion and dealCheckVersion.
	 */
	boolean isChecking = false;

	/**
	 * Keeps the activity that every handler uses as its context.
	 */
	public WebJSBusiness(Activity context) {
		this.context = context;
	}

	public String requestResolveJson(String request,
			final WebJSBusinessCallBack back) {
		// Logs the incoming request as it arrived, before it is parsed.
		MyLog.writeSystemLog("tab mall 请求:" + request);
		// Holds the parsed code outside the try block, so both the error reply and the token check
		// in the log can use it. It stays 0 if parsing fails.
		int _code = 0;
		// Clears the previous reply, so codes with no matching case, a null parse result, and
		// handlers that never set response all return null.
		response = null;
		try {
			final JsResponse jsrequest = JSON.parseObject(request,
					JsResponse.class);
			if (jsrequest != null) {
				int code = jsrequest.getCODE();
				_code = code;
				switch (code) {
				case 0:
					initJS();
					break;
				case 1:
					getOsType();
					break;
				case 2:
					getResolution();
					break;
				case 3:
					getLoginState();
					break;
				case 4:
					getToken(4);
					break;
				case 5:
					// Case 5 returns an empty string, while case 28 makes the same timeOut call
					// with false and returns null.
					ModuleInterface.getInstance().timeOut(context, null, true);
					response = "";
					break;
				case 6:
					finishCurrentActivity();
					break;
				case 7:
					goToLogin();
					break;
				case 8:
				case 15:
				case 16:
					// Codes 8, 15 and 16 pass the whole parsed request to the caller's callback
					// and return no reply here.
					back.requestResolveJson(jsrequest);
					response = null;
					break;
				case 9:
					showDialog(jsrequest, back);
					break;
				case 10:
					showToast(jsrequest);
					break;
				case 12:
					goToQRCode();
					break;
				case 13:
					goToTargetPage(request, back);
					break;
				case 14:
					jsToPay(jsrequest, back);
					break;
				case 17:
					PageIntent.getInstent().startIntent(context, null, "DF00501");
					response = null;
					break;
				case 20:
					jsToOpenBusiness(jsrequest);
					break;
				case 21:
					jsToOpenHtml(jsrequest);
					break;
				case 22:
					jsToOpenLogin(back);
					break;
				case 23:
					getIsLogin();
					break;
				case 24:
					jsToShare(jsrequest, back);
					break;
				case 25:
					jsToOpenMessage(jsrequest, back);
					break;
				case 27:
					getToken(27);
					break;
				case 28:
					ModuleInterface.getInstance().timeOut(context, null, false);
					response = null;
					break;
				case 29:
					jsToGetName(request, back);
					break;
				case 30:
					jsToFindCart(jsrequest, back);
					break;
				case 41:
					jsToOpenVibrate(request, back);
					break;
				case 42:
					jsToCheckNet(request, back);
					break;
				case 43:
					jsToTakePhotos(request, back);
					break;
				case 53:
					jsToCardScanning(request, back);
					break;
				case 54:
					jsToCallPg(jsrequest, back);
					break;
				case 55:
					openGuide();
					break;
				case 56:
					// The reply is delivered later through back, after the update check request
					// completes.
					checkVersion(context,back,jsrequest.getBUSINESSNAME(), jsrequest.getISSHOWDIALOG());
					break;
				case 57:
					jsToUpdateByAppStore(request, back);
					break;
				case 58:
					jsGetApkVersionName(request, back);
					break;
				case 59:
					jsToSaveQrcode(jsrequest);
					break;
				case 60:
					PageIntent.getInstent().startIntent(context, null, jsrequest.getBUSCODE());
					response = null;
					break;
				case 61:
					jsToGetUserState(context,back,jsrequest);
					break;
				case 62:
					jsToGetDeviceinfo(request,back);
					break;
				case 100:
					getUserInfo();
					break;
				default:
					break;
				}
			}
		} catch (Exception e) {
			// Any exception from parsing or a handler becomes an error reply carrying the last
			// parsed code. For example, a handler that throws on CODE 42 gives
			// {"CODE":42,"RESULT":"error"}, and unparseable JSON gives CODE 0.
			e.printStackTrace();
			response = null;
			jsResponse = null;
			jsResponse = new JsResponse();
			jsResponse.setRESULT("error");
			jsResponse.setCODE(_code);
			response = JSON.toJSONString(jsResponse);
		}
		// 含token的响应不写入日志
		boolean hasToken = _code == 4 || _code == 27 || _code == 100;
		MyLog.writeSystemLog("tab mall 响应:" + (hasToken ? "[TOKEN]" : response));
		return response;
	}

	/**
	 * 获取用户状态
	 * 
	 * @param context
	 * @param back
	 * @param response
	 */
	private void jsToGetUserState(Activity context,final WebJSBusinessCallBack back, JsResponse response) {
		// Copies the mark id, phone number and date range from the page request into the request
		// body for the "70034" call.
		UserStateReq userStateReq = new UserStateReq();
		userStateReq.setMarkId(response.getMARKID());
		userStateReq.setCellNum(response.getCELLNUM());
		userStateReq.setStartDate(response.getSTARTDATE());
		userStateReq.setEndDate(response.getENDDATE());

		HttpUtils.getInstance().requestData(context, "70034", userStateReq, "",
				new ModelCallBackInf() {

					@Override
					public void onHttpSuccess(ResponseBean responesBean) {
						// A return code of "000000" is treated as success. Any other code,
						// including null, sends the page a CODE 61 error reply.
						String code = responesBean.getRetCode();
						UserStateRes userStateRes = JSON.parseObject(
								responesBean.getRspBody(), UserStateRes.class);
						if (null != code && "000000".equals(code)) {

							jsResponse = null;
							jsResponse = new JsResponse();
							jsResponse.setCODE(61);
							jsResponse.setRESULT("ok");
							// On success the new-user flag, first date and server time are passed
							// on to the page.
							jsResponse.setISNEWUSER(userStateRes.getIsNewUser());
							jsResponse.setFIRSTDATE(userStateRes.getFirstDate());
							jsResponse.setCURRENTTIME(userStateRes
									.getCurrentTime());
							back.requestResolveJson(jsResponse);
						} else {
							jsResponse = null;
							jsResponse = new JsResponse();
							jsResponse.setCODE(61);
							jsResponse.setRESULT("error");
							back.requestResolveJson(jsResponse);
						}
						
					}

					/**
					 * 业务失败
					 * 
					 * @param statusCode
					 * @param responseBody
					 */
					@Override
					public void onHttpFailure(String statusCode,
							String responseBody) {
						// A transport failure also reports a CODE 61 error to the page before the
						// status and body are logged.
						jsResponse = null;
						jsResponse = new JsResponse();
						jsResponse.setCODE(61);
						jsResponse.setRESULT("error");
						back.requestResolveJson(jsResponse);
						MyLog.writeSystemLog("70034-onBusinessFailure-statusCode=="
								+ statusCode);
						MyLog.writeSystemLog("70034-onBusinessFailure-responseBody=="
								+ responseBody);
					}
				});

	}

	/**
	 * 跳转应用市场
	 */
	private void jsToUpdateByAppStore(String request,
			final WebJSBusinessCallBack back) {
		try {
			// Builds a market: URI from this app's package name so an installed app store opens
			// this app's details page.
			Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		response = null;
	}
	
	/**
	 * 检查版本更新
	 */
	public void checkVersion(final Context context, 
			final WebJSBusinessCallBack back, final String businessName, final int isShowVersionDialog) {
		// A download already running in the background stops the check and shows a toast instead.
		if (VersionDialog.getInstance().isDown) {
			ModuleInterface.getInstance().showToast(context,
					"后台正在下载", Toast.LENGTH_SHORT);
			return;
		}
		// Only one check may run at a time. The flag is set here and must be cleared on each later
		// exit, or every later check would return at once.
		if (isChecking) {
			return;
		} else {
			isChecking = true;
		}

		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without a connectivity service or an active network no request is sent. The flag is
		// cleared so a later check can run.
		if (cm == null) {
			isChecking = false;
			return;
		}
		NetworkInfo currentNet = cm.getActiveNetworkInfo();
		if (currentNet == null) {
			isChecking = false;
			return;
		}
		CheckUpdateReq checkUpdateReq = new CheckUpdateReq();
		// Sends the network type number as a string in the "30001" request.
		checkUpdateReq.setNetType(currentNet.getType() + "");

		HttpUtils.getInstance().requestData(context, "30001", checkUpdateReq,
				"", new ModelCallBackInf() {

					@Override
					public void onHttpSuccess(ResponseBean responesBean) {
						String retCode = responesBean.getRetCode();
						CheckUpdateRes updateRes = JSON.parseObject(
								responesBean.getRspBody(), CheckUpdateRes.class);
						if (retCode != null && "000000".equals(retCode)) {
							// Only a "000000" return code passes the parsed result on to
							// dealCheckVersion, which also clears the flag. Any other code clears
							// the flag here.
							dealCheckVersion(updateRes, context,back,businessName,isShowVersionDialog);
						} else {
							isChecking = false;
						}
					}

					/**
					 * 请求失败
					 * 
					 * @param statusCode
					 * @param responseBody
					 */
					@Override
					public void onHttpFailure(String statusCode,
							String responseBody) {
						// Clearing the flag on failure lets the page start another check later.
						isChecking = false;
						MyLog.writeSystemLog("30001-onBusinessFailure-statusCode=="
								+ statusCode);
						MyLog.writeSystemLog("30001-onBusinessFailure-responseBody=="
								+ responseBody);
					}
				});
	}

	/**
	 * 处理版本升级
	 * @param updateRes
	 */
	final void dealCheckVersion(CheckUpdateRes updateRes, Context context, WebJSBusinessCallBack back, String businessName,int isShowVersionDialog) {
		try {
			// A null result or an empty download type sends no reply to the page. The flag is
			// still cleared below.
			if (null != updateRes && updateRes.getDownType() != null
					&& !"".equals(updateRes.getDownType())) {
				String downType = updateRes.getDownType();
				String downUrl = updateRes.getDownUrl();
				jsResponse = null;
				jsResponse = new JsResponse();
				jsResponse.setCODE(56);
				jsResponse.setRESULT("ok");
				jsResponse.setBUSINESSNAME(businessName);
				// Download type "0" or "1" means an update exists and ISLATEST is false. Any other
				// non-empty value, for example "2", sets ISLATEST true.
				if ("0".equals(downType) || "1".equals(downType)) {
					jsResponse.setISLATEST(false);
					// The update dialog appears only when the page asked for it with value 1. The
					// page gets the ISLATEST reply either way.
					if(isShowVersionDialog == 1){
						VersionDialog.getInstance().showNewVersionDialog(context,
								updateRes.getUpdateMsg(), downType, downUrl);
					}
				} else {
					jsResponse.setISLATEST(true);
				}
				back.requestResolveJson(jsResponse);
			}
			isChecking = false;
		} catch (Exception e) {
			e.printStackTrace();
			// Clears the flag even if building the reply or showing the dialog throws, so checks
			// are not blocked for good.
			isChecking = false;
		}

	}

	/**
	 * 获取版本名
	 */
	private void jsGetApkVersionName(String request,
			final WebJSBusinessCallBack back) {
		// Reports the version with the Urls.version prefix in front of the installed version name,
		// unlike code 1, which sends the bare name.
		String versionName = Urls.version + AppUtils.getAppVersionName(context);
		jsResponse = null;
		jsResponse = new JsResponse();
		jsResponse.setRESULT("ok");
		jsResponse.setCODE(58);
		jsResponse.setAPPVERSIONCODE(versionName);
		response = JSON.toJSONString(jsResponse);
	}

	/*
	 * 弹出保存二维码菜单
	 */
	private void jsToSaveQrcode(JsResponse jsrequest) {
		String qrcodeUrl = jsrequest.getQRCODEURL();
		// An empty or missing QR code URL does nothing. Otherwise a save popup opens, and its item
		// listener gets the URL.
		if (qrcodeUrl != null && !qrcodeUrl.equals("")) {
			ModuleInterface.getInstance().showSavePop(context, new View(context),
					new MyPopOnitemClickListener(qrcodeUrl, context));
		}
	}

	/*
	 * 按业务编码跳转页面
	 */
	private void jsToOpenBusiness(JsResponse jsrequest) {
		String busCode = jsrequest.getBUSCODE();
		// Only bus codes "30008" and "30009" open a page. The second passes the product id and
		// code in a Bundle, and any other code does nothing.
		if ("30008".equals(busCode)) {
			PageIntent.getInstent().startIntent(context, null, "CF00199");
		} else if ("30009".equals(busCode)) {
			Bundle bundle = new Bundle();
			bundle.putString("produceId", jsrequest.getPROID());
			bundle.putString("produceCode", jsrequest.getPROCODE());
			PageIntent.getInstent().startIntent(context, bundle, "CF00200");
		}
		response = null;
	}

	/*
	 * 选择联系人
	 */
	private void jsToGetName(String request, final WebJSBusinessCallBack back) {
		// Opens the contact picker with request code 1, so the host activity receives the picked
		// contact in its result.
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("vnd.android.cursor.dir/contact");
		context.startActivityForResult(intent, 1);
		response = null;
	}

	/*
	 * 通过电话找联系人
	 */
	private void jsToFindCart(JsResponse jsrequest,
			final WebJSBusinessCallBack back) {
		// Looks up a display name for the given number. A missing match gives a CODE 30 reply with
		// RESULT "error" and no name.
		String name = getContactNameByNumber(jsrequest.getUSERPHONENUM());
		jsResponse = null;
		jsResponse = new JsResponse();
		jsResponse.setCODE(30);
		if (name != null) {
			jsResponse.setRESULT("ok");
			jsResponse.setNAME(name);
			response = JSON.toJSONString(jsResponse);
		} else {
			jsResponse.setRESULT("error");
			response = JSON.toJSONString(jsResponse);
		}
	}

	/*
	 * 发送短信
	 */
	private void jsToOpenMessage(JsResponse jsrequest,
			final WebJSBusinessCallBack back) {
		String num = jsrequest.getUSERPHONENUM();
		String content = jsrequest.getCONTENT();
		// Turns a comma-separated list into the semicolon-separated recipient list used by the
		// smsto URI. For example "a,b" becomes "a;b".
		num = num.replaceAll(",", ";");
		Uri sendTo = Uri.parse("smsto:" + num);
		Intent i = new Intent(Intent.ACTION_SENDTO, sendTo);
		i.putExtra("sms_body", content);
		// Only opens the messaging app with the number and body filled in, and sets no reply.
		context.startActivity(i);
	}

	private void jsToOpenVibrate(String request,
			final WebJSBusinessCallBack back) {
		// 开启震动
		Vibrator vibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
		// The pattern alternates waits and vibrations: wait 100 ms, vibrate 400 ms, wait 100 ms,
		// vibrate 400 ms, about one second in all. The -1 repeat index means it plays once.
		vibrator.vibrate(new long[] { 100, 400, 100, 400 }, -1);
		response = null;
	}

	/*
	 * 拍照
	 */
	private void jsToTakePhotos(String request,
			final WebJSBusinessCallBack back) {

		// Photos go into a folder on external storage, which is created if it does not exist yet.
		String dir = Environment.getExternalStorageDirectory()
				+ "/10086Image/";
		File file = new File(dir);
		if (!file.exists()) {
			if (file.mkdirs()) {
			}
		}

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Each capture writes to the same fixed file name, so a new photo replaces the previous
		// one. The host activity gets the result under request code 2.
		String tmpFilePath = dir + "jspaizhao.jpg";
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(tmpFilePath)));
		context.startActivityForResult(intent, 2);
		response = null;
	}

	private void jsToCardScanning(String request,
			final WebJSBusinessCallBack back) {
		// The "FROM" extra marks this scan as started by the web page. The result comes back under
		// request code 3.
		Intent intent = new Intent(context, CaptureActivity.class);
		intent.putExtra("FROM", "HTML5");
		context.startActivityForResult(intent, 3);
		response = null;
	}

	/*
	 * 打开拨号界面并填入号码，由用户确认拨打
	 */
	private void jsToCallPg(JsResponse jsrequest,
			final WebJSBusinessCallBack back) {
		String phoneNumber = jsrequest.getPHONENUMBER();
		// ACTION_DIAL only fills in the number in the dialer and places no call.
		Intent neededintent = new Intent(Intent.ACTION_DIAL,
				Uri.parse("tel:" + phoneNumber));
		context.startActivity(neededintent);
		response = null;
	}

	/**
	 * 打开引导页
	 */
	private void openGuide() {
		Intent intent = new Intent(context, GuideActivity.class);
		// Passes flag "0" to the guide screen.
		intent.putExtra("flag", "0");
		context.startActivity(intent);
		response = null;
	}

	/*
	 * h5 通知跳转原生
	 */
	private void jsToOpenHtml(JsResponse reponse) {
		String url = reponse.getURL();

		Bundle bundle = new Bundle();
		// Opens the given URL in a new in-app web page screen.
		bundle.putString("url", url);
		PageUtil.getInstance().startActivity(context,
				CommonHtml5Activity.class, bundle);

		response = null;
	}

	/**
	 * Returns the display name of the first contact whose stored number exactly matches phone. It
	 * returns null when nothing matches or when any exception occurs during the query.
	 */
	private String getContactNameByNumber(String phone) {
		String name = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			Cursor cursor = resolver.query(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
					ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?",
					new String[] { phone }, null);
			// getCount is checked before moving to the first row, so an empty result leaves name
			// null.
			if ((cursor.getCount() > 0) && cursor.moveToFirst()) {
				name = cursor
						.getString(cursor
								.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
			}
			cursor.close();
		} catch (Exception e) {
		}
		return name;
	}

	/*
	 * 分享
	 */
	private void jsToShare(JsResponse jsrequest,
			final WebJSBusinessCallBack back) {
		// Each share field falls back to a default when the page leaves it empty: a fixed title, a
		// string resource for the content, a fixed download link, and a local image path.
		ShareBean bean = new ShareBean();
		bean.setFrom(ShareBean.FROMHTML5);
		if (jsrequest.getTITLE() != null && !jsrequest.getTITLE().equals("")) {
			bean.setTitle(jsrequest.getTITLE());
		} else {
			bean.setTitle("示例手机客户端");
		}
		if (jsrequest.getCONTENT() != null
				&& !jsrequest.getCONTENT().equals("")) {
			bean.setContent(jsrequest.getCONTENT());
		} else {
			bean.setContent(context.getResources().getString(
					R.string.share_content));
		}

		if (jsrequest.getURL() != null && !jsrequest.getURL().equals("")) {
			bean.setUrl(jsrequest.getURL());
		} else {
			bean.setUrl("http://www.mobile-client.example/client/download/");
		}

		// A page-supplied image is marked as a network image. Otherwise the local share image from
		// MyFile is used.
		if (jsrequest.getIMAGE() != null && !jsrequest.getIMAGE().equals("")) {
			bean.setImagePath(jsrequest.getIMAGE());
			bean.setImageType(ShareBean.NETIMAGE);
		} else {
			bean.setImagePath(MyFile.getSharePath(context));
			bean.setImageType(ShareBean.LOCALIMAGE);
		}
		ModuleInterface.getInstance().showShare(bean, context);
		response = null;
	}

	/*
	 * h5 通知打开登录页
	 */
	private void jsToOpenLogin(final WebJSBusinessCallBack back) {
		// Shows the login window and decides what to do when it is closed, based on whether the
		// user is logged in at that point.
		ModuleInterface.getInstance().showLoginWindow(context, new View(context),
				new OnLoginWindowDismissListener() {
					@Override
					public void onDismiss() {
						// After a successful login the shared user-state flag is set and the menu
						// refreshed before the page gets a CODE 22 reply with no RESULT. A
						// dismissed window without login closes the activity.
						if(ModuleInterface.getInstance().isLogin(context)){
							AppConfig.changeUserState = true;
							MenuFragment.updateMenu();
							JsResponse reponse = new JsResponse();
							reponse.setCODE(22);
							back.requestResolveJson(reponse);
						}else{
							context.finish();
						}
					}
				});

		response = null;
	}

	/*
	 * 获取是否登录
	 */
	private void getIsLogin() {
		// Uses the same isLoginForHtml check as getUserInfo, unlike code 3, which reads a stored
		// preference.
		boolean isLogin = ModuleInterface.getInstance().isLoginForHtml(context);
		jsResponse = null;
		jsResponse = new JsResponse();
		jsResponse.setRESULT("ok");
		jsResponse.setCODE(23);
		jsResponse.setISLOGIN(isLogin);
		response = JSON.toJSONString(jsResponse);
	}

	/**
	 * 进行JS初始化
	 */
	private void initJS() {
		jsResponse = null;
		jsResponse = new JsResponse();
		jsResponse.setCODE(0);
		jsResponse.setRESULT("ok");
		jsResponse.setBUSINESSNAME("initJS");
		// Handshake reply for code 0 that identifies the business as "initJS" and the platform as
		// android.
		jsResponse.setOSTYPE("android");
		response = JSON.toJSONString(jsResponse);
	}

	/**
	 * 获取版本名和平台类型
	 */
	private void getOsType() {
		jsResponse = null;
		jsResponse = new JsResponse();
		jsResponse.setRESULT("ok");
		jsResponse.setCODE(1);
		// Appending "" turns the version name into a string, so a null name becomes "null".
		jsResponse.setAPPVERSIONCODE(AppUtils.getAppVersionName(context) + "");
		jsResponse.setOSTYPE("android");
		response = JSON.toJSONString(jsResponse);

	}

	/**
	 * 获取登录状态；登录时返回手机号和0，未登录返回1
	 */
	private void getLoginState() {
		// Reads the stored "is_login" flag, which defaults to false. A logged-out user gets an
		// empty phone number and state "1", and a logged-in user gets the saved number and state
		// "0".
		boolean isLogin = SharedDbUitls.getInstance(context).getPreBoolean(
				"is_login", false);
		jsResponse = null;
		jsResponse = new JsResponse();
		jsResponse.setRESULT("ok");
		jsResponse.setCODE(3);
		if (!isLogin) {
			jsResponse.setUSERPHONENUM("");
			jsResponse.setUSERLOGINSTATE("1");
			response = JSON.toJSONString(jsResponse);
		} else {
			String phoneNum = AppConfig.userPhoneNo;
			jsResponse.setUSERPHONENUM(phoneNum);
			jsResponse.setUSERLOGINSTATE("0");
			response = JSON.toJSONString(jsResponse);
		}
	}

	/**
	 * 获取分辨率和系统版本
	 */
	private void getResolution() {
		jsResponse = null;
		jsResponse = new JsResponse();
		jsResponse.setCODE(2);
		jsResponse.setRESULT("ok");
		// Sends the resolution as width*height, for example "1080*1920", along with the Android
		// release string.
		jsResponse
				.setRESLOUTION(AppConfig.getPhoneWidth(context) + "*"
						+ AppConfig.getPhoneHeight(context));
		String sdkString = android.os.Build.VERSION.RELEASE;
		jsResponse.setSYSVERSION(sdkString);
		response = JSON.toJSONString(jsResponse);
	}

	/**
	 * 获取token
	 */
	private void getToken(int code) {
		// Shared by codes 4 and 27. The reply repeats whichever code was asked for, so the page
		// can tell the replies apart.
		String token = ModuleInterface.getInstance().getToken(context);
		jsResponse = null;
		jsResponse = new JsResponse();
		jsResponse.setRESULT("ok");
		jsResponse.setCODE(code);
		jsResponse.setTOKEN(token);
		response = JSON.toJSONString(jsResponse);
	}

	/**
	 * 获取用户及设备信息
	 */
	private void getUserInfo() {
		String token = ModuleInterface.getInstance().getToken(context);
		// Reads the RELEASETYPE metadata value into the ST field.
		String releaseType = AndroidUtils.getMetaData(context, "RELEASETYPE");
		jsResponse = null;
		jsResponse = new JsResponse();
		jsResponse.setCODE(100);
		jsResponse.setCID(AndroidUtils.getClientId(context));
		jsResponse.setST(releaseType);
		jsResponse.setTOKEN(token);
		jsResponse.setOSTYPE("android");
		jsResponse.setRESULT("ok");
		jsResponse.setBUSINESSNAME("getUserInfo");
		jsResponse.setEN("0");
		jsResponse.setSN(Build.MODEL);
		// The phone number and brand are added only when the user is logged in. The other fields
		// are sent either way.
		if (ModuleInterface.getInstance().isLoginForHtml(context)) {
			jsResponse.setUSERPHONENUM(AppConfig.userPhoneNo);
			jsResponse.setUSERBRAND(AppConfig.brand);
		}
		jsResponse.setPROVINCE(AppConfig.provinceCode);
		jsResponse.setCITY(AppConfig.cityCode);
		jsResponse.setCURTIME(AppConfig.queryDate);
		jsResponse.setSV(Build.VERSION.RELEASE);
		// Uses "x" as separator here, for example "1080x1920", while code 2 uses "*".
		jsResponse.setSP(AppConfig.getPhoneWidth(context) + "x" + AppConfig.getPhoneHeight(context));
		jsResponse.setVERSION(AppUtils.getAppVersionName(context));
		jsResponse.setCHANNEL(AppUtils.getAppChannelCode(context));
		response = JSON.toJSONString(jsResponse);
	}

	/**
	 * 关闭当前页面
	 */
	private void finishCurrentActivity() {
		// Closes the host activity. No reply is set, so the request returns null.
		context.finish();
	}

	/***
	 * 跳转页面PF00303
	 */
	private void goToLogin() {
		PageIntent.getInstent().startIntent(context, null, "PF00303");
		response = null;
	}

	/***
	 * 响应H5点击事件接口，原样返回请求内容
	 */
	private void goToTargetPage(String request,
			final WebJSBusinessCallBack back) {
		// Echoes the raw request text back unchanged as the reply.
		response = request;
	}

	/***
	 * 弹出对话框，点击按钮后把点击结果回传给页面
	 */
	private void showDialog(JsResponse jsrequest, final WebJSBusinessCallBack back) {
		String leftText = jsrequest.getLEFTTEXT();
		String rightText = jsrequest.getRIGHTTEXT();
		String dialogContent = jsrequest.getMESSAGE();
		// Replaces the shared reply object with a new one for this dialog. The click listeners
		// later fill in that field and send it.
		if (null != jsResponse) {
			jsResponse = null;
		}
		jsResponse = new JsResponse();
		jsResponse.setRESULT("ok");
		jsResponse.setCODE(9);
		if (context != null) {
			ModuleInterface.getInstance().showDialog(context,dialogContent,leftText,rightText,
					new SDKDialogClickListener() {
						
						@Override
						public void rightButtonClick(String message) {
							// Puts the message the listener received into FLAG and "right" into
							// CLICK. The page learns of the click only through back, because
							// requestResolveJson has already returned null by then.
							jsResponse.setFLAG(message);
							jsResponse.setCLICK("right");
							response = JSON.toJSONString(jsResponse);
							if (back != null) {
								back.requestResolveJson(jsResponse);
							}
						}
						
						@Override
						public void leftButtonClick(String message) {
							jsResponse.setFLAG(message);
							jsResponse.setCLICK("left");
							response = JSON.toJSONString(jsResponse);
							if (back != null) {
								back.requestResolveJson(jsResponse);
							}
						}
					},
					"",false,new OnDialogDismissListener() {
						
						@Override
						public void onDialogDimess(String flag) {
							
						}
					});
		}

		// Returns no immediate reply, because the result depends on a later button click.
		response = null;

	}

	/***
	 * 弹出Toast提示接口
	 */
	private void showToast(JsResponse jsrequest) {
		String toastStr = jsrequest.getMESSAGE();
		ModuleInterface.getInstance().showToast(context, toastStr, Toast.LENGTH_SHORT);
		response = null;
	}


	/***
	 * 调用二维码扫码接口
	 */
	private void goToQRCode() {
		// Opens the scanner only when the device reports a camera, using request code 0. Otherwise
		// it shows a toast.
		if (isCameraAvailable()) {
			Intent intent = new Intent(context, ScannerActivity.class);
			context.startActivityForResult(intent, 0);
		} else {
			Toast.makeText(context, "摄像头不可用!", Toast.LENGTH_SHORT).show();
		}
		response = null;
	}

	public boolean isCameraAvailable() {
		// Relies on the package manager's FEATURE_CAMERA flag.
		PackageManager pm = context.getPackageManager();
		return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
	}

	/*
	 * 发起支付，未指定类型时默认为"8"
	 */
	private void jsToPay(JsResponse jsrequest, final WebJSBusinessCallBack back) {
		// A missing or empty TYPE defaults to "8", so { TYPE: "" } starts the payment with type
		// "8".
		String type = jsrequest.getTYPE() != null && !jsrequest.getTYPE().equals("")
				? jsrequest.getTYPE() : "8";
		buildAndStart(jsrequest.getSESSIONID(), type, back);
		response = null;
	}
	
	/**
	 * 调用支付接口
	 */
	public void buildAndStart(String sessonstr,String type, final WebJSBusinessCallBack back) {
		try {
			// Fetches the Wi-Fi MAC address through EnterIposs before payment starts.
			EnterIposs.getWifiMacAddress(context);
			// The payment callback is registered before the payment screen starts, so a result
			// that arrives while it runs has a receiver.
			MyPayBack.getInstance().setMyCallBack(new MyCallBack() {
				
				@Override
				public void payResult(String result) {
					//这里只有是支付返回成功才通知h5
					if(result.indexOf("INFO")<0){
						JsResponse jsn = new JsResponse();
						jsn.setRESULT("ok");
						jsn.setCODE(14);
						back.requestResolveJson(jsn);
					}
				}
			});

			Intent intent = EnterIposs.startIpossMethod(context, sessonstr, type, new Html5Back());
			context.startActivity(intent);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * 检查网络状态
	 */
	private void jsToCheckNet(String request, final WebJSBusinessCallBack back) {
		// Passes ConnectUitl's network status string to the page in NETSTATUS unchanged.
		String networkinfo = ConnectUitl.CheckNetWorkHtml5(context);
		jsResponse = null;
		jsResponse = new JsResponse();
		jsResponse.setRESULT("ok");
		jsResponse.setCODE(42);
		jsResponse.setNETSTATUS(networkinfo);
		response = JSON.toJSONString(jsResponse);
	}
	
	
	/**
	 * 获取设备信息
	 * 
	 * @param request
	 * @param back
	 */
	private void jsToGetDeviceinfo(String request,
			final WebJSBusinessCallBack back) {

		response = null;

		// Builds a CODE 62 reply with the IMEI and IMSI values from AppUtils.
		jsResponse = new JsResponse();
		jsResponse.setCODE(62);
		jsResponse.setRESULT("ok");
		jsResponse.setIMEI(AppUtils.getIMEI(context));
		jsResponse.setIMSI(AppUtils.getIMSI(context));

		response = JSON.toJSONString(jsResponse);

	}

}
