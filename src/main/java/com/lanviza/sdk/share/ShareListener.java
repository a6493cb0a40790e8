package com.lanviza.sdk.share;

/**
 * 
 * [功能说明] 分享状态监听
 * 
 */
public interface ShareListener {

	/**
	 * 
	 * [请求失败]
	 * 
	 * @param throwable
	 *            失败信息
	 */
	public void showError(Throwable throwable);

	/**
	 * 
	 * [请求成功]
	 */
	public void showSucceed();

	/**
	 * 
	 * [取消分享]
	 */
	public void showCancle();
}
