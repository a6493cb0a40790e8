package com.valvalio.ech.jfmall.ipu.util;

 class CallbackRunnable implements  Runnable
{
	private final cn.a.a.c callback;
	private final String message;

	CallbackRunnable(cn.a.a.c callback, String message)
	{
		this.callback = callback;
		this.message = message;
	}

	public void run()
	{
		try
		{
			this.callback.a(this.message);
		} catch (cn.a.a.d e) {
			e.printStackTrace();
		}
	}

}
