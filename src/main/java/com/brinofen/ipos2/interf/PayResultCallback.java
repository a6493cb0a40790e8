package com.brinofen.ipos2.interf;

/**
 * 支付结果回调：插件结束时把 ResultManager 的结果交回调用方
 */
public interface PayResultCallback {
	public void payResult(String result);
}
