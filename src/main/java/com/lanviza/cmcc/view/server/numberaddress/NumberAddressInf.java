package com.lanviza.cmcc.view.server.numberaddress;

import com.lanviza.cmcc.view.ViewCallBackInf;

/**
 * 号码归属地查询的view接口
 */
public interface NumberAddressInf extends ViewCallBackInf {

	/**
	 * 显示查询结果（NumberAddressRes）
	 */
	void setNumberAddress(Object obj);
}
