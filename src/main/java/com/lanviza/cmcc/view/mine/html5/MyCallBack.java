/*
 * Receiver for payment result strings that Html5Back forwards through MyPayBack.
 */
package com.lanviza.cmcc.view.mine.html5;

/**
 * 该接口用作处理用户充值后的结果。
 */
public interface MyCallBack {
	public void payResult(String str);
}
