package com.lanviza.cmcc.view.server.feedback;

import com.lanviza.cmcc.view.ViewCallBackInf;

/**
 * 意见反馈界面回调协议接口.
 * 
 */
public interface FeedbackInf extends ViewCallBackInf {

	/**
	 * Show toast.
	 * 
	 * @param obj
	 *            the obj
	 */
	public void showToast(Object obj);
}
