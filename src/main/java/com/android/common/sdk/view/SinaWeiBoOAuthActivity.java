/*
 * A full-screen popup that runs the Weibo OAuth2 implicit flow in a WebView. The constructor
 * inflates the layout, loads the authorize URL and shows a non-cancelable progress dialog.
 * OAuthChromeClient closes the dialog once the first load reaches 100%. OAuthWebViewClient catches
 * the redirect URL and hands it to handleRedirectUrl, which reports success, cancel or error to
 * the WeiboAuthListener. The title button and the dialog's cancel image both close the popup.
 */
package com.android.common.sdk.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.common.sdk.resource.ResourceHelper;
import com.android.common.sdk.tools.MyLog;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.WeiboParameters;
import com.weibo.sdk.android.util.Utility;

/**
 * OAuth登录界面
 */
public class SinaWeiBoOAuthActivity extends PopupWindow {

	Context context = null;
	private View contentView = null;
	private TextView leftTitleButton = null;
	final String shareContent;
	WeiboAuthListener authListener;
	WebView webView;

	public static Oauth2AccessToken accessToken;
	boolean loading;

	public SinaWeiBoOAuthActivity(Context context, WeiboAuthListener whiboAuthListener, String shareContent) {

		super(context);
		this.context = context;
		this.shareContent = shareContent;
		authListener = whiboAuthListener;
		this.contentView = LayoutInflater.from(context).inflate(ResourceHelper.getIdentifier(context, "layout", "sinaweibo_oauth"), null);
		// Focusable so the popup takes input from the activity behind it.
		this.setFocusable(true);
		this.setContentView(contentView);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		TextView textName = (TextView) contentView.findViewById(ResourceHelper.getIdentifier(context, "id", "title_name"));
		textName.setText(context.getResources().getString(ResourceHelper.getIdentifier(context, "string", "doalog_share_xinlang")));
		leftTitleButton = (TextView) contentView.findViewById(ResourceHelper.getIdentifier(context, "id", "titleBtnLeft_small"));
		leftTitleButton.setOnClickListener(new OAuthCancelListener());
		webView = (WebView) contentView.findViewById(ResourceHelper.getIdentifier(context, "id", "mywebview"));
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new OAuthWebViewClient());
		// The cookie sync manager is created before any page loads so the WebView's session
		// cookies can be synced.
		CookieSyncManager.createInstance(context);

		WeiboParameters params = new WeiboParameters();
		Weibo.getInstance("YOUR_WEIBO_APP_KEY", "http://www.sina.com.cn");
		params.add("client_id", Weibo.app_key);
		// response_type token asks for the token to come back in the redirect URL itself;
		// OAuthWebViewClient catches that URL instead of loading it.
		params.add("response_type", "token");
		String redirecturl = Weibo.getInstance("YOUR_WEIBO_APP_KEY", "http://www.sina.com.cn").redirecturl;
		params.add("redirect_uri", redirecturl);
		params.add("display", "mobile");
		String url = Weibo.URL_OAUTH2_ACCESS_AUTHORIZE + "?" + Utility.encodeUrl(params);

		webView.loadUrl(url);
		// Set right after loadUrl so only this first load's completion closes the progress dialog;
		// later page loads leave it alone.
		loading = true;

		MyLog.log();
		progressDialog = new AlertDialog.Builder(context).create();
		// The custom layout is set on the dialog window after show(), since AlertDialog installs
		// its own content when shown. Being non-cancelable, the dialog closes only through load
		// completion or the cancel image.
		progressDialog.show();
		progressDialog.setCancelable(false);
		Window window = progressDialog.getWindow();
		window.setContentView(ResourceHelper.getIdentifier(context, "layout", "progress"));
		ImageView imageViewCancle = (ImageView) window.findViewById(ResourceHelper.getIdentifier(context, "id", "imageView_cancle"));
		imageViewCancle.setOnClickListener(new OAuthDismissListener());
		webView.setWebChromeClient(new OAuthChromeClient());
	}

	/**
	 * 解析回调地址中的授权结果并通知监听器
	 */
	private void handleRedirectUrl(String url) {
		// Success means the redirect carried neither error nor error_code. The share content is
		// added under SINACONTENT so the listener gets it together with the token fields.
		Bundle values = Utility.parseUrl(url);
		String error = values.getString("error");
		String errorCode = values.getString("error_code");
		values.putString("SINACONTENT", shareContent);
		if (error == null && errorCode == null) {
			authListener.onComplete(values);
			// The popup is closed only on success; after a cancel or an error it stays open.
			if (isShowing()) {
				dismiss();
			}
		} else if ("access_denied".equals(error)) {
			authListener.onCancel();
		} else {
			// An error without error_code is reported with code 0.
			authListener.onWeiboException(new WeiboException(error, errorCode == null ? 0 : Integer.parseInt(errorCode)));
		}
	}

	private class OAuthCancelListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {

			dismiss();
		}
	}

	private class OAuthChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			if (loading) {
				if (newProgress == 100) {
					loading = false;
					progressDialog.dismiss();
				}
			}
		}
	}

	private class OAuthDismissListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Closes the progress dialog as well as the popup, so the dialog does not outlive it.
			dismissProgressDialog();
			dismiss();
		}
	}

	private class OAuthWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true stops the WebView from loading the redirect; any other URL loads
			// normally.
			if (url.startsWith(Weibo.redirecturl)) {
				handleRedirectUrl(url);
				return true;
			}
			return false;
		}
	}

	private AlertDialog progressDialog = null;

	/**
	 * Checks for null and for showing, so the method can be called repeatedly or before the dialog
	 * exists.
	 */
	public final void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
