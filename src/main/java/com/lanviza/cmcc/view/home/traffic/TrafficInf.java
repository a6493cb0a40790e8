package com.lanviza.cmcc.view.home.traffic;

import com.lanviza.cmcc.beans.home.mealmargin.MealInfoUp;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginRes;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginThirdListBean;
import com.lanviza.cmcc.view.ViewCallBackInf;

import java.util.List;

/**
 * 流量、通话查询页面的回调接口
 */
public interface TrafficInf extends ViewCallBackInf
{

	/**
	 * 设置流量界面的值
	 * 
	 * @param remainFlow
	 * @param mealInfoUp
	 */
	public void setTrafficData(MealMarginThirdListBean remainFlow, MealInfoUp mealInfoUp,
		List<MealMarginThirdListBean> flowMargin);

	/**
	 * 保存查询流量信息
	 * 
	 * @param QryInfoRsp
	 */
	public void setQueryBalanceData(MealMarginRes QryInfoRsp);
}
