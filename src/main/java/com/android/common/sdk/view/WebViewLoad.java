/*
 * Shows a page in a WebView, taking the URL, title and zoom setting from the WEBVIEWURL, TITLE and
 * ISZOOM extras. JavaScript is on and SdkJsInterface is exposed to pages as "sdkInterface".
 * onCreate starts the load, shows a progress dialog through ModuleInterface and then attaches
 * LoadWebViewClient and LoadWebChromeClient. The close button goes back whenever the WebView can,
 * and finishes otherwise. The back key goes back only while historyDepth is non-zero; both paths
 * lower historyDepth.
 */
package com.android.common.sdk.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.common.sdk.Module.ModuleInterface;
import com.android.common.sdk.resource.ResourceHelper;

public class WebViewLoad extends Activity implements View.OnClickListener  {
	private WebView webView = null;
	private final String version = "15";
	public Handler handler = new Handler();
	
	int historyDepth = 0;
	private TextView	closeButton;			//关闭按钮
	private TextView	titleView	= null;		//标题栏
	private boolean zoomEnabled = false;		//是否支持缩放功能

	@Override
	public void onClick(View v) {
		
		if (webView.canGoBack()) {
			historyDepth--;
			webView.goBack();
		} else {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceHelper.getResId(this, "layout", "mywebview"));
		
		Intent intent = getIntent();
		// The launching intent must carry extras; WEBVIEWURL itself may be missing or empty, in
		// which case a default page loads.
		Bundle extras = intent.getExtras();
		String url = extras.getString("WEBVIEWURL");
		String title = extras.getString("TITLE");
		
		// getBoolean returns false when ISZOOM is absent, so zoom is off by default.
		zoomEnabled = extras.getBoolean("ISZOOM");
		closeButton = (TextView) findViewById(ResourceHelper.getResId(this, "id",
				"titleBtnLeft_small"));
		closeButton.setOnClickListener(this);

		webView = (WebView) findViewById(ResourceHelper.getResId(this, "id", "webview"));
		titleView = (TextView) findViewById(ResourceHelper.getResId(this, "id",
				"title_name"));
		
		if(title != null && !"".equals(title))
		{
			titleView.setText(title);
		}
		
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		// Forces UTF-8 as the default text encoding unless the setting is AUTOSELECT.
		if (!webView.getSettings().getDefaultTextEncodingName().equals("AUTOSELECT")) { 
            webView.getSettings().setDefaultTextEncodingName("UTF-8"); 
		}
		webView.getSettings().setJavaScriptEnabled(true);
		
		// The same flag turns on both zoom support and the built-in zoom controls.
		webView.getSettings().setSupportZoom(zoomEnabled);
		
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
		webView.addJavascriptInterface(new SdkJsInterface(this), "sdkInterface");

		if (url == null || "".equals(url)) {
			url = "http://www.baidu.com/";
		}
		
		webView.loadUrl(url);
		
		// Shown right after loadUrl starts and before the clients are attached.
		ModuleInterface.getInstance().showProgressDialog(this, null);
		webView.setWebViewClient(new LoadWebViewClient(this));

		webView.setWebChromeClient(new LoadWebChromeClient(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through WebView history only while historyDepth is non-zero; at zero the
		// default handling applies.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && historyDepth != 0) {
			historyDepth--;
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
