/*
 * Shows a transparent step for push messages. On the first resume it takes the intent extras.
 * After a delay it opens the page named by the push, but only for certain message types and only
 * when a task of the app is running. Any later resume finishes the activity. The handler is what
 * ties the delayed step back to dealPushMessage.
 */
package com.lanviza.cmcc.view.push;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.lanviza.cmcc.base.BaseActivity;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.lib.tools.MyActivityManager;

import java.util.List;

/**
 * 推送消息Activity
 *
 */
public class PushBaseActivity extends BaseActivity {

	
	private Context mContext;

	/**
	 * firstOpen makes the push run on the first onResume only; every later resume finishes the
	 * activity.
	 */
	private boolean firstOpen = true;
	private Bundle pushBundle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		mContext = this;
		/** 将Activity放入统一栈中管理 */
		MyActivityManager.getInstance().pushActivity(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		if (firstOpen) {
			Intent intent = getIntent();
			pushBundle = intent.getExtras();
			if (pushBundle != null) {
				// The push is handled 500 ms later through handler message 1; when there are no
				// extras, nothing is scheduled.
				handler.sendEmptyMessageDelayed(1, 500);
			}
			firstOpen = false;
		} else {
			this.finish();
		}
		super.onResume();
	}

	/**
	 * Built with the no-argument constructor, so it uses the looper of the thread that creates the
	 * activity, which here is the main thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				dealPushMessage();
				break;

			default:
				break;
			}
		}
	};

	final void dealPushMessage() {
		try {
			if (pushBundle != null) {
				String msgType = pushBundle.getString("msgType");
				// Navigation happens only for msgType 1 or 5, and only when isRunningApp finds a
				// task of this package; other pushes are ignored.
				boolean isRunning = isRunningApp(mContext, "com.mivatix.android.mc10086.activity"); 
				if (msgType != null && ("1".equals(msgType) || "5".equals(msgType)) && isRunning) {
					String businessCode = pushBundle.getString("businessCode");
					// The bundle is marked with flag push before it is passed on, and businessCode
					// chooses the target page.
					pushBundle.putString("flag", "push");
					PageIntent.getInstent().startIntent(mContext, pushBundle, businessCode);
				}
			}
		} catch (Exception e) {
			// Exceptions from reading the bundle or starting the page are printed and swallowed.
			e.printStackTrace();
		}
	}
	
	/**
	* 判断指定包名的应用是否在运行中的任务里（顶部和底部Activity均属该包）
	*/
	public boolean isRunningApp(Context context, String packageName) {
	  boolean isAppRunning = false;
	  ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	  // At most 100 tasks are checked, and a task matches only when both its top activity and its
	  // base activity belong to the package.
	  List<RunningTaskInfo> list = am.getRunningTasks(100);
	  for (RunningTaskInfo info : list) {
	   if (info.topActivity.getPackageName().equals(packageName) && info.baseActivity.getPackageName().equals(packageName)) {
	    isAppRunning = true;
	    break;
	   }
	  }
	   return isAppRunning;
	 }

}
