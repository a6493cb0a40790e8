/*
 * Hosts a web page inside a JavaScript-enabled WebView, loaded from the address that
 * AppConfig.followServer derives from AppConstants.SERVICE_CHANNEL_URL. The page calls back into
 * the app through the bridge object registered as "sdkInterface". enteryMobile takes a JSON
 * string, reads its TITLE and CODE values, and hands them to a task that runs on the WebView's
 * thread. Static helpers let the companion client and task classes open a link in an external
 * viewer or send the initJS message into the page. The back key steps through WebView history
 * before it closes the screen.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.android.common.sdk.Module.ModuleInterface;
import com.lanviza.lib.tools.JsonUtil;
import com.mivatix.android.mc10086.tools.AppConstants;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.valvalio.ech.jfmall.ipu.util.AppConfig;

public class ServiceChannelMgrActivity extends CommonActivity {

	WebView webView = null;

	// Opens the given address in an external viewer
	static void openInBrowser(ServiceChannelMgrActivity activity, String url) {
		// A null or empty URL does nothing. Any failure to start the view intent is caught and
		// printed, for example when no installed app can handle it.
		if (url != null && !url.equals("")) {
			try {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				activity.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// Sends the initJS call to the page through mobileInvoke
	static void initJs(ServiceChannelMgrActivity activity) {
		// The JSON is placed inside a single-quoted JavaScript string literal, so it must contain
		// no unescaped single quote. This needs webView to be set, so it only works after onCreate
		// has run.
		activity.webView.loadUrl("javascript:mobileInvoke('"
				+ "{\"CODE\":0,\"BUSINESSNAME\":\"initJS\",\"OSTYPE\":\"android\"}"
				+ "')");
		ModuleInterface.getInstance().dismissProgressDialog();
	}

	@Override
	public void onBackPressed() {
		// On each back step the title is reset to the same string onCreate sets, and the share
		// button is hidden.
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
			setPageName(getResources().getString(2131231318));
			hideTitleShareBtn();
		} else {
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentViewItem(R.layout.service_userfulsms);
		MC10086Application.getInstance().addActivity(this);
		setPageName(getResources().getString(2131231318));
		leftBtn.setOnClickListener(new BackClickListener(this));
		webView = (WebView) findViewById(R.id.webview_service_channel);
		webView.getSettings().setSupportZoom(false);
		webView.setScrollBarStyle(0);
		// The encoding is forced to UTF-8 only when the WebView is not set to auto-select it.
		if (!(webView.getSettings().getDefaultTextEncodingName()
				.equals("AUTOSELECT"))) {
			webView.getSettings().setDefaultTextEncodingName("UTF-8");
		}
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new JSInterface(this), "sdkInterface");
		webView.setWebViewClient(new ChannelWebViewClient(this));
		webView.setWebChromeClient(new ChannelWebChromeClient(this));
		webView.loadUrl(AppConfig.followServer(AppConstants.SERVICE_CHANNEL_URL));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MC10086Application.getInstance().removeActivity(this);
		System.gc();
	}

	public static class JSInterface {
		final ServiceChannelMgrActivity owner;

		public void enteryMobile(String json) {
			String title = JsonUtil.getValue(json, "TITLE");
			String code = JsonUtil.getValue(json, "CODE");
			// JavaScript bridge calls arrive on a WebView background thread, not the UI thread.
			// Posting to the WebView moves the view work onto the UI thread.
			this.owner.webView.post(new EnterMobileTask(this, title, code));
		}

		public JSInterface(
				ServiceChannelMgrActivity owner) {
			this.owner = owner;
		}
	}
}
