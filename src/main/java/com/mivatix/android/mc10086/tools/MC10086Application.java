package com.mivatix.android.mc10086.tools;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局应用：保存已打开的Activity
 */
public class MC10086Application {
	private static MC10086Application instance;
	private final List<Activity> activities = new ArrayList<Activity>();

	public static synchronized MC10086Application getInstance() {
		if (instance == null) {
			instance = new MC10086Application();
		}
		return instance;
	}

	/** 添加到Activity堆栈 **/
	public void addActivity(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	/** 从Activity堆栈中移除 **/
	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

}
