package com.valvalio.ech.jfmall;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valvalio.ech.jfmall.ipu.activity.IpuRootActivity;
import com.valvalio.ech.jfmall.ipu.util.AppConstants;
import com.valvalio.ech.jfmall.ipu.view.CachedWebView;
import com.valvalio.ech.jfmall.utils.GlobalUtil;

/**
 * 首页页面拨号，地图发起等操作
 */
class HomeWebViewClient extends WebViewClient {	
	
	final JFMalllHomeFragment fragment;	
	
	HomeWebViewClient(JFMalllHomeFragment aFragment) {
		fragment = aFragment;
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		handler.cancel();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("tel:")) { // 拨号
			try {
				Intent intent = new Intent(Intent.ACTION_DIAL);
				intent.setData(Uri.parse(url));
				fragment.activity.startActivity(intent);
			} catch (ActivityNotFoundException ex) {
				// A missing handler app is only logged; the other intent branches behave the same
				// way.
				Log.d(fragment.TAG, "拨号错误: " + url + ": " + ex.toString());
			}
		} else if (url.startsWith("geo:")) { // 地图
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				fragment.activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Log.d(fragment.TAG, "显示地图错误: " + url + ": " + e.toString());
			}
		} else if (url.startsWith("mailto:")) { // 邮件
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				fragment.activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Log.d(fragment.TAG, "发送邮件错误" + url + ": " + e.toString());
			}
		} else if (url.startsWith("sms:")) { // 短信
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				// The address extra gets the text after "sms:", e.g. "sms:10086" gives "10086".
				intent.putExtra("address", (url.substring(4)));
				intent.setType("vnd.android-dir/mms-sms");
				fragment.activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Log.d(fragment.TAG, "发送短信错误" + url + ":"
						+ e.toString());
			}
		} else if(url.startsWith("file:///")) {
			try {										
				CachedWebView cachedWebView = ((CachedWebView) view);
				String html = cachedWebView.getHtml(url.substring(7));
				cachedWebView.loadDataWithBaseURL(url.substring(0,url.lastIndexOf(AppConstants.FILE_SEPARATOR)), html, "text/html", "UTF-8",null);
			} catch (Exception e) {
				e.printStackTrace();
				// If the view is not a CachedWebView or reading the HTML fails, the URL is loaded
				// directly.
				view.loadUrl(url);
			}
		}else { // 进入页面
			Intent intent = new Intent(fragment.activity,
					IpuRootActivity.class);
			// The tapped URL itself is not used; the target is the go URL of GlobalUtil's activity
			// item.
			intent.putExtra("urlStr",
					GlobalUtil.getInstance(fragment.activity).getActivityItem().getGoUrl());
			intent.putExtra("pageTitle", "积分商城");
			fragment.activity.startActivity(intent);
		}
		return true;
	}
}
