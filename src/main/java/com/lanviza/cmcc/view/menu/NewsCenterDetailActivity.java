/*
 * Shows one announcement in detail. It reads its id, date and name from the launching intent,
 * marks matching stored records as read, sets up a WebView and asks the presenter to fetch the
 * body. When the presenter hands back the result in setQueryData, the body is kept in
 * contentDetail and a bundled HTML page is loaded. Page script can call init on the object
 * registered as "myObject", which passes the body to the page's setContactInfo function on the UI
 * thread. Links tapped in the page open in an external viewer through goUri, and Back steps
 * through WebView history before closing.
 */
package com.lanviza.cmcc.view.menu;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.menu.newscenter.NewsCenterDetailRes;
import com.lanviza.cmcc.beans.menu.newscenter.NewsCenterInfo;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.presenter.menu.NewsCenterDetailPresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.lib.tools.db.WhereClauseDb;
import com.lanviza.lib.tools.ImageUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 公告详情
 */
public class NewsCenterDetailActivity extends UIDetailActivity {
	private ImageView img_view;
	private TextView newsCenterTxt;
	private TextView newsCenterTimeTxt;
	private ImageView newsCenterImg;

	private NewsCenterDetailPresenter newsCenterDetailPresenter;
	private String infoId;
	private String onlineDate;
	private String infoName;
	public Handler handler = new Handler();
	WebView webView = null;
	String contentDetail = "";

	/**
	 * 用浏览器打开url
	 * 
	 * @param strUrl
	 */
	final void goUri(String strUrl) {
		// Null or empty URLs are ignored, and a failure to start a viewer, such as no app handling
		// the scheme, is only logged.
		if (strUrl != null && !strUrl.equals("")) {

			try {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(strUrl));
				this.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back walks the WebView's own history first, and the activity closes only when there is
		// nothing left to go back to.
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentViewItem(R.layout.activity_pushmessagedetail);
		Bundle bundle = getIntent().getExtras();
		// 通知ID
		infoId = bundle.getString("infoId");
		// 通知日期
		onlineDate = bundle.getString("onlineDate");
		// 通知名称
		infoName = bundle.getString("infoName");
		setPageName("移动公告");
		newsCenterDetailPresenter = new NewsCenterDetailPresenter(
				NewsCenterDetailActivity.this);
		if (infoId != null && !infoId.equals("")) {
			// 单引号转义，防止拼接查询条件时注入
			List listPushInfo = WhereClauseDb.create(mContext).findAllByWhere(
					NewsCenterInfo.class, "infoId='" + infoId.replace("'", "''") + "'");
			// Every stored record with this infoId gets readStatus "0", which the list adapter
			// shows without the unread dot.
			if (listPushInfo != null && listPushInfo.size() > 0) {
				for (int i = 0; i < listPushInfo.size(); i++) {
					NewsCenterInfo newsCenterInfo = (NewsCenterInfo) listPushInfo
							.get(i);
					newsCenterInfo.setReadStatus("0");
					WhereClauseDb.create(mContext).update(newsCenterInfo);
				}
			}
		}
		webView = (WebView) findViewById(R.id.web_view);
		newsCenterTxt = (TextView) findViewById(R.id.png_txt);
		newsCenterTimeTxt = (TextView) findViewById(R.id.png_time_txt);
		// With no date passed, the time label keeps the visibility set in the layout.
		if (onlineDate != null && !onlineDate.equals("")) {
			newsCenterTimeTxt.setVisibility(View.VISIBLE);
			newsCenterTimeTxt.setText(onlineDate);
		}
		newsCenterTxt.setText(infoName);
		newsCenterImg = (ImageView) findViewById(R.id.png_img);
		webView.getSettings().setSupportZoom(false);
		webView.setBackgroundColor(Color.TRANSPARENT);
		// Besides the transparent background colour, any background drawable is made fully
		// transparent.
		@SuppressWarnings("deprecation")
		Drawable d = webView.getBackground();
		if (d != null)
			d.setAlpha(0);
		webView.setScrollBarStyle(0);

		String code = webView.getSettings().getDefaultTextEncodingName();
		// Only a default other than "AUTOSELECT" is replaced with UTF-8.
		if (!code.equals("AUTOSELECT")) {
			webView.getSettings().setDefaultTextEncodingName("UTF-8");
		}
		// Without JavaScript the page could not reach the "myObject" bridge, and the javascript:
		// URL sent from init would not run.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new JSInterface(), "myObject");
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				goUri(url);

				// Returning true stops the WebView from following the link itself, so link taps
				// leave the WebView showing detail.html and go to goUri instead.
				return true;
			}
		});
		// The result arrives later in setQueryData, so contentDetail stays empty until then.
		newsCenterDetailPresenter.getQueryData(infoId);
		showPage();
	}

	/**
	 * The presenter calls this with its response, and a null response leaves the page untouched.
	 * contentDetail is set before detail.html loads so that init, called from the page, reads the
	 * new body.
	 */
	public void setQueryData(Object t) {
		NewsCenterDetailRes needs_img_file_obj = (NewsCenterDetailRes) t;
		if (needs_img_file_obj != null) {
			contentDetail = needs_img_file_obj.getInfoIntroduct();
			// The image is shown only for a non-null directory other than AppConfig.Empty;
			// otherwise GONE removes it from the layout.
			if (needs_img_file_obj.getInfoImagDir() != null
					&& (!AppConfig.Empty.equals(needs_img_file_obj
					.getInfoImagDir()))) {
				ImageUtil.Display(newsCenterImg, needs_img_file_obj.getInfoImagDir(), 1);
				newsCenterImg.setVisibility(View.VISIBLE);
			} else {
				newsCenterImg.setVisibility(View.GONE);
			}
			webView.loadUrl("file:///android_asset/detail.html");
		}
	}

	/**
	 * 供页面脚本调用，页面加载后回填公告内容
	 */
	public class JSInterface {

		/**
		 * 将内容包装为 [{"KEY": content}] 形式的 JSON 字符串
		 *
		 * @param content
		 * @return JSON 字符串，失败时为 null
		 */
		final String getJsonStr(String content) {
			// For example, content "Hi" gives [{"KEY":"Hi"}]. On JSONException it returns null, so
			// the script receives setContactInfo(null).
			JSONObject jo;
			try {
				jo = new JSONObject();
				jo.put("KEY", content);
				JSONArray ja = new JSONArray();
				ja.put(jo);
				return ja.toString();
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}

		@JavascriptInterface
		public void init() {
			// Methods marked @JavascriptInterface run on a WebView background thread. Posting to
			// the handler, created with the activity on the main thread, moves the loadUrl call
			// onto the UI thread that WebView requires.
			handler.post(new Runnable() {
				public void run() {
					String content = contentDetail;

					content = getJsonStr(content);
					// The JSON text becomes the literal argument of the call, as in
					// javascript:setContactInfo([{"KEY":"Hi"}]).
					webView.loadUrl("javascript:setContactInfo(" + content + ")");
				}
			});
		}
	}
}
