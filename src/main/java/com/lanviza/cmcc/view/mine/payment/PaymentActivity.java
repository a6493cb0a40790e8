/*
 * Hosts an online payment web page in a WebView and connects it to native phone features. Page
 * script calls enteryMobile on the object registered as "sdkInterface"; the JSON text is posted to
 * mHandler, resolveJson runs it on the UI thread, and requestResolveJson picks an action by the
 * CODE field and returns a JSON reply that goes back through fashion.mobileInvoke. Codes that open
 * another screen (contact picker, scanner) answer later from onActivityResult through the same
 * script entry point. onCreate must run initPage before setingWebView, because the web setup reads
 * the url and payment_web set there. onResume schedules a delayed message that preselects the
 * prepaid card tab when a card password came in with the intent.
 */
package com.lanviza.cmcc.view.mine.payment;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.net.http.SslError;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.telephony.TelephonyManager;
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
import android.widget.Toast;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.activity.FlashActivity;
import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.util.RSAUtil;
import com.lanviza.cmcc.R;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.http.Urls;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.lib.tools.AppUtils;
import com.lanviza.lib.tools.MyLog;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.lib.view.ProgressWebView;
import com.lanviza.sdk.lisiteners.OnDialogDismissListener;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.utils.AndroidUtils;
import com.dalbevia.scanner.ScannerActivity;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线支付
 */
public class PaymentActivity extends UIDetailActivity {

	/**
	 * Intent extra key for a card password; initPage copies its value into password.
	 */
	public static final String CARD_PASSWORD = "card_password";
	/**
	 * Stays empty when no card password is passed, and isSelectPayCard then does nothing.
	 */
	private String password = "";
	
	/**
	 * Request code for the scanner screen; request code 1 in onActivityResult belongs to the
	 * contact picker started by CODE 5.
	 */
	private static final int SCANNER_REQUEST = 0;
	
	/**
	 * handler 消息通信
	 */
	Handler mHandler = new Handler() {
		// The handler is created with the activity, on the UI thread, so bridge calls that arrive
		// on the WebView's script thread are handled on the thread that may touch the WebView.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// what 0 comes from JSInterface.enteryMobile, with the raw JSON string in obj.
			case 0:
				String json = (String) msg.obj;
				resolveJson(json);
				break;
            // what 1 comes from onResume, 1500 ms after each resume.
            case 1:
            	isSelectPayCard();
            	MyLog.log("***Handler");
            	break;
			}
		};
	};

	/**
	 * Shared reply buffer: requestResolveJson clears it and returns it, and the CODE 9 dialog
	 * listeners overwrite it later when a button is clicked.
	 */
	String jsons = null;
	ProgressWebView payment_web = null;
	private boolean isSupportZoom = false;
	private Context context = null;
	/**
	 * Page address loaded by setingWebView; its host is also the reference host for isTrustedUrl.
	 */
	private String url = null;
	
	private String macAddress = null;

	private boolean isTrustedUrl(String pageUrl) {
		if (pageUrl == null || url == null) {
			return false;
		}
		String host = Uri.parse(url).getHost();
		return host != null && host.equals(Uri.parse(pageUrl).getHost());
	}

	/**
	 * The result is placed inside a single-quoted script literal holding JSON. quote() escapes the
	 * text for JSON and adds quotes, which are stripped; then backslashes are doubled and single
	 * quotes escaped so that script unescaping leaves valid JSON. Example: O"Brien becomes
	 * O\\"Brien here and O\"Brien inside the script.
	 */
	private static String escapeForScript(String text) {
		String quoted = JSONObject.quote(text);
		quoted = quoted.substring(1, quoted.length() - 1);
		return quoted.replace("\\", "\\\\").replace("'", "\\'");
	}

	/**
	 * Returns the first display name whose stored number equals the argument exactly, so a
	 * differently formatted number does not match. Any exception, including a null cursor, is
	 * swallowed and gives null.
	 */
	private String getContactNameByNumber(String number) {
		String name = null;
		
		try {  
			// 获得ContentResolver对象  
			ContentResolver cResolver = context.getContentResolver();  
		    
		    // 查询  
		    // select * from table where PhoneNumbers = number 联系人名字  
		    Cursor cursor = cResolver.query(Phone.CONTENT_URI, null, Phone.NUMBER + " = ?", new String[] { number }, null);  
		  
		    if (cursor.getCount() > 0) {  
		    	if(cursor.moveToFirst()){
		    		name = cursor.getString(cursor.getColumnIndex(Phone.DISPLAY_NAME));
		    	}
		    }
		    cursor.close();
		}catch (Exception e) {
		}
		
		return name;
	}
	
	/**
	 * @Title: getWifiMacAddress 
	 * @Description: 获取wifi地址
	 */
	private void getWifiMacAddress() {
		// Fills the MAC, IMSI and IMEI fields of STORE_BEAN, so build must create STORE_BEAN
		// first.
		WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		if (wm != null) {
			macAddress = wm.getConnectionInfo().getMacAddress();
			// With no address and Wi-Fi off, Wi-Fi is turned on and polled up to 20 times at 500
			// ms, about 10 seconds at most, blocking the calling thread.
			if (macAddress == null && !wm.isWifiEnabled()) {
				wm.setWifiEnabled(true);
				int m = 0;// 用来控制循环次数
				while (m < 20) {
					macAddress = wm.getConnectionInfo().getMacAddress();
					if (macAddress == null) {
						try {
							Thread.sleep(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						m++;
						continue;
					} else {
						try {
							IPOSApplication.STORE_BEAN.MAC = macAddress;
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						break;
					}
				}
				// Wi-Fi is switched off again whether or not an address was found, since this
				// branch only runs when it was off.
				wm.setWifiEnabled(false);
			}else if (macAddress != null) {
				try {
					IPOSApplication.STORE_BEAN.MAC = macAddress;
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
			// 获取IMSI号
			TelephonyManager mTelephonyMgr = (TelephonyManager)
			context.getSystemService(Context.TELEPHONY_SERVICE);
			// IMSI and IMEI are read whether or not a MAC address was found; a null value leaves
			// that field as the new Store left it.
			if (mTelephonyMgr != null) {
				String imsi = mTelephonyMgr.getSubscriberId();
				if (imsi != null) {
					try {
						// The IMSI is stored only after passing through RSAUtil.sha1, unlike the
						// IMEI, which is stored as read.
						IPOSApplication.STORE_BEAN.IMSI = RSAUtil.sha1(imsi);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
				// 获取IMEI号
				String imei = mTelephonyMgr.getDeviceId();
				if (null != imei) {
					try {
						IPOSApplication.STORE_BEAN.IMEI = imei;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
//应用初始化加载页
	/**
	 * @Title: gotoInitActivity
	 * @Description: 跳转到活动的主页面
	 */
	private void gotoInitActivity() {
		// Called right after build, so the started screen is opened after STORE_BEAN has been
		// filled.
		Intent homeIntent = new Intent(context, FlashActivity.class);
		context.startActivity(homeIntent);
	}

	/**
	 * app初始化
	 */
	final void initHTML() {
		// Runs every time page progress reaches 100, so the page may receive initJS more than once
		// per load.
		jsons = "{\"CODE\":0,\"BUSINESSNAME\":\"initJS\",\"OSTYPE\":\"android\"}";
		payment_web.loadUrl("javascript:fashion.mobileInvoke('" + jsons + "')");
	}

	/**
	 * Function:初始化
	 */
	private void initPage() {

		// Set first, since the helper methods and JSON actions read context.
		context = this;
		
		// If there are no extras the exception is swallowed and url stays null, which also makes
		// isTrustedUrl false for every page.
		try {
			Bundle extras = getIntent().getExtras();	
			url = extras.getString("url");
			// A missing or empty url falls back to Urls.payAddress.
			if(url == null || "".equals(url)){
				url = Urls.payAddress;
			}
			password = extras.getString(CARD_PASSWORD);
		} catch (Exception e) {
			e.printStackTrace();
		}		
		
		//显示标题栏按钮
		((Button)findViewById(2131230796)).setVisibility(View.VISIBLE);
		
		// 初始化加载的网页视图
		payment_web = (ProgressWebView) findViewById(R.id.payment_web);
		// Steps back in web history before closing the screen, the same rule onKeyDown uses for
		// the hardware Back key.
		titleBackBtn = (Button) findViewById(R.id.titleBackBtn);
		titleBackBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 有上个页面则返回上个页面,否则关闭当前页面
				if (payment_web.canGoBack()) {
					payment_web.goBack();
				} else {
					finish();
				}
			}
		});
	}
	
	/**
	 * Sends CODE 13 to recharge.setPrepaidCardTab with TAB 1 and the card password. It runs 1500
	 * ms after every onResume, so each return to the screen sends it again.
	 */
	final void isSelectPayCard() {
		if(password != null && !"".equals(password)) {
			String json = "{\"CODE\":13,\"BUSINESSNAME\":\"setPrepaidCardTab\",\"CARDNUMBER\":\"" + password + "\",\"TAB\":1}";
			payment_web.loadUrl("javascript:recharge.setPrepaidCardTab('" + json + "')");
		}
	}

	private void loadUrl() {
	}

	/**
	 * 加载地址
	 * 
	 * @param url
	 *            地址
	 */
	private void loadUrl(String url) {
		payment_web.loadUrl(url);
	}

	/**
	 * 接口请求
	 * 
	 * @param json
	 **/
	final void resolveJson(String json) {
		// Messages are ignored unless the current page shares url's host. Codes 4, 5, 7, 8, 9, 10,
		// 12 and 14 leave the reply null here, so nothing is sent back at once.
		if (!isTrustedUrl(payment_web.getUrl())) {
			return;
		}
		String response = requestResolveJson(json);
		// 反馈给前端
		MyLog.log("充值response:" + response);
		if (response != null && !"".equals(response) && payment_web != null) {
			payment_web.loadUrl("javascript:fashion.mobileInvoke('" + response
					+ "')");
		}
	}

	/**
	 * Function:配置WebView
	 */
	private void setingWebView() {
		payment_web.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);// 滚动条的样式
		// 设置默认网页编码
		if (!payment_web.getSettings().getDefaultTextEncodingName()
				.equals("AUTOSELECT"))
			payment_web.getSettings().setDefaultTextEncodingName("UTF-8");

		payment_web.getSettings().setJavaScriptEnabled(true);// 设置是否允许js执行
		payment_web.getSettings().setSupportZoom(isSupportZoom);// 是否支持缩放
		payment_web.getSettings().setBuiltInZoomControls(isSupportZoom);// 设置是否配置自动缩放
		payment_web.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);// 设置放大或缩小比例
		payment_web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// 是否允许webview打开不同webview窗口
		payment_web.getSettings().setDomStorageEnabled(true);
		// AppCache
		payment_web.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		String appCacheDir = getApplicationContext().getDir("cache",
				Context.MODE_PRIVATE).getPath();
		payment_web.getSettings().setAppCachePath(appCacheDir);
		payment_web.getSettings().setAllowFileAccess(true);
		payment_web.getSettings().setAppCacheEnabled(true);
		payment_web.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存模式
		payment_web.getSettings().setDatabaseEnabled(true);// 开启数据库存储
		String databaseDir = this.getDir("database", Context.MODE_PRIVATE)
				.getPath();
		payment_web.getSettings().setGeolocationDatabasePath(databaseDir);// 配置数据库路径
		// Registered before the page load below so the first page can already reach enteryMobile.
		payment_web.addJavascriptInterface(new JSInterface(this),
				"sdkInterface");
		// Overrides the CLOSE zoom set earlier; MEDIUM is the value that stays.
		payment_web.getSettings().setDefaultZoom(
				WebSettings.ZoomDensity.MEDIUM);

		// 加载需要显示的网页
		payment_web.loadUrl(url);
		// 设置Web视图-如果不设定WebViewClient类，则请求打开的网址默认使用android默认的浏览器
		payment_web.setWebViewClient(new WebViewClient() {
			// 在新的WebView页处理加载的连接
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every link is opened in this WebView, and returning true stops the system from
				// handling the navigation itself.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
			}

			@Override
			public void onReceivedSslError(final WebView view,
					SslErrorHandler handler, SslError error) {
				// Any certificate error cancels the load instead of going on.
				handler.cancel();// 证书校验失败时取消加载
			}
		});
		// WebChromeClient帮助WebView处理JavaScript的对话框，网站图标，网站标题以及网页加载进度等
		payment_web.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onGeolocationPermissionsShowPrompt(String origin,
					GeolocationPermissions.Callback callback) {
				// Location is granted only to origins with url's host, and the grant is not kept
				// for later.
				callback.invoke(origin, isTrustedUrl(origin), false);
				super.onGeolocationPermissionsShowPrompt(origin, callback);
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// 载入JS配置文件
				if (newProgress == 100) {
					initHTML();
					payment_web.progressbar.setVisibility(View.GONE);
				} else {
					if (payment_web.progressbar.getVisibility() == View.GONE)
						payment_web.progressbar.setVisibility(View.VISIBLE);
				}
				payment_web.progressbar.setProgress(newProgress);
				super.onProgressChanged(view, newProgress);
			}

			@Override
			public void onReachedMaxAppCacheSize(long requiredStorage,
					long quota, WebStorage.QuotaUpdater quotaUpdater) {
				// Grants twice the requested size; a request for 10 MB gets a 20 MB quota.
				quotaUpdater.updateQuota(requiredStorage * 2);
				super.onReachedMaxAppCacheSize(requiredStorage, quota,
						quotaUpdater);
			}
		});

		// 监听下载
		payment_web.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
			}
		});

		// Focus goes to the page so that key and text input reach it.
		payment_web.requestFocus();
	}

	/**
	 * @param sessionId
	 *            :订单号
	 */
	public void build(String sessionId) {
		// Replaces the whole STORE_BEAN, dropping earlier values, then sets order type 8, the
		// session id, partner and version before the device fields.
		IPOSApplication.STORE_BEAN = new IPOSApplication.Store();
		IPOSApplication.STORE_BEAN.orderBean = new OrderBean();
		IPOSApplication.STORE_BEAN.orderBean.setOrderType("8");
		IPOSApplication.STORE_BEAN.orderBean.setOrderSessionId(sessionId);
		IPOSApplication.STORE_BEAN.orderBean.setPartner("YOUR_PARTNER_ID");
		IPOSApplication.STORE_BEAN.VERSION = "3.3.01";
		getWifiMacAddress();
	}
	
	/**
	 * Reads this.context, so it needs initPage to have run.
	 */
	public boolean isCameraAvailable() {
		PackageManager pm = this.context.getPackageManager();
		return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
	}
	
	/**
	 * Sends a synchronous HEAD request on the calling thread; only status 200 gives true, and any
	 * IOException gives false.
	 */
	public boolean isServerAvailable(String url) {
        HttpResponse resp;
        boolean flag = false;
        try {
            resp = new DefaultHttpClient().execute(new HttpHead(url));
            if (resp.getStatusLine().getStatusCode() == 200) {
                flag = true;
            } else {
                 flag = false;
            }
        } catch (IOException e) {
            // network error or bad url
            flag = false;
        }
        return flag;
    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// callback starts empty and is never null, so mobileInvoke is called on every result, with
		// an empty argument when nothing was set, such as a cancelled scan.
		String callback = "";
		switch (requestCode) {
		case SCANNER_REQUEST:
			if (resultCode == RESULT_OK) {
				String cardPassword = data.getStringExtra("password");
				if(cardPassword != null && !"".equals(cardPassword)) {
					callback = "{\"RESULT\":\"ok\", \"CODE\":12,\"CARDNUMBER\":\"" + cardPassword + "\"}";
				} else {
					callback = "{\"RESULT\":\"error\", \"CODE\":12,\"CARDNUMBER\":\"" + "\"}";
				}
			}
			break;
		case 1:
			// 随后查询出联系人
			String[] names = {null, null};
			if (resultCode == RESULT_OK) {
				try {
					Uri uri = data.getData();
					// managedQuery leaves the cursor's lifetime to the activity, so it is not
					// closed here.
					Cursor c = this.managedQuery(uri, null, null, null, null);
					if (c.moveToFirst()) {
						String hasPhoneNumber = c.getString(c.getColumnIndex(Contacts.HAS_PHONE_NUMBER));
						String userID = c.getString(c.getColumnIndex(Contacts._ID));
						// HAS_PHONE_NUMBER "1", in any case, maps to true; any other value maps to
						// false.
						String hasPhone = hasPhoneNumber.equalsIgnoreCase("1") ? "true" : "false";
						boolean hasphone = Boolean.parseBoolean(hasPhone);
						if (hasphone) {
							// Each phone row overwrites callback, so the last number wins; a
							// contact with two numbers sends the second row's number.
							Cursor phones = getContentResolver().query(
									Phone.CONTENT_URI, null,
									Phone.CONTACT_ID + " = " + userID, null,
									null);
							while (phones.moveToNext()) {
								String tmpNumber = phones.getString(phones
										.getColumnIndex(Phone.NUMBER));
								String tmpName = phones.getString(phones
										.getColumnIndex(Phone.DISPLAY_NAME));
								names[0] = tmpNumber;
								names[1] = tmpName;
								
								if (tmpNumber != null
										&& !"".equals(tmpNumber)) {
									// Spaces are removed from the number, so "138 0000 0000" is
									// sent as "13800000000"; the name is escaped for the script
									// literal.
									callback = "{\"RESULT\":\"ok\", \"CODE\":5,\"USERPHONENUM\":\""
											+ (tmpNumber.toString())
													.replaceAll(" ", "")
											+ "\",\"NAME\":\""
											+ escapeForScript(tmpName)
											+ "\"}";
								} else {
									callback = "{\"RESULT\":\"error\", \"CODE\":5,\"USERPHONENUM\":\"null\",\"NAME\":\"null\"}";
								}
							}
							phones.close();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Any failure in the lookup sends the error reply with null number and name.
					callback = "{\"RESULT\":\"error\", \"CODE\":5,\"USERPHONENUM\":\"null\",\"NAME\":\"null\"}";
				}
			}
			break;
		}		
		
		MyLog.log("response:" + callback);
		
		// 反馈给前端
		if (callback != null) {
			payment_web.loadUrl("javascript:fashion.mobileInvoke('" + callback + "')");
		}		
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Layout first, then initPage for fields and views, then setingWebView, which needs
		// payment_web and url.
		setContentViewItem(R.layout.activity_payment);
		initPage();
		showPage();
		setingWebView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Check if the key event was the Back button and if there's history
		if (keyCode == KeyEvent.KEYCODE_BACK && payment_web.canGoBack()) {
			payment_web.goBack();
			return true;
		}
		// If it wasn't the Back key or there's no web page history, bubble up to
		// the default system behavior (probably exit the activity)
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyLog.log("***onResume");
		// Delayed so the page has time to load before the card tab message is sent.
		mHandler.sendEmptyMessageDelayed(1, 1500);
	}
	
	/**
	 * addition:json解析步骤
	 * 1、先通过json的构造函数初始化相关内容, new class JSONObject
	 * 2、使用opt方法来获取数据，例如：getString()，getInt()等直接获取值。
	 * 
	 * @param json
	 * @return
	 */
	public String requestResolveJson(String json) {
		// Cleared so codes without a direct reply and unknown codes return null. optInt gives 0
		// when CODE is missing or not numeric, which lands in case 0.
		jsons = null;
		try {
			JSONObject jObject = new JSONObject(json);

			int CODE = jObject.optInt("CODE");
			
			switch (CODE) {
			case 0:
				jsons = "{\"CODE\":0,\"BUSINESSNAME\":\"initJS\",\"OSTYPE\":\"android\"}";
				break;
			case 1:
				// 获取用户信息
				String token = ModuleInterface.getInstance().getToken(context);
				jsons = "{\"CODE\":1,\"BUSINESSNAME\":\"getUserInfo\",\"USERPHONENUM\":\"" + AppConfig.userPhoneNo + "\""
						+ ",\"PROVINCE\":\"" + AppConfig.provinceCode + "\",\"CITY\":\"" + AppConfig.cityCode + "\",\"TOKEN\":\"" + token + "\""
						+ ",\"OSTYPE\":\"android\",\"VERSION\":\"" + AppUtils.getAppVersionName(this) + "\"}";
				break;
			case 2:
				// This first token result is not used; the token is fetched again below for the
				// reply.
				ModuleInterface.getInstance().getToken(context);
				String cid = SharedDbUitls.getInstance(context).getPreString("PUSH_CID", "");// 个推cid
				String clientVersion = AppUtils.getAppVersionName(this);
				String extaData = "0";
				String serialNumber = Build.MODEL;
				String screenParameter = AppConfig.getPhoneWidth(this) + "x" + AppConfig.getPhoneHeight(this);
				String softwareType = AndroidUtils.getMetaData(context, "RELEASETYPE");
				String osVersion = Build.VERSION.RELEASE;
				
				String phoneNo = AppConfig.userPhoneNo;
				String provinceCode = AppConfig.provinceCode;
				String cityCode = AppConfig.cityCode;
				String currentTime = AppConfig.queryDate;
				String tokenValue = ModuleInterface.getInstance().getToken(context);
				
				// Combines device details (push id, version, model, screen size, release type, OS)
				// with the user fields in one CODE 2 reply.
				jsons = "{\"cid\":\"" + cid + "\",\"cv\":\"" + clientVersion + "\",\"en\":\"" + extaData + "\",\"sn\":\"" + serialNumber
						+ "\",\"sp\":\"" + screenParameter + "\",\"st\":\"" + softwareType + "\",\"sv\":\"" + osVersion + "\",\"t\":\"" + tokenValue
						+ "\",\"RESULT\":\"ok\"" + ",\"CODE\":2,\"BUSINESSNAME\":\"getUserInfo\",\"USERPHONENUM\":\"" + phoneNo + "\",\"CURTIME\":\"" + currentTime + "\""
						+",\"PROVINCE\":\"" + provinceCode + "\",\"CITY\":\"" + cityCode + "\",\"TOKEN\":\"" + tokenValue
						+ "\",\"OSTYPE\":\"android\",\"VERSION\":\"" + AppUtils.getAppVersionName(this) + "\"}";
				break;
			case 3:
				// 查询TOKEN
				token = ModuleInterface.getInstance().getToken(context);
				jsons = "{\"RESULT\":\"ok\", \"CODE\":3,\"TOKEN\":\"" + token
						+ "\"}";
				break;
			case 4:
				// CODE 4 hands the session timeout to ModuleInterface and sends no reply.
				ModuleInterface.getInstance().timeOut(context, PaymentActivity.class, false);
				break;
			//选择联系人
			case 5:
			    // ACTION_OPEN_DOCUMENT是打开,ACTION_PICK是选择
			    Intent contactIntent = new Intent(Intent.ACTION_PICK);
			    // 设置数据类型
			    contactIntent.setType("vnd.android.cursor.dir/contact");
			    // 开启activity
			    startActivityForResult(contactIntent, 1);
			    break;
			case 6:
				// 查询姓名
				String name = getContactNameByNumber(jObject.optString("USERPHONENUM"));
				
				if(null != name){
					jsons = "{\"RESULT\":\"ok\",\"CODE\":6,\"NAME\":\"" + escapeForScript(name)
						+ "\"}";
				} else {
					jsons = "{\"RESULT\":\"failed\",\"CODE\":6}";
				}
				
				break;
			case 7:
				// 跳转到积分页面，进行积分管理
				PageIntent.getInstent().startIntent(context, null, "PF00303");
				break;
			case 8:
				// 设置标题
				String tile = jObject.optString("TITLE");
				// A missing TITLE sets an empty title.
				setPageName(tile);
				break;
			case 9:
				// 弹出确认框
				String leftBtnText = jObject.optString("LEFTTEXT");
				String rightBtnText = jObject.optString("RIGHTTEXT");
				String message = jObject.optString("MESSAGE");
				jObject.optString("FLAG");
				// The answer comes only on a button click: each listener builds a CODE 9 reply
				// with the flag and side and sends it straight to the page, without passing
				// through resolveJson. Dismissal sends nothing.
				ModuleInterface.getInstance().showDialog(context, message, leftBtnText,
						rightBtnText,
						new SDKDialogClickListener() {

							@Override
							public void leftButtonClick(String flag) {
								jsons = "{\"RESULT\":\"ok\", \"CODE\":9,\"FLAG\":\"" + flag + "\",\"CLICK\":\"left\"}";
								payment_web.loadUrl("javascript:fashion.mobileInvoke('" + jsons + "')");
								
							}

							@Override
							public void rightButtonClick(String flag) {
								jsons = "{\"RESULT\":\"ok\", \"CODE\":9,\"FLAG\":\"" + flag + "\",\"CLICK\":\"right\"}";
								payment_web.loadUrl("javascript:fashion.mobileInvoke('" + jsons + "')");
							}
						}, "", false, new OnDialogDismissListener() {
							
							@Override
							public void onDialogDimess(String flag) {
							}
						});
				break;
			case 10:
				// 显示提示信息
				message = jObject.optString("MESSAGE");
				ModuleInterface.getInstance().showToast(context, message, Toast.LENGTH_SHORT);	
				break;			
			case 12: //打开扫描页面
				// Without a camera feature only a toast is shown and the page gets no reply.
				if (isCameraAvailable()) {
					Intent scanner = new Intent(this, ScannerActivity.class);
					startActivityForResult(scanner, SCANNER_REQUEST);
				} else {
					Toast.makeText(context, "Camera Unavailable",  Toast.LENGTH_SHORT).show();
				}
				break;
			case 14: //启动支付插件
				// getString throws when SESSIONID is missing, so the catch below runs and neither
				// build nor the screen change happens.
				String sessionId = jObject.getString("SESSIONID");//获取sessionID
				build(sessionId);
				gotoInitActivity();
				break;
			}
		} catch (JSONException e) {
			// Invalid JSON gives a null reply; only JSONException is caught here.
			e.printStackTrace();
			jsons = null;
		}
		return jsons;
	}

	/*
	 *JavaScript交互类
	 */
	public static class JSInterface {
	    /**
	     * Holds the activity for as long as the WebView keeps this bridge object.
	     */
	    final PaymentActivity activity;
	    
	    public JSInterface(PaymentActivity activity){
	    	this.activity = activity;
	    }
	    
	    @JavascriptInterface  
		public void enteryMobile(String json){
			// Only posts the string, because this method runs on the WebView's script thread, not
			// the UI thread.
			Message msg = new Message();
			msg.what = 0;
			msg.obj = json;
			activity.mHandler.sendMessage(msg);
		}
	}

}
