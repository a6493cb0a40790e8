/*
 * Shows a web page in a progress web view and bridges it to native code. The launching intent
 * supplies the address and title, and onCreate finds the views, applies settings and clients, then
 * queues the first load through mHandler. Link loads and JavaScript calls both go through
 * sendMessage, so mHandler runs them on the main thread. Message 2 loads a URL, and message 1
 * passes page JSON to WebJSBusiness, whose reply goes back to the page's mobileInvoke function.
 * The num counter and the isDestory flag are shared by the navigation handlers, the back key and
 * the JavaScript interface.
 */
package com.lanviza.cmcc.view.home.individuation;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.base.WebJSBusiness;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.http.Urls;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.lib.view.ProgressWebView;

/**
 * 内嵌网页，完成网页开发
 *
 */
@SuppressWarnings("deprecation")
public class IndividuationWebViewLoadActivity extends UIDetailActivity implements View.OnClickListener {
	
	/**
	 * Custom web view that also exposes the progressbar toggled in onProgressChanged.
	 */
	ProgressWebView webView;
	
	protected Button titleBackBtn;
	protected Button titleCloseBtn;
	private TextView titleName;
	/**
	 * Set only when the title back button finishes the activity (the close button does not set
	 * it); once true, enteryMobile drops page calls.
	 */
	boolean   isDestory; 
	/**
	 * Count of http(s) links opened in this screen; the hardware back key steps back through
	 * history only while it is above zero, e.g. after two links it goes back twice and the third
	 * press reaches the superclass.
	 */
	int num;
	private String url = "";
	private String pageUrl = null; // the page shown, as its load started
	private String packageName = "";
	private Context context = null;
	private String clientVersion = null;
	private String resloution = null;
	private String LoginType = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		isDestory = false;
		
		// Resizes the window for the soft keyboard so page inputs stay visible, and keeps the
		// keyboard hidden until a field takes focus.
		getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE | LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		context = this;
		setContentView(R.layout.activity_main_web_view);
		
		// Order matters: initPage reads url and finds webView before the settings steps use them,
		// and setIngWebView runs last to install clients and queue the first load.
		initPage();
		
		initData();
		
		setOptions(webView);
		
		setIngWebView();
	}
	
	private void initPage() {
		
		// Expects extras to be present, as ProvinceFeaturesActivity supplies them; a null URL is
		// replaced later by a default address.
		Bundle bundle = getIntent().getExtras();
		url = bundle.getString("URL");
		String titleVariable = bundle.getString("PAGETITLE");
		
		webView = (ProgressWebView)findViewById(R.id.web_view_show);
		
		titleBackBtn = (Button)findViewById(R.id.layout_title_back_btn);
		titleCloseBtn = (Button)findViewById(R.id.layout_title_close_btn);
		titleName = (TextView)findViewById(R.id.layout_title_text);
		titleCloseBtn.setVisibility(View.VISIBLE);
		
		titleName.setText(titleVariable);
		
		titleCloseBtn.setOnClickListener(this);
		titleBackBtn.setOnClickListener(this);
		
		showPage();
	}
	
	/**
	 * 初始化程序所使用的各项数据
	 */
	private void initData() {
		// Stored as width*height, e.g. 1080*1920 for such a screen.
		resloution = AppConfig.getPhoneWidth(this) + "*" + AppConfig.getPhoneHeight(this);
		packageName = AppConfig.path;
	}
	
	
	private final boolean isSupportZoom = false;
	
	public Handler handler = new Handler();
	
	@SuppressLint({"SetJavaScriptEnabled" })
	@SuppressWarnings("deprecation")
	private void setIngWebView()
	{
		//程序的背影色
		webView.setBackgroundColor(Color.TRANSPARENT);
		Drawable background = webView.getBackground();
		// 设置背景透明
		if(background!=null){
			background.setAlpha(0); 
		}
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// Keeps an auto-detecting default encoding; any other default is forced to UTF-8.
		if (!"AUTOSELECT".equals(webView.getSettings().getDefaultTextEncodingName())) {
			webView.getSettings().setDefaultTextEncodingName("UTF-8");
		}
		webView.getSettings().setJavaScriptEnabled(true);
		
		//不支持Zoom
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setDefaultZoom(ZoomDensity.CLOSE);
		
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setBlockNetworkLoads(false);
		webView.getSettings().setDatabaseEnabled(true);

		// Private app directory reused as the location for geolocation permission data.
		String path = getApplicationContext().getDir("database", MODE_PRIVATE).getPath();
		webView.getSettings().setGeolocationEnabled(true);
		webView.getSettings().setGeolocationDatabasePath(path);
		
		// 设置JavaScriptInterface
		webView.addJavascriptInterface(new JSInterface(), "sdkInterface");
		
		// A missing or empty address falls back to a fixed default page.
		if (url == null || "".equals(url)) {
			url = "http://www.baidu.com/";
		}
		
		// Queued rather than loaded directly, so it runs only after this method has installed the
		// clients below.
		sendMessage(url, 2);
		
		webView.setWebViewClient(new WebViewClient() {
			
            /**
             * http(s) 链接在本页加载，其他协议交给拨号界面处理
             */
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				try {
					if (url.contains("http://") || url.contains("HTTP://") || url.contains("https://") || url.contains("HTTPS://")) {
						num ++;
						sendMessage(url, 2);
					} else {
						Uri uri = Uri.parse(url);
						Intent intent = new Intent(Intent.ACTION_DIAL, uri);
						startActivity(intent);
					}	
				} catch (Exception e) {
					 e.printStackTrace();
				}
				return true;
			}
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Records the address that resolveJson checks before handling page JSON.
				pageUrl = url;
			}
			
			public void onReceivedError(WebView view, int errorCode, String description,
					String failingUrl) {
				// Stops the failing load and replaces the page with the error view.
				view.stopLoading();
				showLoadError();
			};
			
			public void onReceivedSslError(WebView view,SslErrorHandler handler, SslError error) {  
			    // Cancelling refuses the load on any certificate error instead of proceeding.
			    handler.cancel();
			}
		});
		
		webView.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int progress) {
				// Each time progress reaches 100 the bar is hidden and the page is sent the init
				// call; any lower value shows the bar again.
				if (progress == 100) {
					initHTML();
					webView.progressbar.setVisibility(View.GONE);
				
				} else {
					if (webView.progressbar.getVisibility() == View.GONE) {
						webView.progressbar.setVisibility(View.VISIBLE);
					}
				}
					
				webView.progressbar.setProgress(progress); 
				
				super.onProgressChanged(view, progress);
			}
			
			// The site's location request is answered from a dialog; the false last argument means
			// the choice is not remembered for later requests.
			public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) { 
		        new AlertDialog.Builder(IndividuationWebViewLoadActivity.this)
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
		        	})
		        	.show();
		        super.onGeolocationPermissionsShowPrompt(origin, callback); 
		    } 
			
			@Override
			public void onReachedMaxAppCacheSize(long requiredStorage, long quota,
					WebStorage.QuotaUpdater quotaUpdater) {
				// Grants twice the requested size, e.g. 5 MB required gives a 10 MB quota.
				quotaUpdater.updateQuota(requiredStorage*2);
				super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
			}
			
		});
       
				
		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype, long contentLength) {
			}
		});
		
		// Takes focus so the page receives key input, e.g. for text fields.
		webView.requestFocus();
	}
	
	/**
	 * Applies base settings and MyWebViewClient; it runs before setIngWebView, which then applies
	 * the remaining settings and its own clients.
	 */
	@SuppressLint({ "SetJavaScriptEnabled" })
	private void setOptions(WebView webView_) {
		
		WebSettings setting = webView_.getSettings();
		
		setting.setJavaScriptEnabled(true);
		setting.setSupportMultipleWindows(false);
		setting.setAllowFileAccess(true);
		
		setting.setSupportZoom(false);
		setting.setBuiltInZoomControls(false);
		
		webView_.setWebViewClient(new MyWebViewClient(this));
		
	}
	
	/**
	 * Created with the activity on the main thread, so handleMessage runs there; WebView must be
	 * used from that thread, while JavaScript interface calls arrive on another.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// what 1 carries JSON from the page, what 2 a URL to load.
			case 1:
				String jsonData = (String)msg.obj;
				resolveJson(jsonData);
				break;
			
			case 2:
				String url = (String)msg.obj;
				webView.loadUrl(url);
				
				break;
			default:
				break;
			}
		}
	};
	
	final void sendMessage(String msg, int what) {
		Message message = new Message();
		message.obj = msg;
		message.what = what;
		mHandler.sendMessage(message);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && num > 0) {
			num --;
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.layout_title_back_btn:
			// Back button uses the WebView's own history, lowering num so the back key count stays
			// in step.
			if (webView.canGoBack()) {
				num --;
				webView.goBack();
			} else {
				// Stops later JavaScript calls from queueing work while the activity finishes.
				isDestory = true;
				finish();
			}
			break;
		case R.id.layout_title_close_btn:
			finish();
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Tells the page the native side is ready by calling its mobileInvoke with CODE 0,
	 * BUSINESSNAME initJS and OSTYPE android.
	 */
	final void initHTML() {
		
		webView.loadUrl(new StringBuilder()
		.append("javascript:mobileInvoke")
		.append("('")
		.append("{\"CODE\":0,\"BUSINESSNAME\":\"initJS\",\"OSTYPE\":\"android\"}")
		.append("')")
		.toString());
	}
	final void resolveJson(String jsonStr) {
		// Page JSON is acted on only when the page that last started loading passes
		// Urls.isOwnPage; otherwise it is ignored.
		if (!Urls.isOwnPage(pageUrl)) {
			return;
		}
		
		WebJSBusiness jsBusiness = new WebJSBusiness(this);
		// A null result means there is nothing to send back.
		String code = jsBusiness.requestResolveJson(jsonStr, null);
		if (code != null) {
			//将处理结果回传给页面
			webView.loadUrl("javascript:mobileInvoke('" + code + "')");
		}
		
	}
	
	/**
	 *  此为JS接口，提供给html相关业务使用
	 *
	 */
	public class JSInterface {
		
		@JavascriptInterface
		public void enteryMobile(String jsonData) {
			
			// Runs on a WebView background thread, so it only queues the JSON for mHandler;
			// exceptions are swallowed so no failure reaches the page.
			try {
				if (!isDestory) {
					sendMessage(jsonData, 1);
				}
			} catch (Exception e) {
				
			}
		}
		
	}
	
	/**
	 * Client that reports load success or failure to the activity's page state.
	 */
	public class MyWebViewClient extends WebViewClient {

		private IndividuationWebViewLoadActivity faqsActivity = null;

		/**
		 * True until an error arrives and reset only when a link is intercepted here, so after an
		 * error it stays false for finished loads started any other way.
		 */
		private boolean flog = true;
		
		public MyWebViewClient(IndividuationWebViewLoadActivity Activity) {

			this.faqsActivity = Activity;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			flog = true;
			// Loads links in this WebView instead of handing them to another app.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// A load that finishes after an error keeps the error view rather than showing the
			// page.
			if (flog) {
				faqsActivity.showPage();
			} else {
				faqsActivity.showLoadError();
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		};

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {

			super.onReceivedError(view, errorCode, description, failingUrl);
			view.stopLoading();
			faqsActivity.showLoadError();
			flog = false;
		}

	}
}
