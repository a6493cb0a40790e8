package com.brinofen.ipos2.sys;

/**
 * 请求结果监听：onDone 在网络线程上被调用
 */
public interface ProcessListener {
	public boolean onDone(ResponseBean responseBean);
}
