/*
 * View callback through which a presenter hands loaded province data to the screen.
 */
package com.lanviza.cmcc.view.home.individuation;

import com.lanviza.cmcc.view.ViewCallBackInf;

public interface ProvinceFeaturesInf  extends ViewCallBackInf {
	
	/***
	 * 加载页面数据
	 * 
	 * @param object
	 */
	public void setLoadData(Object object);

}
