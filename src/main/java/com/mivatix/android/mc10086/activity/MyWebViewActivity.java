/*
 * Hosts a web page whose URL comes from the "VisitUrl" extra, with JavaScript enabled and a
 * JSInterface object exposed to page scripts as sdkInterface. Script calls to movableMobile are
 * posted through the activity's handler, so their work runs on the main thread. startLuckDraw
 * handles lucky-draw requests: it either opens the draw screen at once or shows the login popup
 * first, with login results going to loginCallBack and loginDismissListener.
 */
package com.mivatix.android.mc10086.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Interface.OnLoginWindowDismissListener;
import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.tools.MC10086Application;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWebViewActivity extends CommonActivity {
	
	private String visitUrl;
	String actId;
	private WebView webView = null;
	/**
	 * Created together with the activity on the main thread, so tasks posted from script calls run
	 * on the main looper.
	 */
	public Handler handler = new Handler();
	ICallBack loginCallBack = new LoginCallBack(this);
	OnLoginWindowDismissListener loginDismissListener = new MyWebViewLoginDismissListener(this);

	/**
	 * 解析活动编号，已登录时打开抽奖页面，否则弹出登录窗口
	 */
	static void startLuckDraw(MyWebViewActivity activity, String json) {
		try {
			// act_id is stored on the activity before the login check, so it stays available on
			// the login path. A malformed string, or one without act_id, throws JSONException; it
			// is only printed, and nothing opens.
			activity.actId = new JSONObject(json).getString("act_id");
			if (!activity.islogin) {
				activity.showLoginPopupWindow(activity.context, new View(activity.context), null, activity.loginCallBack, null,
						false, false, activity.loginDismissListener);
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("formPage", "1");
				bundle.putString("proID", activity.actId);
				ModuleInterface.getInstance().startActivity(activity, LuckDrawActivity.class, bundle);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// Back walks the page history first, and the activity closes only when there is no earlier
		// page.
		if (webView != null && webView.canGoBack())
			webView.goBack();
		else
		this.finish();
	}
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentViewItem(R.layout.activity_my_preaction);
		setPageName("优惠活动");
		Bundle bundle = this.getIntent().getExtras();
		visitUrl = bundle.getString("VisitUrl");		
		MC10086Application.getInstance().addActivity(this);
		webView = (WebView) findViewById(R.id.my_preaction);
		// A zero background colour plus zero alpha on the background drawable make the web view
		// transparent over the layout behind it.
		webView.setBackgroundColor(0);
		Drawable drawable = webView.getBackground();
        if (drawable != null)
            drawable.setAlpha(0);
        webView.getSettings().setSupportZoom(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);  
		// UTF-8 is applied only when the current default encoding is not "AUTOSELECT".
		if(!webView.getSettings().getDefaultTextEncodingName().equals("AUTOSELECT")){
			webView.getSettings().setDefaultTextEncodingName("UTF-8");
		}
		//设置WebView支持JavaScript 
		webView.getSettings().setJavaScriptEnabled(true); 
		// Registered before loadUrl so the very first page can already reach sdkInterface.
		webView.addJavascriptInterface(new JSInterface(this), "sdkInterface");
		webView.setWebViewClient(new WebPageClient(this));  
		webView.loadUrl(visitUrl);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MC10086Application.getInstance().removeActivity(this);
		System.gc();  
	}
	
	
	/**
	 * 以 sdkInterface 名称提供给网页脚本调用的接口
	 */
	public static class JSInterface {

		final MyWebViewActivity activity;

		public JSInterface(MyWebViewActivity myWebViewActivity) {
			this.activity = myWebViewActivity;
		}

		public void onClick() {
		}
		/**
		 * Called from page script with a string argument; the work is not done on the calling
		 * thread but posted to the activity's handler.
		 */
		public void movableMobile(String vipStr) {
			activity.handler.post(new MovableMobileTask(this, vipStr));
		}

	}
}
