/*
 * Callback for the detail screen: the presenter passes the loaded record to setData.
 */
package com.lanviza.cmcc.view.server.salepoint;

import com.lanviza.cmcc.view.ViewCallBackInf;

/**
 * 营业点详情
 */
public interface SalePointDetalInf extends ViewCallBackInf {
	
	void setData(Object data);//加载数据 SalePointDetalDataRes
}
