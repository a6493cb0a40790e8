/*
 * Network-thread half of the bridge's httpPost: run performs the POST synchronously with the
 * WebView's context, then posts the result to the WebView's UI message queue inside an
 * HttpPostResultTask, which calls the callback there. Any exception is printed and the callback is
 * then never called.
 */
package com.valvalio.ech.jfmall.ipu.util;

import android.webkit.WebView;

import org.json.JSONObject;

import cn.jsbridge.client.JsCallback;

 class HttpPostTask implements  Runnable
{
	private final JsCallback callback;
	private final JSONObject params;
	private final String action;
	private final WebView webView;

	HttpPostTask(WebView webView, String action, JSONObject params, JsCallback callback)
	{
		this.webView = webView;
		this.action = action;
		this.params = params;
		this.callback = callback;
	}

	public void run()
	{
		try
		{
			Object result = HttpRequestHelper.httpPost(webView.getContext(), this.action, this.params);
			webView.post(new HttpPostResultTask(this, this.callback, result));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
