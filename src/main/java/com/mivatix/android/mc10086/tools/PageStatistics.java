package com.mivatix.android.mc10086.tools;

import android.app.Activity;

import com.mivatix.android.mc10086.beans.BehaviorBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 页面访问统计：离开页面时记录一条行为(行为ID为页面名)，随首页行为上报
 */
public class PageStatistics {

	public static void onPause(Activity activity) {
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		BehaviorBean bean = new BehaviorBean();
		bean.setActionID(activity.getClass().getSimpleName());
		bean.setStartDate(now);
		bean.setEndDate(now);
		bean.setResultFlag("1");
		bean.setTelNo(activity.getSharedPreferences("USER_INFORMATION", Activity.MODE_PRIVATE)
				.getString("phone_number", ""));
		BehaviorReporter.report(activity, bean);
	}
}
