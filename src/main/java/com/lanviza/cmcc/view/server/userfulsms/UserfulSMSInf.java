package com.lanviza.cmcc.view.server.userfulsms;

import com.lanviza.cmcc.view.ViewCallBackInf;

/**
 * [有用的短信列表回调]
 */

public interface UserfulSMSInf extends ViewCallBackInf {

	
	/**
	 * [首次加载数据]
	 * @param obj 数据
	 */
	public void setLoadData(final Object obj);

	/**
	 * [加载更多数据]
	 * @param obj 数据
	 */
	public void setLoadMoreData(final Object obj);
	
}
