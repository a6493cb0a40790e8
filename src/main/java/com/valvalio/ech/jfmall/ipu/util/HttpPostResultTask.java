/*
 * Runnable that hands an HTTP result to a JavaScript callback; HttpPostTask posts it to the
 * WebView's thread, and callback errors are only printed.
 */
package com.valvalio.ech.jfmall.ipu.util;

import cn.jsbridge.client.JsCallback;
import cn.jsbridge.client.JsCallbackException;

 class HttpPostResultTask implements  Runnable
{
	private final JsCallback callback;
	private final Object result;

	HttpPostResultTask(HttpPostTask outerTask, JsCallback callback, Object result)
	{
		this.callback = callback;
		this.result = result;
	}

	public void run()
	{
		try
		{
			this.callback.apply(this.result);
		} catch (JsCallbackException e) {
			e.printStackTrace();
		}
	}

}
