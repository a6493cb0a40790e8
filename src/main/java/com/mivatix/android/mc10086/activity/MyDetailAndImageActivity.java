/*
 * Shows one product detail: a title, an optional time, an image loaded by FinalBitmap and a body
 * drawn by the bundled detail.html in a WebView. onCreate reads the detail bean and labels from
 * the extras, marks the matching stored push item as read, and loads the page with a JSInterface
 * registered as myObject. Through that interface the page can call init, which hands the content
 * back as JSON by running initJson on the main thread. It can also call onClick, which, like a tap
 * on the image, opens the bean's URL in a browser when codeValue is 36. Back moves through the
 * WebView's own history before it finishes the activity.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.userdef.mobilitydetail.MobilityDetailRetDataBean;
import com.mivatix.android.userdef.push.PushRetItemBean;
import com.mivatix.android.mc10086.tools.DataHelper;
import com.lanviza.lib.tools.BitmapFileLoader;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyDetailAndImageActivity extends CommonActivity {
	WebView webView = null;
	/**
	 * Created on the thread that builds the activity, so JSInterface posts its WebView work
	 * through it onto the main thread.
	 */
	public Handler handler = new Handler();
	String subTitle = null;
	private String time = null;
	String productContent = null;
	String script = null;
	MobilityDetailRetDataBean productDetail;
	private TextView titleView;
	private TextView timeView;
	private ImageView imageView;
	String imageName = null;
	int codeValue = -1;
	protected Bitmap placeholderBitmap = null;
	protected FinalBitmap bitmapUtils = null;

	// 用系统浏览器打开链接
	private void openBrowser(String url) {
		// Null or blank URLs are ignored; if no app can handle the VIEW intent, startActivity
		// throws and the exception is only printed.
		if (url != null && !url.equals("")) {
			try {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onBackPressed() {
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("MyDetailAndImageActivity", "onCreate");
		context = this;
		setContentViewItem(R.layout.usefeel_product_webview);
		MC10086Application.getInstance().addActivity(this);
		bitmapUtils = FinalBitmap.create(context);
		// The same bitmap is shown while an image loads and when loading fails.
		placeholderBitmap = BitmapFileLoader.readBitmap(context.getResources(), R.drawable.syn_webview_default_bg);
		bitmapUtils.configLoadFailImage(placeholderBitmap);
		bitmapUtils.configLoadingImage(placeholderBitmap);
		SharedPreferences preferences = getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
		script = preferences.getString("script", "15");
		Bundle bundle = getIntent().getExtras();
		productDetail = (MobilityDetailRetDataBean) bundle.getSerializable("ResponseData");
		String title = bundle.getString("TITLE");
		String push_id = bundle.getString("PRODUCTID");
		time = bundle.getString("TIME");
		codeValue = bundle.getInt("codeValue");
		// A title of "News,Sub" becomes page name "News" and subtitle "Sub". With no second part,
		// as in "News,", str[1] throws, the exception is caught, txt1 keeps "News" and subTitle
		// stays null. A title without a comma is used whole and also leaves subTitle null.
		if (title.indexOf(",") >= 0) {
			String[] str = title.split(",");
			String txt1 = null;
			try {
				txt1 = str[0];
				subTitle = str[1];
			} catch (Exception e) {
				e.printStackTrace();
			}
			setPageName(txt1);
		} else {
			setPageName(title);
		}
		// Single quotes in the id are doubled before it goes into the quoted where-clause, and
		// only the first matching record is set to read state "1".
		if (push_id != null && !push_id.equals("")) {
			List<PushRetItemBean> data = DataHelper.getInstance(context).query(PushRetItemBean.class,
					"push_id='" + push_id.replace("'", "''") + "'");
			if (null != data && data.size() > 0) {
				PushRetItemBean item = data.get(0);
				item.setReadState("1");
				DataHelper.getInstance(context).update(item);
			}
		}

		webView = (WebView) findViewById(R.id.webview);
		// Colour 0 is fully transparent, and the background drawable's alpha is also set to 0, so
		// the layout behind the page shows through.
		webView.setBackgroundColor(0); // 设置背景色
		// 透明背景
		Drawable background = webView.getBackground();
		if (background != null) {
			background.setAlpha(0);
		}
		titleView = (TextView) findViewById(R.id.detail_title);
		timeView = (TextView) findViewById(R.id.date_time);

		if (time != null && !time.equals("")) {
			timeView.setVisibility(View.VISIBLE);
			timeView.setText(time);
		}
		titleView.setText(subTitle);
		imageView = (ImageView) findViewById(R.id.item_img);
		productContent = productDetail.getProductcontent();
		imageName = productDetail.getProductimgname();
		bitmapUtils.display(imageView, imageName);
		webView.getSettings().setSupportZoom(false);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// The default encoding becomes UTF-8 unless it is currently AUTOSELECT.
		if (!webView.getSettings().getDefaultTextEncodingName().equals("AUTOSELECT")) {
			webView.getSettings().setDefaultTextEncodingName("UTF-8");
		}
		webView.getSettings().setJavaScriptEnabled(true);
		// The page reaches JSInterface under the name myObject, which needs the JavaScript setting
		// enabled on the line above.
		webView.addJavascriptInterface(new JSInterface(this), "myObject");
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
		});
		webView.loadUrl("file:///android_asset/detail.html");
		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (codeValue == 36) {
					openBrowser(productDetail.getUrl_address());
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MC10086Application.getInstance().removeActivity(this);
		System.gc();
	}

	/**
	 * JS与JAVA交互接口
	 */
	public static class JSInterface {
		final MyDetailAndImageActivity activity;

		public JSInterface(MyDetailAndImageActivity activity) {
			this.activity = activity;
		}

		/**
		 * Builds a one-element array from the three arguments plus the activity's imageName as
		 * IMGURL. If building fails it returns null, and init then passes the text null to
		 * initJson.
		 */
		final String buildJsonArray(String title, String key, String size) {
			JSONArray jsonArray = null;
			String arrayString = null;
			try {
				JSONObject json = new JSONObject();
				json.put("KEY", key);
				json.put("TITLE", title);
				json.put("SIZE", size);
				json.put("IMGURL", activity.imageName);
				jsonArray = new JSONArray();
				jsonArray.put(json);
				arrayString = jsonArray.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return arrayString;
		}

		public void init() {
			// Calls from the page arrive off the main thread, while WebView methods must run on
			// it, hence the post.
			activity.handler.post(new Runnable() {
				@Override
				public void run() {
					// The arguments map content to TITLE, image name to KEY and subtitle to SIZE.
					// With content "A", image "b.png" and subtitle "S", the page gets one object
					// with KEY b.png, TITLE A, SIZE S and IMGURL b.png.
					String jsonString = buildJsonArray(activity.productContent, activity.imageName, activity.subTitle);
					Log.e("MyDetailAndImageActivity", "init");
					activity.webView.loadUrl("javascript:initJson(" + jsonString + ")");
				}
			});
		}

		/**
		 * Same rule as a tap on the image, with an added check that skips a null or blank URL.
		 */
		public void onClick() {
			if (activity.codeValue == 36) {
				String imageUrl = activity.productDetail.getUrl_address();
				if (imageUrl != null && !imageUrl.equals("")) {
					activity.openBrowser(imageUrl);
				}
			}
		}

	}
}
