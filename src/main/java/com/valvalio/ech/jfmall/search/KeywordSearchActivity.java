/*
 * Shows a floating cloud of shop keywords and reshuffles it when the device is shaken. onCreate
 * takes the title and user from the intent, gives the KeywordsFlow view a click listener, feeds it
 * ten random picks from the fixed keyword list and starts its animation. The accelerometer
 * listener is registered in onResume and removed in onPause and onStop. While it is registered, a
 * strong reading on any axis repeats the feed-and-show step and vibrates.
 */
package com.valvalio.ech.jfmall.search;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Window;
import android.widget.TextView;

import com.valvalio.ech.jfmall.JFMallActivity;
import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.KeywordsFlow;

import java.util.Random;

/**
 * 关键字搜索处理类
 * 
 */
public class KeywordSearchActivity extends JFMallActivity implements
		SensorEventListener {

	private TextView titleView = null;
	private SensorManager sensorManager;// 传感器
	private Vibrator vibrator;// 震动
	private KeywordsFlow keywordsFlow;
	public static final String[] keywords = { "30元话费直充", "50元话费直充",
			"30M GPRS流量包", "70M GPRS流量包", "50条短信包", "15元网易一卡通", "《全球通凤凰观察》手机报 ",
			"麦当劳", "迅雷大礼包", "新东方", "哈根达斯", "江民杀毒软件月卡", "盛大互动娱乐卡" };
	/**
	 * Replaced in onCreate by the "user" intent extra, which is null when the extra is absent.
	 */
	UserModel user = new UserModel();

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Must come before setContentView, because Android refuses window features requested after
		// content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setContentView(GeneralUtil.findLayoutID("jfmall_keyword_search"));
		super.onCreate(savedInstanceState);

		final String title = this.getIntent().getStringExtra("title");
		titleView = (TextView) findViewById(GeneralUtil.findID("titleText"));
		titleView.setText(title);
		user = (UserModel) getIntent().getSerializableExtra("user");
		sensorManager = (SensorManager) this
				.getSystemService(Context.SENSOR_SERVICE);// 获取传感器管理服务
		vibrator = (Vibrator) this
				.getSystemService(Context.VIBRATOR_SERVICE);// 震动
		keywordsFlow = (KeywordsFlow) findViewById(GeneralUtil.findID("keywordsFlow"));
		keywordsFlow.setOnItemClickListener(new KeywordClickListener(this));
		// The keywords have to be fed before go2Show so that the first animation has something to
		// display.
		feedRandomKeywords(keywordsFlow, keywords);// 获取关键字
		keywordsFlow.go2Show(1);// 动画
	}

	@Override
	protected void onPause() {
		// 解绑传感器
		sensorManager.unregisterListener(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 注册传感器，第一个参数为监听者，第二个是传感器类型，第三个是延迟类型
		sensorManager.registerListener(this, sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		int type = event.sensor.getType();
		float[] values = event.values;
		if (type == Sensor.TYPE_ACCELEROMETER) {// 传感器传递的数据类型为加速度类型
			// The threshold is 14 m/s² on any single axis, so gravity alone (about 9.8) never
			// trips it. For example, a reading of (3, 15.2, 8) triggers because |15.2| > 14. Each
			// event over the threshold reshuffles again, so one shake can fire several times in a
			// row.
			if ((Math.abs(values[0]) > 14 || Math.abs(values[1]) > 14 || Math
					.abs(values[2]) > 14)) {

				feedRandomKeywords(keywordsFlow, keywords);
				keywordsFlow.go2Show(1);
				// Vibrates for 500 ms to confirm the reshuffle.
				vibrator.vibrate(500);
			}
		}
	}

	@Override
	protected void onStop() {
		sensorManager.unregisterListener(this);
		super.onStop();
	}

	/**
	 * Draws ten indexes independently, with replacement, so one keyword can appear more than once
	 * and some of the 13 may not appear at all. An empty array would make nextInt throw.
	 */
	private static void feedRandomKeywords(KeywordsFlow flow, String[] keywords) {
		Random rand = new Random();
		for (int i = 0; i < 10; i++) {
			int ran = rand.nextInt(keywords.length);
			String tmp = keywords[ran];
			flow.feedKeyword(tmp);
		}
	}

}
