package com.lanviza.cmcc.view.server.feedback;

import com.lanviza.cmcc.view.ViewCallBackInf;

/**
 * 回调本地数据方法协议接口.
 * 
 */
public interface FeedbackHistoryInf extends ViewCallBackInf {

	/**
	 * 设置意见反馈历史记录数据.
	 * 
	 * @param object
	 *            the object
	 */
	public void setHistoryData(Object object);

	/**
	 * 设置更多意见反馈历史数据.
	 * 
	 * @param object
	 *            the object
	 */
	public void setMoreHistoryData(Object object);
}
