package com.lanviza.cmcc.view.server.intalhotpoint;

import com.lanviza.cmcc.view.ViewCallBackInf;

/**
 * 国际漫游热点的view接口
 */
public interface IntalHotPointInf extends ViewCallBackInf {

	/**
	 * 显示热点数据（IntalHotPointData）
	 */
	void setDate(Object obj);
}
