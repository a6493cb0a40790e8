/*
 * Runnable that delivers one fixed string to a JavaScript callback when run; delayJsCallBack
 * schedules it, and a JsCallbackException is only printed, never rethrown.
 */
package com.valvalio.ech.jfmall.ipu.util;

import cn.jsbridge.client.JsCallback;
import cn.jsbridge.client.JsCallbackException;

 class CallbackRunnable implements  Runnable
{
	private final JsCallback callback;
	private final String message;

	CallbackRunnable(JsCallback callback, String message)
	{
		this.callback = callback;
		this.message = message;
	}

	public void run()
	{
		try
		{
			this.callback.apply(this.message);
		} catch (JsCallbackException e) {
			e.printStackTrace();
		}
	}

}
