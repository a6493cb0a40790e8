/*
 * Shows a lottery screen where shaking the phone, read from the accelerometer, submits a draw
 * request once the state query reports that drawing is open. onResume registers the sensor
 * listener and sends the state query (code 103). showDrawState sets canDraw from the state flag
 * and loads the rules page into a transparent WebView through the JSInterface bridge.
 * onSensorChanged acts only while canDraw is true and clears it before sending the draw request
 * (code 104), which reads its proId from stateData. requestDrawDetail (105) and requestDrawList
 * (107) hand LuckDrawDetailActivity and LuckDrawListActivity to requestGridItem as targets.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.MessageTable;
import com.mivatix.android.userdef.luckdraw.LuckDrawEnterInfoBean;
import com.mivatix.android.userdef.luckdraw.LuckDrawRetDataBean;
import com.mivatix.android.userdef.luckdrawdetail.LuckDrawDetailEnterInfoBean;
import com.mivatix.android.userdef.luckdrawflag.LuckDrawStateEnterInfoBean;
import com.mivatix.android.userdef.luckdrawflag.LuckDrawStateRetDataBean;
import com.mivatix.android.userdef.luckdrawlist.LuckDrawListEnterInfoBean;
import com.lanviza.lib.tools.DisplayUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 抽奖页面
 * 
 */

public class LuckDrawActivity extends CommonActivity implements
		SensorEventListener {
	
	/** 传感器管理器 */
	private SensorManager sensorManager = null;
	
	/** 抽奖图片 */
	private ImageView drawImage = null;
	/** 　抽奖状态的文本　*/
	TextView stateText = null;
	/** 点击抽奖按钮　*/
	private Button drawButton = null;
	
	/**
	 * Activity id sent with the state query; it stays empty unless the page was opened with
	 * formPage "1", in which case it is read from the "proID" extra.
	 */
	private String proId = "";
	/** 是否从详细进入，默认是 */
	private boolean fromDetail = true;
	/** 是否可以抽奖*/
	boolean canDraw = false;
	
	/** 详细页面的WebView */
	WebView webView = null;
	
	/**
	 * Created while the activity is constructed on the main thread, so tasks posted to it from
	 * JSInterface.init run on the UI thread.
	 */
	public Handler handler = new Handler();
	
	/** 规则　*/
	private ImageView ruleImage = null;
	
	/** 活动信息 */
	LuckDrawStateRetDataBean stateData;
	/** 查询结果 */
	LuckDrawRetDataBean drawData;
	
	LinearLayout contentLayout = null;

	/**
	 * Accuracy changes are ignored; only the readings passed to onSensorChanged are used.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentViewItem(R.layout.activity_luck_draw);
		MC10086Application.getInstance().addActivity(this);
		super.setPageName(getString(R.string.mc_title_luck_draw));
		
		// 获取传感器管理器  
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// getExtras() is dereferenced directly, so the intent must carry extras. Null, empty, "0"
		// and any unknown formPage all count as the detail route; only "1" switches to the other
		// route and reads proID.
		String formPage = bundle.getString("formPage");
		if (formPage == null || "".equals(formPage)) {
			fromDetail = true;
		} else if ("0".equals(formPage)) {
			fromDetail = true;
		} else if ("1".equals(formPage)) {
			fromDetail = false;
			
			Intent receiveIntent = getIntent();
			Bundle receiveBundle = receiveIntent.getExtras();
			
			proId = receiveBundle.getString("proID");
		} else {
			fromDetail = true;
		}
		super.setShareBtnResume(this, getString(R.string.mc_title_luck_draw));
		super.showShareBtnOrMore(R.drawable.share, 1, null);
		
		super.shareCode = MessageTable.getShareCodes().get("luck_draw");   

		contentLayout = (LinearLayout) this.findViewById(R.id.luck_draw_content_layout);
		
		ruleImage = (ImageView) this.findViewById(R.id.luck_draw_rule_image);
		ruleImage.setOnClickListener(new LuckDrawRuleClickListener(this));
		
		drawImage = (ImageView) this.findViewById(R.id.luck_draw_image);
		stateText = (TextView) this.findViewById(R.id.luck_draw_state_text);
		drawButton = (Button) this.findViewById(R.id.luck_draw_button);
		drawButton.setOnClickListener(new LuckDrawButtonClickListener(this));
		
		// The WebView is made transparent so the layout behind it shows through, and JavaScript is
		// enabled so the page loaded in showDrawState can call the myObject interface.
		webView = (WebView) findViewById(R.id.luck_draw_detail_webview);
		// 设置背景色
		webView.setBackgroundColor(Color.TRANSPARENT);
		// 获得WebView的当前背景
		Drawable background = webView.getBackground();
		if (background != null) {
			// 设置透明度(0~255)
			background.setAlpha(0);
		}
		webView.getSettings().setSupportZoom(false);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		webView.getSettings().setJavaScriptEnabled(true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Unregistering here stops shake handling while the page is not in the foreground;
		// onResume registers again.
		sensorManager.unregisterListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registering and re-sending the state query on every resume means canDraw and the rules
		// are refreshed each time the page comes back to the foreground.
		sensorManager.registerListener(this, 
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);	
		// 调用查询抽奖状态
		loadDrawState(this);
	}

	@Override
	protected void onDestroy() {
		// The player is created lazily on the first shake, so it may still be null here.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	public void onSensorChanged(SensorEvent e) {
		
		// 需要判断是否可以抽奖才能够响应震动
		if (!canDraw) {
			return;
		}
		
		int sensorType = e.sensor.getType();   
		float[] values = e.values;   

		if (sensorType == Sensor.TYPE_ACCELEROMETER) { 
			// A shake is any reading above 10 m/s² on the x or y axis; gravity alone is about 9.8,
			// so a phone held still does not trigger it, and z is ignored. Example: values[0] =
			// -12.3 passes because its absolute value is 12.3.
			if (Math.abs(values[0]) > 10 || Math.abs(values[1]) > 10 ) {   
				
				//play
				if (mediaPlayer == null) {
					// Created once and kept for later shakes; onDestroy releases it.
					mediaPlayer = MediaPlayer.create(this, R.raw.yym);
				}
				
				mediaPlayer.start();

		        // The animation is loaded once, but a new AnimationSet wraps it on each shake
		        // before it is started on the draw image.
		        if (shakeAnimation == null) {
		       	 shakeAnimation = AnimationUtils.loadAnimation(LuckDrawActivity.this, R.anim.header_shake);
		        }
		        AnimationSet as = new AnimationSet(false);
		        as.addAnimation(shakeAnimation);
		        drawImage.startAnimation(as);
		        
		        // The dialog listener is stored in the field and replaced on every accepted shake.
		        dialogListener = new LuckDrawDialogListener(LuckDrawActivity.this);
				LuckDrawResultCallback resultCallback = new LuckDrawResultCallback(LuckDrawActivity.this);
				
				// 禁用
				canDraw = false;

				// canDraw was cleared just above, before the request is built, so the same shake
				// cannot send a second request; in this code only showDrawState with flag "0" sets
				// it back to true.
				LuckDrawEnterInfoBean enterInfo = new LuckDrawEnterInfoBean();
				enterInfo.setCodeValue(104);
				enterInfo.setCity_code(loc_city);
				enterInfo.setProvince_code(provinceid);
				enterInfo.setClientVersion(DisplayUtil
						.getClientVersion((Context) LuckDrawActivity.this));
				enterInfo.setSysType(DisplayUtil
						.getSysType(LuckDrawActivity.this));
				enterInfo.setScreenType(DisplayUtil
						.getScreenType(LuckDrawActivity.this));
				enterInfo.setPhoneNum(user_phoneNum);
				// stateData must already hold the state response here; the draw uses its proId,
				// not the proId field.
				enterInfo.setProId(stateData.getProId());
				requestGridItem(104, enterInfo, null, LuckDrawActivity.class, resultCallback);
			}   
		}   
	}

	
	/** 摇晃动画 */
	private Animation shakeAnimation;
	/** 铃声 */
	private MediaPlayer mediaPlayer;
	/** 震动器 */
	Vibrator vibrator;
	
	SDKDialogClickListener dialogListener;
	
	/**
	 * 查询抽奖状态
	 * @param context LuckDrawActivity
	 */
	final void loadDrawState(Context context) {
		// Uses the proId field, which is empty unless the page was opened from the list route.
		LuckDrawStateCallback stateCallback = new LuckDrawStateCallback(LuckDrawActivity.this);
		
		LuckDrawStateEnterInfoBean enterInfo = new LuckDrawStateEnterInfoBean();
		enterInfo.setCodeValue(103);
		enterInfo.setCity_code(loc_city);
		enterInfo.setProvince_code(provinceid);
		enterInfo.setClientVersion(DisplayUtil
				.getClientVersion(context));
		enterInfo.setSysType(DisplayUtil
				.getSysType(context));
		enterInfo.setScreenType(DisplayUtil
				.getScreenType(context));
		enterInfo.setPhoneNum(user_phoneNum);
		enterInfo.setProId(proId);
		requestGridItem(103, enterInfo, null, LuckDrawActivity.class, stateCallback);
	}

	/**
	 * 查询中奖详细
	 * @param context 上下文
	 * @param result 抽奖结果
	 */
	void requestDrawDetail(Context context, LuckDrawRetDataBean result) {
		Bundle bundle = new Bundle();
		// The bundle's PRO_ID key matches the one LuckDrawDetailActivity reads in onCreate; the
		// request itself sends the prize id as proId together with the active id.
		bundle.putString("PRO_ID", stateData.getProId());
		
		LuckDrawDetailEnterInfoBean enterInfo = new LuckDrawDetailEnterInfoBean();
		enterInfo.setCodeValue(105);
		enterInfo.setCity_code(loc_city);
		enterInfo.setProvince_code(provinceid);
		enterInfo.setClientVersion(DisplayUtil
				.getClientVersion(context));
		enterInfo.setSysType(DisplayUtil
				.getSysType(context));
		enterInfo.setScreenType(DisplayUtil
				.getScreenType(context));
		enterInfo.setPhoneNum(user_phoneNum);
		enterInfo.setProId(result.getPrizeId());
		enterInfo.setActiveId(result.getActiveId());
		// No callback is passed, unlike the state and draw requests.
		requestGridItem(105, enterInfo, bundle, LuckDrawDetailActivity.class, null);
	}

	/**
	 * 显示抽奖状态
	 * @param state 抽奖状态
	 */
	void showDrawState(LuckDrawStateRetDataBean state) {
		// Flag "0" is the only value that enables drawing; "1", null and any other value disable
		// it.
		stateText.setText(state.getStateDescribe());
		// 0代表可以抽奖
		if (state.getStateFlag() != null && state.getStateFlag().equals("0")) {
			canDraw = true;
		} else if (state.getStateFlag() != null && state.getStateFlag().equals("1")) {
			canDraw = false;
		} else {
			canDraw = false;
		}
		
		// The rules page is loaded only when a description is present; the bridge is added before
		// loadUrl because an added interface becomes visible to the page only on the next load.
		if (state.getActiveDescribe() != null && !"".equals(state.getActiveDescribe())) {
			webView.addJavascriptInterface(new JSInterface(this,
					state.getActiveDescribe()), "myObject");
			webView.loadUrl("file:///android_asset/detail.html");
		}
	}

	/**
	 * 查询抽奖列表
	 * @param context 上下文
	 */
	void requestDrawList(Context context) {
		LuckDrawListEnterInfoBean enterInfo = new LuckDrawListEnterInfoBean();
		enterInfo.setCodeValue(107);
		enterInfo.setCity_code(loc_city);
		enterInfo.setProvince_code(provinceid);
		enterInfo.setClientVersion(DisplayUtil
				.getClientVersion(context));
		enterInfo.setSysType(DisplayUtil
				.getSysType(context));
		enterInfo.setScreenType(DisplayUtil
				.getScreenType(context));
		enterInfo.setPhoneNum(user_phoneNum);
		requestGridItem(107, enterInfo, null, LuckDrawListActivity.class, null);
	}

	/** 震动提示 */
	void vibrate() {
		if (vibrator == null) {
			vibrator = (Vibrator) getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		}
		// The pattern {1000, 1000} waits one second and then vibrates for one second; repeat index
		// -1 plays it once.
		vibrator.vibrate(new long[] { 1000L, 1000L }, -1);
	}

	/**
	 * WebView JS交互类
	 * 
	 */

	public static class JSInterface {

		/**
		 * Exposed to the page as myObject; holds the rules text handed over by showDrawState.
		 */
		final LuckDrawActivity activity;
		/** 活动规则 */
		String activeDescribe;

		public JSInterface(LuckDrawActivity activity, String describe) {
			this.activity = activity;
			this.activeDescribe = describe;
		}

		public void init() {
			// Bridge calls arrive on the WebView's JavaScript thread, so the work is posted to the
			// activity's handler to run on the UI thread.
			activity.handler.post(new LuckDrawJsInitTask(this));
		}

		/**
		 * 组装JsonArray串
		 * @param key 键
		 * @param size 大小 
		 * @return JsonArray串
		 */
		static String toJsonArray(String key, String size) {
			// Wraps one object in an array: key "a" and size "14" give [{"KEY":"a","SIZE":"14"}].
			// Returns null if JSONException is thrown.
			String ret = null;
			try {
				JSONObject obj = new JSONObject();
				obj.put("KEY", key);
				obj.put("SIZE", size);
				JSONArray jArray = new JSONArray();
				jArray.put(obj);
				ret = jArray.toString();
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
			return ret;
		}
	}
}
