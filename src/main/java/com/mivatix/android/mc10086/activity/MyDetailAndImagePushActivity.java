/*
 * Shows a pushed message: the title and time come from the intent extras, and the body is fetched
 * from the server and drawn in the bundled detail.html. Each onResume marks the item read in the
 * local DataHelper store, then sends a detail request whose answer reaches callBack. A successful
 * bean goes to showDetail, which registers a MyObject as myObject and loads the page. onDestroy
 * cancels notification 2980 and sets AppConstants.pushDetailClosed.
 */
package com.mivatix.android.mc10086.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.tools.AppConstants;
import com.mivatix.android.mc10086.tools.DataHelper;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.MyObject;
import com.mivatix.android.userdef.mobilitydetail.MobilityDetailInfoBean;
import com.mivatix.android.userdef.mobilitydetail.MobilityDetailRetDataBean;
import com.mivatix.android.userdef.push.PushRetItemBean;

import java.util.List;

/**
 * 推送消息
 */
public class MyDetailAndImagePushActivity extends CommonActivity {
	WebView webView = null;
	public Handler handler = new Handler();
	String script = null;
	private TextView titleView;
	private TextView timeView;
	private String pushId;
	private String pushType;
	private String pushInfo;
	private String pushTime;
	private String phoneNumber;
	private SharedPreferences prefs;

	// 在网页中显示详情内容
	private void showDetail(MobilityDetailRetDataBean productDetail) {
		String productContent = productDetail.getProductcontent();
		String imageName = productDetail.getProductimgname();
		// The JavaScript interface is added before loadUrl, so the freshly loaded page can reach
		// myObject.
		webView.addJavascriptInterface(new MyObject(this, handler, "", productContent, script, imageName),
				"myObject");
		webView.loadUrl("file:///android_asset/detail.html");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentViewItem(R.layout.usefeel_product_webview);
		MC10086Application.getInstance().addActivity(this);
		prefs = getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
		script = prefs.getString("script", "15");
		phoneNumber = prefs.getString("phone_number", "");
		webView = (WebView) findViewById(R.id.webview);
		titleView = (TextView) findViewById(R.id.detail_title);
		timeView = (TextView) findViewById(R.id.date_time);
		webView.getSettings().setSupportZoom(false);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		webView.getSettings().setJavaScriptEnabled(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MC10086Application.getInstance().removeActivity(this);
		AppConstants.pushDetailClosed = true;
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id 2980 is cancelled, so any notification posted under that id is removed when
		// this screen closes.
		notificationManager.cancel(2980);
		System.gc();
	}

	@Override
	protected void onResume() {
		Bundle bundle = getIntent().getExtras();
		pushId = bundle.getString("PUSHID");
		pushType = bundle.getString("PUSHTYPE");
		pushInfo = bundle.getString("PUSHINFO");
		bundle.getString("PUSHPHONE");
		pushTime = bundle.getString("PUSHTIME");
		// Appending "" turns a missing extra into the text "null" instead of passing null.
		titleView.setText(pushInfo + "");
		timeView.setText(pushTime+"");
		setPageName("消息中心");
		// Single quotes in the id are doubled inside the quoted where-clause, and a null id puts
		// the text null between the quotes. Only the first match is set to read state "1".
		List<PushRetItemBean> data = DataHelper.getInstance(context).query(PushRetItemBean.class,
				"push_id='" + (pushId == null ? null : pushId.replace("'", "''")) + "'");
		if (null != data && data.size() > 0) {
			PushRetItemBean item = data.get(0);
			item.setReadState("1");
			// 修改成已读
			DataHelper.getInstance(context).update(item);
		}
		MobilityDetailInfoBean sendData = new MobilityDetailInfoBean();
		// Type "1" asks with code value 36 and type "2" with 35; any other type leaves the code
		// value unset.
		if (pushType.equals("1")) {
			sendData.setCodeValue(36);
		} else if (pushType.equals("2")) {
			sendData.setCodeValue(35);
		}
		// 手机号
		sendData.setPhoneNum(phoneNumber);
		// When the user is not logged in, the request goes out with an empty phone number.
		if (!prefs.getBoolean("is_login", false)) {
			sendData.setPhoneNum("");
		}
		sendData.setProductid(pushId);
		BusinessManager.getInstance().executeInterface(this, MyDetailAndImagePushActivity.class, sendData, null, callBack);
		super.onResume();
	}

	ICallBack callBack = new ICallBack() {
		@Override
		public void updateUI(NormalRetDataBean bean, int type) {
			// Only a non-null bean with return code 200 counts as success (act 1); doneCallBack
			// then also requires a MobilityDetailRetDataBean before showing it.
			doneCallBack(bean != null && bean.getRetCode() == 200 ? 1 : 0, bean);
		}

		public void doneCallBack(int act, Object object) {
			if (null == object)
				return;
			if (act == 1 && object instanceof MobilityDetailRetDataBean) {
				showDetail((MobilityDetailRetDataBean) object);
			}
		}
	};

}
