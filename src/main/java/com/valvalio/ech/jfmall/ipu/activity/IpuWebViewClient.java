/*
 * Keeps page loads inside the same web view: shouldOverrideUrlLoading loads http and https links
 * itself, renders file urls from their HTML text and returns true for each scheme it handles,
 * leaving other urls to the web view. Load errors replace the page with the bundled mError.html,
 * and SSL errors cancel the load.
 */
package com.valvalio.ech.jfmall.ipu.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.valvalio.ech.jfmall.ipu.util.AppConstants;
import com.valvalio.ech.jfmall.ipu.util.DebugUtil;
import com.valvalio.ech.jfmall.ipu.view.CachedWebView;

/**
 * Drives the activity's progress indicator and cookie saving from page events, and hands tel,
 * geo, mailto and sms links to other apps.
 */
class IpuWebViewClient extends WebViewClient {

	RelativeLayout layout;
	final BaseActivity activity;

	IpuWebViewClient(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		DebugUtil.debug(activity.className + "资源下载地址:", url);
		super.onLoadResource(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Cookies are saved only when the cookie manager has some for this url; progress is hidden
		// either way.
		String cookie = CookieManager.getInstance().getCookie(url);
		if (!TextUtils.isEmpty(cookie)) {
			activity.saveCookies(cookie);
		}
		activity.showProgress(false);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap icon) {
		super.onPageStarted(view, url, icon);
		activity.showProgress(true);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// The failed load is stopped and the view cleared before the error asset loads.
		view.stopLoading();
		view.clearView();
		view.loadUrl("file:///android_asset/mError.html");
		activity.showProgress(false);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Cancelling refuses the certificate error, so the page does not load.
		handler.cancel();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean flag = false;
		// Each scheme handled by intent returns true even when no app can take it; the failure is
		// only logged.
		if (url.startsWith("tel:")) {
			try {
				Intent retValue = new Intent("android.intent.action.DIAL");
				retValue.setData(Uri.parse(url));
				activity.startActivity(retValue);
			} catch (android.content.ActivityNotFoundException ex) {
				Log.d(activity.className, "拨号错误: " + url + ": " + ex.toString());
			}
			flag = true;
		} else if (url.startsWith("geo:0,0?q=".substring(0, 4))) {
			try {
				Intent retValue = new Intent(
						"android.intent.action.VIEW");
				retValue.setData(Uri.parse(url));
				activity.startActivity(retValue);
			} catch (android.content.ActivityNotFoundException ex) {
				Log.d(activity.className, "显示地图错误: " + url + ": " + ex.toString());
			}
			flag = true;
		} else if (url.startsWith("mailto:")) {
			try {
				Intent retValue = new Intent("android.intent.action.VIEW");
				retValue.setData(Uri.parse(url));
				activity.startActivity(retValue);
			} catch (android.content.ActivityNotFoundException ex) {
				Log.d(activity.className, "发送邮件错误" + url + ": " + ex.toString());
			}
			flag = true;
		} else if (url.startsWith("sms:")) {
			try {
				Intent retValue = new Intent("android.intent.action.VIEW");
				retValue.setData(Uri.parse(url));
				// The number after 'sms:' goes into the address extra; Intent.setType clears the
				// data set above, so the message app gets the number only from that extra.
				retValue.putExtra("address", url.substring(4));
				retValue.setType("vnd.android-dir/mms-sms");
				activity.startActivity(retValue);
			} catch (android.content.ActivityNotFoundException ex) {
				Log.d(activity.className, "发送短信错误" + url + ":" + ex.toString());
			}
			flag = true;
		} else if (url.startsWith("file:///")) {
			// Local pages are read and loaded as data with their directory as base url
			CachedWebView wv = (CachedWebView) view;
			try {
				String path = url.substring(7);
				String html = wv.getHtml(path);
				wv.loadDataWithBaseURL(
						url.substring(0,
								url.lastIndexOf(AppConstants.FILE_SEPARATOR)),
						html, "text/html", "UTF-8", null);
			} catch (Exception ex) {
				ex.printStackTrace();
				// Returning false on failure lets the web view load the file url itself.
				return false;
			}
			flag = true;
		} else {
			// http and https links load in this view; any other scheme returns false for the web
			// view to handle.
			if (url.startsWith("http://") || url.startsWith("https://")) {
				view.loadUrl(url);
				flag = true;
			}
		}
		return flag;
	}
}
