/*
 * An Android screen that shows a web page from the launching intent in a ProgressWebView and
 * answers the page's requests through a JavaScript bridge. The page calls enteryMobile on the
 * "sdkInterface" object with a JSON string. JSInterface posts that string to mHandler, and
 * resolveJson hands it to requestResolveJson, which switches on its CODE field. Any reply is sent
 * back by loading "javascript:fashion.mobileInvoke('…')". Replies go out only while pageUrl, which
 * MyWebViewClient.onPageStarted records, passes Urls.isOwnPage. onCreate must run initViews before
 * setOptions and setingWebView, because initViews is what finds the WebView.
 */
package com.lanviza.cmcc.view.server.faqsandservicechannel;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.push.PushMessageInfo;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.http.Urls;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.lib.tools.db.WhereClauseDb;
import com.lanviza.lib.tools.AppUtils;
import com.lanviza.lib.tools.MyLog;
import com.lanviza.lib.view.ProgressWebView;
import com.lanviza.sdk.lisiteners.OnDialogDismissListener;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.utils.AndroidUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 疑问其参与渠道
 */
public class FaqsAndServicechannelActivity extends UIDetailActivity {

	private View contentView = null;
	/**
	 * Assigned in initViews only when the intent carries extras; every later WebView call relies
	 * on it.
	 */
	ProgressWebView faqsShowinfoweb = null;
	// 要加载的界面url
	private String url = null;
	// the page shown, as its load started
	private String pageUrl = null;
	// 页面标题
	private String pageTitle = null;
	// 是否支持放大或缩小
	private boolean isSupportZoom = false;
	/**
	 * Assigned in onCreate after initViews; requestResolveJson and the dialog callbacks use it for
	 * the token, version name, dialogs and toasts.
	 */
	private Context context = null;
	/**
	 * Last reply text, shared by requestResolveJson and the asynchronous dialog button callbacks
	 * of CODE 9.
	 */
	String jsons = null;
	/**
	 * Created in a field initializer, so it binds to the thread that builds the activity; only
	 * what 0 is handled, carrying the raw request string from JSInterface.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				String resultsStr = (String) msg.obj;
				resolveJson(resultsStr);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Hides titleShareBtn, the button showShall turns into a home shortcut.
	 */
	final void dismisShall() {
		titleShareBtn.setVisibility(View.GONE);
	}

	private void initViews() {

		// All setup, including the WebView lookup, happens only when extras exist.
		Bundle mBundle = getIntent().getExtras();
		if (mBundle != null) {
			String msgId = mBundle.getString("msgId");
			// The first stored PushMessageInfo with this msgId is cleared from the notification
			// bar and saved back with read status "0".
			List list = WhereClauseDb.create(mContext).findAllByWhere(
					PushMessageInfo.class, " msgId='" + msgId + "'");
			if (list != null && list.size() > 0) {
				PushMessageInfo messageinfo = (PushMessageInfo) list.get(0);
				// 消除通知栏
				AppUtils.clearNotificationById(getApplicationContext(),
						messageinfo.getNotificationId());
				// 更改通知阅读状态
				messageinfo.setReadStatus("0");
				WhereClauseDb.create(mContext).updateByWhere(messageinfo,
						" msgId='" + msgId + "'");
			}
			String url = mBundle.getString("url");
			this.url = url;
			pageTitle = getIntent().getStringExtra("pagetitle");
			faqsShowinfoweb = (ProgressWebView) findViewById(R.id.faqs_showinfoweb);
			titleBackBtn = (Button) findViewById(R.id.title_back_tv);
			// Back steps through WebView history first and closes the screen only when there is
			// nothing to go back to.
			titleBackBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (faqsShowinfoweb.canGoBack()) {
						faqsShowinfoweb.goBack();
					} else {
						finish();
					}
				dismisShall();
				}
			});
			// A null or empty "pagetitle" extra falls back to a fixed default title.
			if (pageTitle == null || "".equals(pageTitle)) {
				pageTitle = "手机营业厅";
			}
			setPageName(pageTitle);
		}
	}

	private void loadUrl(String url) {
		faqsShowinfoweb.loadUrl(url);
	}

	// 解析Json
	private String requestResolveJson(String requestjson) {
		MyLog.log("result:" + requestjson);
		// Reset first so that codes that build no reply (8, 9, 10, unknown) return null and
		// resolveJson sends nothing.
		jsons = null;
		try {
			JSONObject jsonobject = new JSONObject(requestjson);
			// optInt gives 0 when CODE is missing or not numeric, so {"TITLE":"x"} is answered as
			// the CODE 0 init request.
			int typeCode = jsonobject.optInt("CODE");
			switch (typeCode) {
			case 0:// 首次进入，初始化
				jsons = "{\"CODE\":0,\"BUSINESSNAME\":\"initJS\",\"OSTYPE\":\"android\"}";
				break;
			case 1: {// 获取用户信息

				String USERPHONENUM = "";
				String TOKEN = "";
				// 判断用户是否已经登录
				if (AppConfig.islogin || AppConfig.isloginsms) {
					USERPHONENUM = AppConfig.userPhoneNo;
					TOKEN = ModuleInterface.getInstance().getToken(context);
				}
				// The reply is built by string concatenation, so each value is inserted exactly as
				// read.
				jsons = "{\"CODE\":1,\"BUSINESSNAME\":\"getUserInfo\",\"USERPHONENUM\":\""
						+ USERPHONENUM
						+ "\",\"PROVINCE\":\""
						+ AppConfig.provinceCode
						+ "\",\"CITY\":\""
						+ AppConfig.cityCode
						+ "\",\"TOKEN\":\""
						+ TOKEN
						+ "\",\"OSTYPE\":\"android\",\"VERSION\":\""
						+ AppUtils.getAppVersionName(context)
						+ "\"}";
			}

				break;
			case 2: {// 获取用户及设备信息
				String USERPHONENUM = "";
				String TOKEN = "";
				String cid = "cid";
				String cv = AppUtils.getAppVersionName(context);
				String en = "jm";
				String sn = Build.MODEL;
				// Screen size as width "x" height, e.g. 1080 and 1920 give "1080x1920".
				String sp = AppConfig.getPhoneWidth(this) + "x" + AppConfig.getPhoneHeight(this);
				String st = AndroidUtils.getMetaData(this, "RELEASETYPE");
				String sv = Build.VERSION.RELEASE;
				String t = "";
				String PROVINCE = AppConfig.provinceCode;
				String CITY = AppConfig.cityCode;
				String CURTIME = AppConfig.queryDate;
				// 判断用户是否已经登录
				if (AppConfig.islogin || AppConfig.isloginsms) {
					USERPHONENUM = AppConfig.userPhoneNo;
					TOKEN = ModuleInterface.getInstance().getToken(context);
				}
				jsons = "{\"cid\":\""+cid+"\",\"cv\":\""+cv+"\",\"en\":\""+en+"\",\"sn\":\""+sn+"\",\"sp\":\""+sp+"\",\"st\":\""+st+"\",\"sv\":\""+sv+"\",\"t\":\""+t+"\",\"RESULT\":\"ok\",\"CODE\":2,\"BUSINESSNAME\":\"getUserInfo\",\"USERPHONENUM\":\""
						+ USERPHONENUM
						+ "\",\"CURTIME\":\""+CURTIME+"\",\"PROVINCE\":\""
						+ PROVINCE
						+ "\",\"CITY\":\""
						+ CITY
						+ "\",\"TOKEN\":\""
						+ TOKEN
						+ "\",\"OSTYPE\":\"android\",\"VERSION\":\""
						+ AppUtils.getAppVersionName(context)
						+ "\"}";
			}

				break;

			case 8: // 页面标题
				// 方法调用,首先给标题赋值
				// 进入页面后隐藏标题的返回首页按钮
				setPageName(jsonobject.optString("TITLE"));
				dismisShall();

				break;
			// The reply is deferred: the dialog's right or left button sends CODE 9 with the flag
			// it receives and CLICK "right" or "left".
			case 9: {// 显示对话框
				String leftText = jsonobject.optString("LEFTTEXT");
				String rightText = jsonobject.optString("RIGHTTEXT");
				String message = jsonobject.optString("MESSAGE");
				jsonobject.optString("FLAG");

				ModuleInterface
						.getInstance()
						.showDialog(
								context,
								message,
								leftText,
								rightText,
								new SDKDialogClickListener() {

									@Override
									public void rightButtonClick(String flag) {
										jsons = "{\"RESULT\":\"ok\", \"CODE\":9,\"FLAG\":\""
												+ flag
												+ "\",\"CLICK\":\"right\"}";
										faqsShowinfoweb.loadUrl("javascript:fashion.mobileInvoke('" + jsons + "')");

									}

									@Override
									public void leftButtonClick(String flag) {
										jsons = "{\"RESULT\":\"ok\", \"CODE\":9,\"FLAG\":\""
												+ flag
												+ "\",\"CLICK\":\"left\"}";
										faqsShowinfoweb.loadUrl("javascript:fashion.mobileInvoke('" + jsons + "')");
									}
								}, "", false, new OnDialogDismissListener() {

									// Dismissing the dialog sends nothing back to the page.
									@Override
									public void onDialogDimess(String flag) {
									}
								});

			}
				break;
			case 10:// 显示Toast
			{
				String message = jsonobject.optString("MESSAGE");
				ModuleInterface.getInstance().showToast(context, message, 0);
			}
				break;

			// Sets the title from the page and shows the home shortcut; nothing is sent back.
			case 15: {// 从H5显示返回首页键

				// 页面标题
				setPageName(jsonobject.optString("TITLE"));
				showShall();
				jsons = null;
			}
				break;
			// FLAG "0" calls setShareBtnEnabled(null), "1" hides the button, and any other value
			// changes nothing.
			case 16: {// 能否显示返回首页键可点击Flag

				String flag = jsonobject.optString("FLAG");
				// 0:可以点击
				if (flag.equals("0")) {
					setShareBtnEnabled(null);
				} else if (flag.equals("1")) {
					titleShareBtn.setVisibility(View.GONE);
				}
				jsons = null;
			}
				break;
			// Opens the "DF00501" page through PageIntent, the same target as the home shortcut.
			case 17: {// 跳转页面
				PageIntent.getInstent().startIntent(FaqsAndServicechannelActivity.this,
						null, "DF00501");
				jsons = null;
			}

				break;
			default:
				break;
			}

		} catch (JSONException e) {
			// Malformed JSON yields null, so the page gets no reply.
			e.printStackTrace();
			jsons = null;
		}
		MyLog.log("+++:jsons：" + jsons);
		return jsons;
	}

	// 解析json
	final void resolveJson(String requestjson) {
		// Requests are dropped unless the page whose load last started counts as an own page.
		if (!Urls.isOwnPage(pageUrl)) {
			return;
		}
		String jsons = requestResolveJson(requestjson);
		// A null or empty reply is not sent.
		if (jsons != null && !"".equals(jsons)) {
			faqsShowinfoweb.loadUrl("javascript:fashion.mobileInvoke('" + jsons
					+ "')");
		}
	}

	/**
	 * Registered under the name "sdkInterface"; WebView runs these methods off the main thread, so
	 * enteryMobile only forwards the string to mHandler.
	 */
	public class JSInterface {

		private final FaqsAndServicechannelActivity activity;

		public JSInterface(FaqsAndServicechannelActivity activity) {
			this.activity = activity;
		}

		/**
		 * Since API 17, only methods with this annotation are exposed to JavaScript.
		 */
		@JavascriptInterface
		public void enteryMobile(String requestjson) {
			MyLog.log("+++:request：" + requestjson);
			Message msg = new Message();
			msg.what = 0;
			msg.obj = requestjson;
			activity.mHandler.sendMessage(msg);
		}
	}

	/**
	 * Turns on JavaScript and file access and turns off zoom; the client set here is replaced in
	 * setingWebView.
	 */
	private void setOptions(WebView webView) {
		// 支持javascript
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// 不支持多窗口
		settings.setSupportMultipleWindows(false);
		// 允许访问文件
		settings.setAllowFileAccess(true);
		// 不支持缩放
		settings.setSupportZoom(false);
		// 设置是否出现缩放工具
		settings.setBuiltInZoomControls(false);

		webView.setWebViewClient(new MyWebViewClient(this,
				FaqsAndServicechannelActivity.this));
	}

	private void setingWebView() {
		titleCloseBtn.setVisibility(View.VISIBLE);
		faqsShowinfoweb.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		// Switches to UTF-8 only when the current default encoding is not "AUTOSELECT".
		if (!faqsShowinfoweb.getSettings().getDefaultTextEncodingName()
				.equals("AUTOSELECT")) {
			faqsShowinfoweb.getSettings().setDefaultTextEncodingName("UTF-8");
		}
		// 支持javascript
		faqsShowinfoweb.getSettings().setJavaScriptEnabled(true);
		// 设置可以支持缩放
		faqsShowinfoweb.getSettings().setSupportZoom(isSupportZoom);
		// 设置出现缩放工具
		faqsShowinfoweb.getSettings().setBuiltInZoomControls(isSupportZoom);
		// 设置默认缩放
		faqsShowinfoweb.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
		// 设置js可以直接打开窗口，如window.open()，默认为false
		faqsShowinfoweb.getSettings().setJavaScriptCanOpenWindowsAutomatically(
				true);
		// 开启DOM storage API 功能
		faqsShowinfoweb.getSettings().setDomStorageEnabled(true);
		// 设置Application Cache大小
		faqsShowinfoweb.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);

		String cacheDirPath = getApplicationContext()
				.getDir("cache", Context.MODE_PRIVATE).getPath();
		// 设置Application Cache缓存路径
		faqsShowinfoweb.getSettings().setAppCachePath(cacheDirPath);
		faqsShowinfoweb.getSettings().setAllowFileAccess(true);
		// 开启Application Cache功能
		faqsShowinfoweb.getSettings().setAppCacheEnabled(true);
		faqsShowinfoweb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		// 开启Database storage API功能
		faqsShowinfoweb.getSettings().setDatabaseEnabled(true);
		String cacheDir = this.getDir("database", Context.MODE_PRIVATE)
				.getPath();
		// 设置定位数据库路径
		faqsShowinfoweb.getSettings().setGeolocationDatabasePath(cacheDir);
		// JS处理Android交互
		faqsShowinfoweb.addJavascriptInterface(new JSInterface(this),
				"sdkInterface");
		// Overrides the CLOSE default zoom set above, so MEDIUM is what stays in effect.
		faqsShowinfoweb
				.getSettings()
				.setDefaultZoom(
						android.webkit.WebSettings.ZoomDensity.MEDIUM);
		/**
		 * 加载链接
		 */
		faqsShowinfoweb.loadUrl(url);
		// Replaces the client from setOptions; it keeps MyWebViewClient's handling except for SSL
		// errors.
		faqsShowinfoweb.setWebViewClient(new MyWebViewClient(this,
				FaqsAndServicechannelActivity.this) {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
			}

			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler,
					SslError error) {
				// Any certificate error cancels that load.
				handler.cancel(); // Reject pages with invalid SSL certificates
			}
		});

		faqsShowinfoweb.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onGeolocationPermissionsShowPrompt(final String origin,
					final GeolocationPermissions.Callback callback) {
				// Whichever button the user taps, the choice is passed with retain false, so it is
				// not remembered.
				new AlertDialog.Builder(FaqsAndServicechannelActivity.this)
						.setMessage(origin + " 请求获取您的位置信息")
						.setCancelable(false)
						.setPositiveButton("允许", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								callback.invoke(origin, true, false);
							}
						})
						.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								callback.invoke(origin, false, false);
							}
						}).show();
				super.onGeolocationPermissionsShowPrompt(origin, callback);
			}

			// loading进度条
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// 显示进度数字
				if (newProgress == 100) {
					faqsShowinfoweb.progressbar.setVisibility(View.GONE);
				} else {
					if (faqsShowinfoweb.progressbar.getVisibility() == View.GONE)
						faqsShowinfoweb.progressbar.setVisibility(View.VISIBLE);
				}
				faqsShowinfoweb.progressbar.setProgress(newProgress);
				super.onProgressChanged(view, newProgress);
			}

			//支持扩展应用的容量大小
			@Override
			public void onReachedMaxAppCacheSize(long requiredStorage,
					long quota, WebStorage.QuotaUpdater quotaUpdater) {
				// Grants twice the requested size, e.g. 5 MB required gives a 10 MB quota.
				quotaUpdater.updateQuota(requiredStorage * 2);
				super.onReachedMaxAppCacheSize(requiredStorage, quota,
						quotaUpdater);
			}
		});

		/**
		 * 下载的监听事件
		 */
		faqsShowinfoweb.setDownloadListener(new DownloadListener() {
			// Downloads started by the page have no effect.
			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
			}
		});

		/**
		 * 获取焦点
		 */
		faqsShowinfoweb.requestFocus();
	}

	/**
	 * 显示返回首页
	 * 
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@SuppressWarnings("deprecation")
	private void showShall() {
		titleShareBtn.setVisibility(View.VISIBLE);
		// setBackground exists only from API 16; older systems use setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			titleShareBtn.setBackground(getResources().getDrawable(
					R.drawable.title_index_selector));
		} else {
			titleShareBtn
					.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.title_index_selector));
		}
		titleShareBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PageIntent.getInstent().startIntent(
						FaqsAndServicechannelActivity.this, null,
						"DF00501");
			}
		});
	}

	/**
	 * webView Client 拦截处理
	 *
	 */
	public class MyWebViewClient extends WebViewClient {
		/**
		 * Both constructor arguments are the same activity in each use here; activity receives
		 * pageUrl and faqsActivity the show calls.
		 */
		private final FaqsAndServicechannelActivity activity;
		private FaqsAndServicechannelActivity faqsActivity = null;
		/**
		 * Becomes false on a load error, so onPageFinished shows the error view; it is set back to
		 * true by the next link handled in shouldOverrideUrlLoading.
		 */
		private boolean loadOk = true;

		public MyWebViewClient(FaqsAndServicechannelActivity activity,
				FaqsAndServicechannelActivity faqsActivity) {
			super();
			this.activity = activity;
			this.faqsActivity = faqsActivity;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			if (loadOk)// 加载完页面
				faqsActivity.showPage();
			else
				faqsActivity.showLoadError();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Records the address that resolveJson checks before answering bridge requests.
			activity.pageUrl = url;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Stops the load and shows the error view; the flag makes the following onPageFinished
			// show it as well.
			view.stopLoading();
			faqsActivity.showLoadError();
			loadOk = false;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the link in the same view and returning true keeps navigation inside this
			// WebView.
			loadOk = true;
			view.loadUrl(url);
			return true;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews looks up its views.
		setContentViewItem(R.layout.hall_general_show_page);
		initViews();
		context = this;
		setOptions(faqsShowinfoweb);
		setingWebView();
		// Shows the page view right away; MyWebViewClient switches to the error view if a load
		// fails.
		showPage();
	}

	/**
	 * 重写这个方法，按下后退键时让WebView退出
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		// Back walks WebView history first; only when there is none does the key hide the home
		// shortcut and go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && faqsShowinfoweb.canGoBack()) {
			faqsShowinfoweb.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		dismisShall();
		return super.onKeyDown(keyCode, keyEvent);
	}

}
