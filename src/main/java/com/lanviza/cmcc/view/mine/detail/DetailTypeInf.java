/*
 * Callback that delivers the detail-type response to the screen, on top of the request-failure
 * callbacks it inherits.
 */
package com.lanviza.cmcc.view.mine.detail;

import com.lanviza.cmcc.beans.mine.detial.type.DetailTypeResBean;
import com.lanviza.cmcc.view.ViewCallBackInf;

public interface DetailTypeInf extends ViewCallBackInf {
	/***
	 * 展示用户账单明细类型列表
	 * 
	 * @param resBean
	 */
	public void setDetailTypeList(DetailTypeResBean resBean);
}
