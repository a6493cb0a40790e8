/*
 * Callback contract for the sale-point list screen, with separate first-page and next-page setters
 * for ordinary and self-run points.
 */
package com.lanviza.cmcc.view.server.salepoint;

import com.lanviza.cmcc.view.ViewCallBackInf;

/**
 * 类描述：营业点
 */
public interface SalePointInf extends ViewCallBackInf {
	
	void setSalePointData(Object data);//加载营业点第一页数据
	
	void setMoreSalePointData(Object data);//加载营业点下一页数据
	
	void setSelfSalePointData(Object data);//加载自营点第一页数据
	
	void setMoreSelfSalePointData(Object data);//加载自营点下一页数据
}
