/*
 * Callbacks a presenter uses to give the detail screen its record list and current point balance.
 */
package com.lanviza.cmcc.view.home.integral;

import com.lanviza.cmcc.beans.home.integral.IntegralDetailItemResponse;
import com.lanviza.cmcc.view.ViewCallBackInf;

import java.util.List;

/**
 * 积分明细界面回调
 */
public interface IntegralDetailInf extends ViewCallBackInf {
	void setData(List<IntegralDetailItemResponse> list);
	void setIntegralCount(String point);
}
