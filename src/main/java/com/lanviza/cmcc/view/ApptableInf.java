/*
 * Declares the callbacks a view gets for logout, login success, opening animation result,
 * configuration fetch result and CID send failure, on top of the shared ViewCallBackInf error
 * callbacks.
 */
package com.lanviza.cmcc.view;

public interface ApptableInf extends ViewCallBackInf{
	/**
	 * 退出登录
	 * 
	 */
	public void exitLogin();

	/**
	 * 登录成功
	 */
	public void onloginSucceed();

	/**
	 * 开屏动画失败
	 */
	public void onCurtainAdFailure();

	/**
	 * 获取配置成功
	 */
	public void ongetemSucceed(String key,String Value,String timeout);
	
	/**
	 * 获取配置失败
	 */
	public void ongetemFailure();
	
	/**
	 * 发送CID失败
	 */
	public void onSendCidFailure();
	
	/**
	 * 开屏动画
	 */
	public void onCurtainAdSucceed(int duration,String content,String url,String id);
}
