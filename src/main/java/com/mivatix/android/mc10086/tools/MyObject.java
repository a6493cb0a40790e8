/*
 * Holds one image's title, key and size plus a shared image URL, and turns them into a one-element
 * JSON array string. The constructor looks up the WebView in the activity, and init posts an
 * InitRunnable built on this object to the supplied handler.
 */
package com.mivatix.android.mc10086.tools;

import android.app.Activity;
import android.os.Handler;
import android.webkit.WebView;

import com.mivatix.android.mc10086.R;
import com.lanviza.lib.tools.DebugLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyObject {
	private Handler handler = null;
	WebView webView = null;
	/**
	 * Static, so buildImageJson uses the URL from the most recently constructed instance, or null
	 * before any instance is built.
	 */
	private static String imgUrl = null;
	String title = null;
	final String key;
	final String size;

	public MyObject(Activity activity, Handler handler,String title,String key,String size,String imgurl) {
		webView = (WebView) activity.findViewById(R.id.large_img);
		this.handler = handler;
		this.key=key;
		this.title = title;
		this.size=size;
		imgUrl=imgurl;

	}

	// 组装json
	public static String buildImageJson(String title, String key,String size) {
		JSONObject json = null;
		String json_str = null;
		try {
			
			JSONArray array = new JSONArray();
			DebugLog.log("*************" + key);
			json = new JSONObject();
			json.put("KEY", key);
			json.put("TITLE", title);
			json.put("SIZE",size);
			json.put("IMGURL", imgUrl);
			array.put(json);
			json_str=array.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Null when a put threw, after the stack trace is printed.
		return json_str;

	}

	public void init() {
		handler.post(new InitRunnable(this));
	}

}
