package com.lanviza.cmcc.view.server.userfulnum;

import com.lanviza.cmcc.view.ViewCallBackInf;

/**
 * [有用的号码列表回调]
 */

public interface UserfulNumInf extends ViewCallBackInf {

	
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
