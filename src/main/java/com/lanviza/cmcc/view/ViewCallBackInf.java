package com.lanviza.cmcc.view;

/**
 * view层的回接口
 */
public interface ViewCallBackInf {
	
	/**
	 * 网络错误，页面显示提示语，自动返回
	 * 根据状态码显示信息,以及处理信息
	 */
	public void onHttpFailure(String resultCode,String resultDesc);
	
	/**
	 * 业务错误，弹出对话框，返回错误信息
	 * 根据状态码显示信息,以及处理信息
	 */
	public void onFailureShowDialog(String resultCode,String resultDesc);
	
	/**
	 * 网络错误，页面显示提示语
	 * 根据状态码显示信息,以及处理信息
	 */
	public void onFailureShowPage(String resultCode,String resultDesc);
}
