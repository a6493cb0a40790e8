package com.mivatix.android.mc10086.activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView JS交互类
 * 
 */

public class LuckDrawActivity$JSInterface {

	final LuckDrawActivity activity;
	/** 活动规则 */
	String activeDescribe;

	public LuckDrawActivity$JSInterface(LuckDrawActivity activity, String describe) {
		this.activity = activity;
		this.activeDescribe = describe;
	}

	/**
	 * Calls from the page arrive off the main thread, so the work is posted to the activity's
	 * handler.
	 */
	public void init() {
		activity.handler.post(new LuckDrawJsInitTask(this));
	}
	
	/**
	 * 组装JsonArray串
	 * @param key 键
	 * @param size 大小 
	 * @return JsonArray串
	 */
	static String toJsonArray(String key, String size) {
		// For example, key "a" and size "3" give a one-element array holding one object with KEY
		// "a" and SIZE "3"; a JSON error returns null.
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
