package com.valvalio.ech.jfmall.ipu.util;

 class HttpPostResultTask implements  Runnable
{
	private final cn.a.a.c callback;
	private final Object result;

	HttpPostResultTask(HttpPostTask outerTask, cn.a.a.c callback, Object result)
	{
		this.callback = callback;
		this.result = result;
	}

	public void run()
	{
		try
		{
			this.callback.a(this.result);
		} catch (cn.a.a.d e) {
			e.printStackTrace();
		}
	}

}
