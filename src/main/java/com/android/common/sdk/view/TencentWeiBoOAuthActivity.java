/*
 * Runs an OAuth2 token login in a WebView and then opens the share screen. onCreate reads the app
 * key and redirect URI from the SDK config and builds an authorize URL with a random state value.
 * It loads that URL behind a progress dialog that cannot be cancelled by the usual means, and
 * closes it when a page finishes or the cancel icon is tapped. When navigation reaches a URL
 * carrying an access token fragment, saveAuthResult stores the token fields in shared preferences,
 * starts TencentWeiBoShareActivity with this activity's extras and finishes. With no network,
 * onCreate only shows the LOAD_ERROR dialog, whose retries are counted in the static retryCode.
 */
package com.android.common.sdk.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.sdk.resource.ResourceHelper;
import com.android.common.sdk.tools.MyLog;
import com.tencent.weibo.sdk.android.api.util.Util;

/**
 * 微博认证授权页面。
 */
@SuppressWarnings("deprecation")
public class TencentWeiBoOAuthActivity extends Activity {
	WebView webView;

	int counter = 0;
	String authUrl;
	boolean loading;
	private final LinearLayout container = null;
	private String redirectUri = null;
	private String appKey = null;
	/**
	 * Set after the token has been saved, and checked in shouldOverrideUrlLoading, so a token URL
	 * is parsed at most once per instance.
	 */
	boolean authorized = false;
	Handler handler = new OAuthHandler(this);

	// 对话框
	Dialog dialog;

	/**
	 * Dialog id used by onCreate when there is no network; onCreateDialog builds the retry prompt
	 * for it.
	 */
	public final static int LOAD_ERROR = 4;
	// 重试次数
	public static int retryCode = 0;
	private AlertDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Checked first: without network no layout is set and only the LOAD_ERROR dialog appears.
		boolean isNetworkAvailable = Util.isNetworkAvailable(TencentWeiBoOAuthActivity.this);
		if (!isNetworkAvailable) {
			this.showDialog(LOAD_ERROR);
		} else {
			try {
				// 获取AppKey
				appKey = Util.getConfig().getProperty("APP_KEY");
				// 获取重定向URL
				redirectUri = Util.getConfig().getProperty("REDIRECT_URI");
				// A missing value only produces a toast; the flow still goes on to build the URL
				// with it.
				if (appKey == null || "".equals(appKey) || redirectUri == null
						|| "".equals(redirectUri)) {
					Toast.makeText(this, "请在配置文件中填写相应的信息",
							Toast.LENGTH_SHORT).show();
				}
				Log.d("redirectUri", String.valueOf(redirectUri));
				// 全屏显示
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
				// 隐藏标题栏
				requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
				// Math.random() is in [0, 1), so state runs from 111 to 1110; for example 0.5
				// gives 500 + 111 = 611.
				int state = (int) (Math.random() * 1000 + 111); // 防跨站攻击
				// 请求地址
				authUrl = "https://open.t.qq.com/cgi-bin/oauth2/authorize?client_id="
						+ appKey
						+ "&response_type=token&redirect_uri="
						+ redirectUri + "&state=" + state;

				LayoutInflater inflater = LayoutInflater.from(this);
				View top_layout = inflater.inflate(ResourceHelper.getResId(this,
						"layout", "sinaweibo_oauth"), null);
				setContentView(top_layout);
				TextView title = (TextView) top_layout.findViewById(ResourceHelper.getResId(this,
								"id", "title_name"));
				title.setText(this.getResources().getString(ResourceHelper.getResId(this,
									"string",
									"tengxunshare_dialog_title")));
				TextView backBtn_small = (TextView) top_layout.findViewById(ResourceHelper.getResId(this,
										"id", "titleBtnLeft_small"));
				backBtn_small.setOnClickListener(new OnClickListener() {

											@Override
											public void onClick(View v) {
												finish();

											}
										});

				webView = (WebView) top_layout.findViewById(ResourceHelper.getResId(this,
												"id", "mywebview"));

				WebSettings webSettings = webView.getSettings();
				webView.setVerticalScrollBarEnabled(false);
				// 添加javascript支持
				webSettings.setJavaScriptEnabled(true);
				webSettings.setUseWideViewPort(true);
				webSettings.setLoadWithOverviewMode(false);
				webView.loadUrl(authUrl);
				loading = true;

				MyLog.log();
				// The dialog is shown first and its window content is then replaced with the
				// progress layout. Because setCancelable(false) is set, it closes only through
				// dismissDialog: from the cancel icon, a finished page or a captured token.
				loadingDialog = new AlertDialog.Builder(this).create();
				loadingDialog.show();

			loadingDialog.setCancelable(false);
			Window window = loadingDialog.getWindow();
			window.setContentView(ResourceHelper.getResId(this,
					"layout", "progress"));
			ImageView iv = (ImageView)window.findViewById(ResourceHelper.getResId(this,
					"id", "imageView_cancle"));
			iv.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					TencentWeiBoOAuthActivity.this.dismissDialog();

				}
			});
				webView.setWebChromeClient(new WebChromeClient() {
					public void onProgressChanged(WebView view, int progress) {
						// Forwards the page-load progress (0 to 100) to the activity window's
						// progress.
						TencentWeiBoOAuthActivity.this.setProgress(progress);
					}
				});

				// 设置Web视图客户
				webView.setWebViewClient(new WebViewClient() {
					@Override
					public void onPageFinished(WebView view, String URL) {
						TencentWeiBoOAuthActivity.this.dismissDialog();
					}

					@Override
					public boolean shouldOverrideUrlLoading(WebView view,
							String url) {

						// A URL containing the token fragment is handled once. Every other URL is
						// reloaded into this same WebView, and returning true stops the WebView
						// from handling it on its own.
						if (url.contains("#access_token") && !authorized) {

							TencentWeiBoOAuthActivity.this.saveAuthResult(url);
							TencentWeiBoOAuthActivity.this.dismissDialog();// 关闭提示

						} else {
							// 指定重定向URL

							view.loadUrl(url);
						}

						return true;

					}

				});
				// 添加视图
				if (container != null) {
					container.addView(webView);
					setContentView(container);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * The null check and the isShowing check let the three callers invoke this at any time and
	 * more than once without error.
	 */
	public final void dismissDialog() {
		if (null != loadingDialog) {
			if (loadingDialog.isShowing())
				loadingDialog.dismiss();
		}
	}

	// 认证授权后, 保存access_token, expires_in, openid等参数值
	public final void saveAuthResult(String url) {
		// Fields are taken by position, not by key. The text after '#' is split on '&', and for
		// each field the part after '=' in entries 0 to 7 is kept. The fragment must therefore
		// hold at least eight key=value pairs in this order, or the array indexing throws. For
		// example, in a fragment like access_token=T&expires_in=E&..., entry 0 gives T and entry 1
		// gives E.
		String access_token = url.split("#")[1].split("&")[0].split("=")[1];
		String expire_in = url.split("#")[1].split("&")[1].split("=")[1];
		String openid = url.split("#")[1].split("&")[2].split("=")[1];
		String openkey = url.split("#")[1].split("&")[3].split("=")[1];
		String refresh_token = url.split("#")[1].split("&")[4].split("=")[1];
		String og = url.split("#")[1].split("&")[5].split("=")[0];
		String name = url.split("#")[1].split("&")[6].split("=")[1];
		String nick = url.split("#")[1].split("&")[7].split("=")[1];
		Context context = this.getApplicationContext();

		

		// Storage and navigation happen only when a non-empty token was parsed; otherwise the page
		// just stays open.
		if (access_token != null && !"".equals(access_token)) {
			Util.saveSharePersistent(context, "ACCESS_TOKEN", access_token);
			Util.saveSharePersistent(context, "EXPIRES_IN", expire_in);
			Util.saveSharePersistent(context, "OPEN_ID", openid);
			Util.saveSharePersistent(context, "OPEN_KEY", openkey);
			Util.saveSharePersistent(context, "REFRESH_TOKEN", refresh_token);
			Util.saveSharePersistent(context, "NAME", name);
			Util.saveSharePersistent(context, "NICK", nick);
			Util.saveSharePersistent(context, "CLIENT_ID", appKey);
			// Stored in whole seconds, for example 12345 ms becomes "12".
			Util.saveSharePersistent(context, "AUTHORIZETIME", "" + System.currentTimeMillis() / 1000);
			String shareMessage = "";
			switch (6) {
			case 0:
				shareMessage = this.getResources().getString(ResourceHelper.getResId(this,
						"string", "share_msg_function"))
						.replaceAll("@", "");
				break;
			default:
				shareMessage = this.getResources().getString(ResourceHelper.getResId(this, "string", "share_message"));
				break;
				}
			Intent in = new Intent(this, TencentWeiBoShareActivity.class);
			// Passes along the incoming extras, from which the share screen reads SINACONTENT and
			// SINAIMGPATH.
			in.putExtras(getIntent().getExtras());
			startActivity(in);
			this.finish();
			authorized = true;
		}

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder = null;
		switch (id) {

		case 3:
			dialog = new ProgressDialog(this);
			((ProgressDialog) dialog).setMessage("加载中...");
			break;
		case LOAD_ERROR:
			builder = new AlertDialog.Builder(this);
			builder.setTitle("网络连接异常，是否重新连接？");
			builder.setPositiveButton("是", new Dialog.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// Up to three retries. Each one closes this screen and opens the share screen
					// directly, and that screen then checks for a saved token itself.
					if (retryCode < 3) {
						retryCode++;
						TencentWeiBoOAuthActivity.this.finish();
						Intent intent = new Intent(
								TencentWeiBoOAuthActivity.this,
								TencentWeiBoShareActivity.class);
						startActivity(intent);

					} else {
						Toast.makeText(TencentWeiBoOAuthActivity.this,
								"你的操作过于频繁，请检查后重试！", Toast.LENGTH_SHORT).show();
					}
				}
			});

			builder.setNegativeButton("否", new Dialog.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					TencentWeiBoOAuthActivity.this.finish();
				}
			});
			dialog = builder.create();
			break;
		default:

			break;
		}
		return dialog;
	}

}
