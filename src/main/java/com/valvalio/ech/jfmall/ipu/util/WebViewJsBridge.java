/*
 * Static methods exposed to JavaScript running in the app's WebViews. Each takes the calling
 * WebView first and uses its Context, which many methods cast to Activity or BaseActivity, so they
 * assume the WebView lives in such an activity. Results go back as return values, through a
 * JsCallback, or both. openPage builds an open-page map and finds or creates a CachedWebView in
 * the activity's PageStackView, keyed by a tag equal to the page path. It fills the static
 * paramCache from URL query and page parameters, may encrypt the parameters, and then loads the
 * page; getParam and getUrlParam later read that cache.
 */
package com.valvalio.ech.jfmall.ipu.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvalio.ech.jfmall.ipu.activity.BaseActivity;
import com.valvalio.ech.jfmall.ipu.entity.ActionBarTitle;
import com.valvalio.ech.jfmall.ipu.entity.Record;
import com.valvalio.ech.jfmall.ipu.view.CachedWebView;
import com.valvalio.ech.jfmall.ipu.view.PageStackView;
import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.jsbridge.client.JsCallback;
import cn.jsbridge.client.JsCallbackException;

/**
 * 供Javascript调用的Java方法全部写在这里
 */

public class WebViewJsBridge {

	/**
	 * Shared by every page and WebView in the process; cacheParams adds or overwrites String
	 * values and nothing here removes them, so keys from earlier pages stay visible to getParam.
	 */
	private static HashMap<String, Object> paramCache = new HashMap<String, Object>();

	public static void toast(WebView webView, String text) {
		Toast.makeText(webView.getContext(), text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * duration is handed to Toast.makeText as is, so it takes Toast.LENGTH_SHORT or
	 * Toast.LENGTH_LONG.
	 */
	public static void toast(WebView webView, String text, int duration) {
		Toast.makeText(webView.getContext(), text, duration).show();
	}

	/**
	 * Modal alert with an empty title; setCancelable(false) means back press and outside taps
	 * don't close it, so the OK button, which dismisses through DismissDialogListener, is the way
	 * out.
	 */
	public static void alert(WebView webView, String text) {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(
				webView.getContext());

		localBuilder.setTitle("");
		localBuilder.setMessage(text);
		localBuilder.setPositiveButton(android.R.string.ok,
				new DismissDialogListener());
		localBuilder.setCancelable(false);
		localBuilder.create();
		localBuilder.show();
	}

	/**
	 * 该函数主要用在WebView(Android)
	 */
	public static void alert(WebView webView, boolean b) {
		// Boolean and int overloads let JavaScript pass those types directly; they show the text
		// form, so true is shown as "true".
		alert(webView, String.valueOf(b));
	}

	/**
	 * 该函数主要用在WebView(Android)
	 */
	public static void alert(WebView webView, int i) {
		alert(webView, String.valueOf(i));
	}

	/**
	 * The key "isNative" is answered from the activity's open-page map, where openPage stores
	 * false; every other key comes from paramCache, and an unknown key gives the callback null.
	 * Callback failures are only printed.
	 */
	public static void getParam(WebView webView, String key, JsCallback callback) {
		try {
			if (key.equals("isNative")) {
				callback.apply(((BaseActivity) webView.getContext())
						.getOpenPageParam().get("isNative"));
			} else
				callback.apply((String) paramCache.get(key));
		} catch (JsCallbackException e) {
			e.printStackTrace();
		}
	}

	public static void getUrlParam(WebView webView, String key,
			JsCallback callback) {
		String value = null;
		// URL_ALL_PARAM holds JSON written with single quotes by openPage; org.json's parser
		// accepts single-quoted strings, so new JSONObject reads it back. If the lookup throws,
		// for example on a missing key, value stays null and null is still delivered.
		try {
			// key为空时返回全部URL参数
			value = key != null && !key.equals("") ? new JSONObject(
					(String) paramCache.get("URL_ALL_PARAM")).getString(key)
					: (String) paramCache.get("URL_ALL_PARAM");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			callback.apply(value);
		} catch (JsCallbackException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the device's API level, for example 19 on Android 4.4.
	 */
	public static int getOsSdk(WebView webView) {
		return Build.VERSION.SDK_INT;
	}

	public static Map<String, Object> getOpenPageParam(BaseActivity activity) {

		return activity.getOpenPageParam();
	}

	/**
	 * Stores the map on the activity; getParam later reads its "isNative" entry from there.
	 */
	public static void cacheOpenPageParam(BaseActivity activity,
			Map<String, Object> params) {
		activity.cacheOpenPageParam(params);
	}

	/**
	 * Copies each top-level entry of params into paramCache as a string via getString, so numbers
	 * or nested objects arrive in their text form. Null or empty input leaves the cache untouched,
	 * and a JSONException stops the loop, keeping entries already copied.
	 */
	public static void cacheParams(JSONObject params) {

		try {
			if (params == null)
				return;
			JSONArray jsonNames = params.names();
			if (jsonNames == null || jsonNames.length() <= 0)
				return;
			String key = null;
			for (int i = 0; i < jsonNames.length(); i++) {
				key = jsonNames.getString(i);
				String value = params.getString(key);
				if (value == null)
					value = "";
				paramCache.put(key, value);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hands the number from ModuleInterface to the callback and also returns it, so JavaScript can
	 * use either path; the number is written to the debug log.
	 */
	public static String getPhoneNumber(WebView webView, JsCallback callback) {
		DebugUtil.debug(WebViewJsBridge.class.getSimpleName(),
				"access into getPhoneNumber method");
		String phoneNumber = ModuleInterface.getInstance().getPhoneNumber(
				webView.getContext());
		DebugUtil.debug(WebViewJsBridge.class.getSimpleName(),
				"getPhoneNumber:" + phoneNumber);
		try {
			callback.apply(phoneNumber);
		} catch (JsCallbackException e) {
			e.printStackTrace();
		}
		return phoneNumber;
	}

	/**
	 * Reads the subscriber ID straight from TelephonyManager and returns it without any callback.
	 */
	public static String getIMSI(WebView webView) {
		return ((TelephonyManager) webView.getContext().getSystemService(
				Context.TELEPHONY_SERVICE)).getSubscriberId();
	}

	/**
	 * Same pattern as getPhoneNumber: the login state is sent through the callback and also
	 * returned.
	 */
	public static Boolean isLogin(WebView webView, JsCallback callback) {
		DebugUtil.debug(WebViewJsBridge.class.getSimpleName(),
				"access into isLogin method");
		boolean isLogin = ModuleInterface.getInstance()
				.isLogin(webView.getContext());
		DebugUtil.debug(WebViewJsBridge.class.getSimpleName(), "isLogin method:"
				+ isLogin);
		try {
			callback.apply(isLogin);
		} catch (JsCallbackException e) {
			e.printStackTrace();
		}
		return isLogin;
	}

	/**
	 * Same pattern again; the debug log masks a non-empty token as ******, while an empty or null
	 * token is logged as it is.
	 */
	public static String getToken(WebView webView, JsCallback callback) {
		DebugUtil.debug(WebViewJsBridge.class.getSimpleName(),
				"access into getToken method.");
		String token = ModuleInterface.getInstance()
				.getToken(webView.getContext());
		// 不在日志中输出token明文
		DebugUtil.debug(WebViewJsBridge.class.getSimpleName(),
				"token method=" + (TextUtils.isEmpty(token) ? token : "******"));
		try {
			callback.apply(token);
		} catch (JsCallbackException e) {
			e.printStackTrace();
		}
		return token;
	}

	/**
	 * Returns at once; the request runs as an HttpPostTask on TaskExecutor's network executor, and
	 * the callback fires later on the WebView's thread, or never if the request throws.
	 */
	public static void httpPost(WebView webView, JSONObject params,
			String action, JsCallback callback) {

		TaskExecutor.executeNetTask(new HttpPostTask(webView, action, params,
				callback));
	}

	/**
	 * Writes to the private "jfmall_webview_data" preferences that getWebViewData reads; an empty
	 * key or a null value is ignored, and commit writes synchronously.
	 */
	public static void saveWebViewData(WebView webView, String key,
			String jsonString) {
		if (!TextUtils.isEmpty(key) && jsonString != null) {
			SharedPreferences sp = webView.getContext().getSharedPreferences(
					"jfmall_webview_data", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(key, jsonString);
			editor.commit();
		}
	}

	/**
	 * Nothing is sent back when key is empty; a key that was never saved gives the callback null.
	 */
	public static void getWebViewData(WebView webView, String key,
			JsCallback callback) {
		if (!TextUtils.isEmpty(key)) {
			SharedPreferences sp = webView.getContext().getSharedPreferences(
					"jfmall_webview_data", Context.MODE_PRIVATE);
			String sharedData = sp.getString(key, null);
			/**
			 * 把双引号""替换成单引号''
			 */
			if (null != sharedData && !"".equals(sharedData)
					&& sharedData.length() > 0) {
				// Every double quote is replaced, so a stored {"a":"b"} reaches JavaScript as
				// {'a':'b'}.
				sharedData = sharedData.replaceAll("\"", "'");
			}
			try {
				callback.apply(sharedData);
			} catch (JsCallbackException e) {
				e.printStackTrace();
			}

		}
	}

	public static String getJFMallCachePath(WebView webView, JsCallback callback) {
		String cachePath = ModuleInterface.getInstance().getJFMallCachePath();
		try {
			callback.apply(cachePath);
		} catch (JsCallbackException e) {
			e.printStackTrace();
		}
		return cachePath;
	}

	/**
	 * The WebView's context must be an Activity that also implements OnLoginWindowDismissListener,
	 * or the cast throws ClassCastException; the window is attached over the activity's decor
	 * view.
	 */
	public static void showLoginWindow(WebView webView) {
		DebugUtil.debug(WebViewJsBridge.class.getSimpleName(),
				"access into showLoginWindow method.");
		Activity activity = (Activity) webView.getContext();
		ModuleInterface.getInstance().showLoginWindow(webView.getContext(),
				activity.getWindow().getDecorView(),
				(OnLoginWindowDismissListener) activity);
		DebugUtil.debug(WebViewJsBridge.class.getSimpleName(),
				"showLoginWindow method invoke over.");
	}

	/**
	 * The context must be an Activity implementing SDKDialogClickListener, which receives the
	 * button clicks; this overload passes a fixed confirm label and no title.
	 */
	public static void showDialog(WebView webView, String message) {
		Activity activity = (Activity) webView.getContext();
		ModuleInterface.getInstance().showDialog(webView.getContext(), message,
				null, "确定", (SDKDialogClickListener) activity, "", true, null);
	}

	public static void showDialog(WebView webView, String message,
			String title, String ok) {
		Activity activity = (Activity) webView.getContext();
		ModuleInterface.getInstance().showDialog(activity, message, title, ok,
				(SDKDialogClickListener) activity);
	}

	public static void dismissDialog(WebView webView) {
		ModuleInterface.getInstance().dismissDialog();
	}

	public static void timeOut(WebView webView) {
		DebugUtil.debug(WebViewJsBridge.class.getSimpleName(),
				"access into timeOut method.");
		Activity activity = (Activity) webView.getContext();
		ModuleInterface.getInstance().timeOut(activity, activity.getClass(),
				true);
		DebugUtil.debug(WebViewJsBridge.class.getSimpleName(),
				"timeOut method invoke finished.");
	}

	public static void showToast(WebView webView, String message) {
		ModuleInterface.getInstance().showToast(webView.getContext(), message,
				Toast.LENGTH_SHORT);
	}

	public static void showShareMenu(WebView webView, String title, String url) {
		ModuleInterface.getInstance().showShareMenu(webView.getContext(),
				title, url);
	}

	public static void dismissProgressDialog(WebView webView) {
		ModuleInterface.getInstance().dismissProgressDialog();
	}

	/**
	 * The title TextView is found through GeneralUtil.findID("titleText"), so the activity layout
	 * must contain that view, or setText fails on null.
	 */
	public static void setPageTitle(WebView webView, String pageTitle) {
		BaseActivity activity = (BaseActivity) webView.getContext();
		TextView commTitleText = (TextView) activity.findViewById(GeneralUtil
				.findID("titleText"));
		commTitleText.setText(pageTitle);
	}

	/**
	 * 传入空字符串隐藏右上角按钮
	 */
	public static void setRightButtonText(WebView webView, String buttonText) {
		BaseActivity activity = (BaseActivity) webView.getContext();
		Button titleRightButton = (Button) activity.findViewById(GeneralUtil
				.findID("titleRightButton"));

		// Null or empty text hides the button (GONE); only non-empty text is stored in
		// ActionBarTitle, and hiding leaves the stored text unchanged.
		if (buttonText != null && !buttonText.equals(""))

		{
			titleRightButton.setVisibility(View.VISIBLE);
			titleRightButton.setText(buttonText);
			// 存储在缓存中
			ActionBarTitle actionBarTitle = activity.getActionBarTitle();
			if (actionBarTitle != null) {
				actionBarTitle.setRightBtnText(buttonText);
			}
		} else {
			titleRightButton.setVisibility(View.GONE);
		}
	}

	/**
	 * 打开新页面，pagePath为新页面的文件路径，pageParam传至新页面webview中，title为js传入的新页面标题
	 * 
	 * 其中isInter取值如下：
	 * 
	 * -1、直接加载pagePath
	 * 
	 * 0、表示在线，pagePath参数为完整的url路径，不包含服务器地址。如：
	 * XXX/page/index.jsp
	 * 
	 * 1、标示离线，pagePath参数为完整的路径。如：XXX/page/index.html
	 * 
	 * // 出参、入参加密： // isEncrpty为true 表示加密 // isEncrpty为false 表示不加密
	 */
	public static void openPage(WebView webView, String pagePath,
			JSONObject pageParam, String title, final int isInter,
			boolean isEncrpty) {

		// Drops a call that ClickGuard sees as a fast double tap before anything changes; the
		// click time is recorded only for calls that go on.
		if (ClickGuard.isFastDoubleClick()) {
			return;
		}
		ClickGuard.setLastClickTime(System.currentTimeMillis());
		BaseActivity activity = (BaseActivity) webView.getContext();
		// This map becomes the activity's open-page state; isNative is false for every page opened
		// here, which getParam then reports.
		Map<String, Object> openPageParam = new HashMap<String, Object>();
		openPageParam.put("pagePath", pagePath);
		openPageParam.put("params", pageParam);
		openPageParam.put("title", title);
		openPageParam.put("isInter", isInter);
		openPageParam.put("isEncrpty", isEncrpty);
		openPageParam.put("isNative", Boolean.valueOf(false));

		PageStackView pageStack = activity.getFlipperLayout();
		// Pages are found by a tag equal to pagePath (set below), so reopening the same path
		// reuses its CachedWebView instead of adding another.
		CachedWebView pagFlipperlWebView = (CachedWebView) pageStack
				.findViewWithTag(pagePath);

		if (pagFlipperlWebView == null) {
			pagFlipperlWebView = addFlipperPage(activity, pageStack, pagePath,
					title);
		} else {
			pagFlipperlWebView.setReused(true);
		}

		// True only for a reused page that is still visible; then the open-page map is not
		// replaced, and !isFromStack is passed on to setPageTitle and showView.
		boolean isFromStack = pagFlipperlWebView.isReused()
				&& pagFlipperlWebView.getVisibility() == View.VISIBLE;

		if (!isFromStack)
			cacheOpenPageParam(activity, openPageParam);

		ActionBarTitle actionBarTitle = new ActionBarTitle();
		actionBarTitle.setPageTitle(title);
		activity.setPageTitle(actionBarTitle, !isFromStack);
		// Clears and hides the right title button for the new page, acting on the same activity
		// that holds the page stack.
		WebViewJsBridge.setRightButtonText(webView, "");
		activity.setWebViewStyle(pagFlipperlWebView);
		pagFlipperlWebView.setTag(pagePath);
		// 修改前一页面
		pageStack.setPreCurrView(pagFlipperlWebView);
		// 跳转到新页面
		pageStack.showView(pagePath, false, !isFromStack);

		// Offline: show the configured error_page if its file exists, otherwise the bundled asset
		// mError.html, and stop; if the check throws, execution falls through to the normal load
		// below.
		if (!NetworkMonitor.getInstance(activity).isNetworkAvailable()) {
			pagePath = AppConfig.getInstance().get("error_page");
			try {
				boolean isExist = pagFlipperlWebView.isFileExists(pagFlipperlWebView.getFilePath(pagePath));
				if (!isExist) {
					pagFlipperlWebView.loadUrl("file:///android_asset/mError.html");
					return;
				}
				pagFlipperlWebView.loadPath(pagePath);
				return;

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			// 把URL后的传递参数获取 组转成JSON对象 压入PARAM 以便读读缓存
			if (pagePath.indexOf("?") != -1) {
				JSONObject allParamsEntity = new JSONObject();
				String paramStrs = pagePath.substring(
						pagePath.indexOf("?") + 1, pagePath.length());
				if (isInter == 1) {
					// 静态化离线
					pagePath = pagePath.substring(0, pagePath.indexOf("?"));
				}

				// Example: pagePath "p.jsp?x=1 2&y" gives pairs "x=1 2" and "y"; x gets "1+2" from
				// URLEncoder.encode and y, having no "=", gets "", so paramsStr is "x=1+2&y=" and
				// URL_ALL_PARAM becomes {'x':'1+2','y':''}.
				String[] params = paramStrs.split("&");
				String paramsStr = "";
				for (int i = 0; i < params.length; i++) {
					// A pair without "=" is treated as a key with an empty value; Math.min keeps
					// the substring start inside the string.
					int eq = params[i].indexOf("=");
					if (eq == -1)
						eq = params[i].length();
					String keyValue = params[i].substring(0, eq);
					String pvalue = URLEncoder.encode(
							params[i].substring(Math.min(eq + 1, params[i].length()),
									params[i].length()));

					paramsStr += keyValue + "=" + pvalue;
					if (i != params.length - 1) {
						paramsStr += "&";
					}

					// Values are stored already URL-encoded, so getUrlParam returns the encoded
					// form.
					allParamsEntity.put(keyValue, pvalue);
				}
				// an offline page's path has lost its query above
				if (isInter != 1)
					pagePath = pagePath.substring(0, pagePath.indexOf("?"))
							+ "?" + paramsStr;

				if (pageParam == null)
					pageParam = new JSONObject();
				// getUrlParam parses this single-quoted string back with JSONObject.
				pageParam.put("URL_ALL_PARAM", allParamsEntity
						.toString().replaceAll("\"", "'"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// 缓存请求参数
		cacheParams(pageParam);

		try {
			// Only online loads (isInter -1 or 0) are encrypted. URL_ALL_PARAM is removed after
			// caching, so the cache still holds it, and session id, phone number and token are
			// added before encryption.
			if (isEncrpty && (isInter == -1 || isInter == 0)) {
				pageParam.remove("URL_ALL_PARAM");
				if (!TextUtils.isEmpty(SessionHolder.getInstance().sessionid))
					pageParam.put("jsessionId",
							SessionHolder.getInstance().sessionid);
				if (ModuleInterface.getInstance().isLogin(activity)) {
					pageParam.put("userMobile", ModuleInterface.getInstance()
							.getPhoneNumber(activity));

					pageParam.put("token", ModuleInterface.getInstance()
							.getToken(activity));
				}
				// A fresh key from DesUtil encrypts the parameters via
				// HttpRequestHelper.encryptParams; that key is itself RSA-encrypted with the
				// public key given below, and both results are URL-encoded onto the path as key
				// and decryptString.
				final byte[] result = DesUtil.getKey();
				String encrptDeskey = URLEncoder.encode(
						HttpRequestHelper.encryptParams(pageParam, result));
				// 公钥加密result
				String rsaKey = URLEncoder
						.encode(RsaEncryptor
								.encrypt(
										result,
										"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCeFIcaW0XStt3hWDTn3+K8B4a7EfWSGQq8SixmMf3S3HRzR3R9I8QEVAp1GkrZ7AimlufUqnYXWoQcdKVpwOpumvwsNUBVOO552VySv6pT601rcWXX12jODkdU5drQ+QjBqU/LB6kWg1E7P8IB+0k+X6rQGuXE59BHEsmGk94peQIDAQAB"));
				// getMarkStr picks "?" while the path has no query and "&" otherwise.
				pagePath = pagePath + getMarkStr(pagePath) + "key=" + rsaKey
						+ getMarkStr(pagePath) + "decryptString="
						+ encrptDeskey;
			}

			try {
				// 根据isInter取值的不同，使用相应WebView加载方式
				if (isInter == -1) {
					// For isInter -1, "p.jsp" becomes "p.jsp?channel=3" and "p.jsp?a=1" becomes
					// "p.jsp?a=1&channel=3"; cookies are synced for that URL before it is loaded.
					String url = pagePath + getMarkStr(pagePath) + "channel"
							+ "=" + "3";
					if (pagFlipperlWebView != null) {
						CachedWebView.synJFCookies(webView.getContext(), url);
						pagFlipperlWebView.loadUrl(url);
					}

				} else if (isInter == 0) {
					// Online path: the configured request host is joined to pagePath by
					// FileUtil.connectFilePath, then channel=3 is appended the same way.
					String fullPath = FileUtil.connectFilePath(AppConfig
							.getInstance().getRequestHost(), pagePath)
							+ getMarkStr(pagePath)
							+ "channel"
							+ "="
							+ "3";
					if (pagFlipperlWebView != null) {
						CachedWebView.synJFCookies(webView.getContext(),
								fullPath);
						pagFlipperlWebView.loadUrl(fullPath);
					}

				} else if (isInter == 1) {
					// Offline pages load through CachedWebView.loadPath; any other isInter value
					// loads nothing.
					if (pagFlipperlWebView != null)
						pagFlipperlWebView.loadPath(pagePath);
				}

			} catch (Exception e) {
				e.printStackTrace();
				DebugUtil.error("------HostJsScope openPage()方法异常------",
						e.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * "a?b=1" gives "&" and "a" gives "?".
	 */
	private static String getMarkStr(String url) {
		return url.contains("?") ? "&" : "?";
	}

	/**
	 * Adds a full-size CachedWebView as a new child of the page stack; it has no tag yet, and
	 * openPage sets the tag to pagePath so later lookups find it.
	 */
	public static CachedWebView addFlipperPage(BaseActivity activity,
			PageStackView pageStack, String pagePath, String title) {
		// 新建webview
		CachedWebView webView = new CachedWebView(activity);
		webView.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT));

		// 添加到页面布局中
		pageStack.addView(webView);
		webView.postInvalidate();
		return webView;
	}

	/**
	 * 回退操作，相当于浏览器回退
	 */
	public static void back(WebView webView, int i) {
		// Does nothing when the page stack reports it cannot go back; otherwise i is passed on to
		// PageStackView.back.
		BaseActivity activity = (BaseActivity) webView.getContext();
		PageStackView pageStack = activity.getFlipperLayout();
		if (pageStack.isCanBack())
			pageStack.back(i);

	}

	/**
	 * Level -1 pops ActivityUtil's stack until it is empty, finishing every recorded activity;
	 * level 0 pops and finishes only the top record, and only when the WebView's context is an
	 * Activity; other levels do nothing.
	 */
	public static void goBack(WebView webView, int level) {
		ActivityUtil activityUtil = ActivityUtil.getInstance();
		Stack<Record> activity_stack = activityUtil.activity_stack;
		if (level == -1) {
			while (!activity_stack.isEmpty()) {
				Record record = activity_stack.pop();
				record.getActivity().finish();
				continue;
			}
			return;
		} else if (level == 0) {
			if (webView.getContext() instanceof Activity) {
				Record record = activity_stack.pop();
				record.getActivity().finish();
			}
			return;
		}
	}

	// js调用java方法
	public static String overloadMethod(WebView webView, String str) {
		// Echo methods that differ only in parameter type and return the input unchanged.
		return str;
	}

	public static int overloadMethod(WebView webView, int i) {
		return i;
	}

	// 测试传入、返回JSON
	public static String passJson2Java(WebView webView, JSONObject jsonObject) {
		// Only the first key the iterator yields is used, so {"a":1} gives "a: 1"; an empty
		// object, or a getString failure, returns null.
		String str = null;
		Iterator<String> keys = jsonObject.keys();

		if (keys.hasNext()) {
			String key;
			try {
				key = keys.next();
				str = key + ": " + jsonObject.getString(key);
			} catch (JSONException e) {
			}
		}

		return str;
	}

	// 测试返回JSON
	public static JSONObject retBackPassJson(WebView webView,
			JSONObject jsonObject) {
		return jsonObject;
	}

	// 测试传入JAVA LONG类型
	public static long passLongType(WebView webView, long longType) {
		return longType;
	}

	// 测试传入JAVA Object类型
	public static List<SampleData> retJavaObject(WebView webView) {
		// Returns a one-element list holding fixed test values.
		SampleData sampleData = new SampleData();
		sampleData.intField = 1;
		sampleData.strField = "mine str";
		sampleData.boolField = true;

		List<SampleData> sampleDataList = new ArrayList<SampleData>();
		sampleDataList.add(sampleData);

		return sampleDataList;
	}

	// 测试耗时
	public static void testLossTime(WebView webView, long l) {

		// l is a millisecond timestamp from the caller; if it was taken 250 ms earlier, the alert
		// shows about 250.
		alert(webView, String.valueOf(System.currentTimeMillis() - l));
	}

	public static void delayJsCallBack(WebView webView, int timeout,
			String param, JsCallback callback) {

		// timeout is in seconds: 3 schedules the CallbackRunnable after 3000 ms through
		// TaskExecutor.scheduleTaskOnUiThread, and it then passes param to the callback.
		TaskExecutor.scheduleTaskOnUiThread(timeout * 1000,
				new CallbackRunnable(callback, param));
	}

};
