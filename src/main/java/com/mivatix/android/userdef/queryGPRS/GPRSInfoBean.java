/*
 * Serializable row for one resource of a plan, listed in GPRSRetDataBean. It holds the plan name,
 * the resource code and the sub-resource name, plus the total, used and remaining amounts and
 * their unit.
 */
package com.mivatix.android.userdef.queryGPRS;

import java.io.Serializable;

public class GPRSInfoBean  implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String mealName = null;//套餐的名称
	private String resourcesCode = null;//资源的编码
	private String secResourcesName = null;//子资源名称
	/**
	 * The total, used and remaining amounts are kept as strings exactly as they were set. Nothing
	 * here parses them or relates them to each other, so any arithmetic must convert them first
	 * and handle null.
	 */
	private String mealFreeResources = null;//订购的资源总量
	private String usageAmount = null;//使用量
	private String suRplus = null;//剩余量
	private String unit = null;//计量单位
	
	public String getMealFreeResources() {
		return mealFreeResources;
	}
	public String getMealName() {
		return mealName;
	}
	public String getResourcesCode() {
		return resourcesCode;
	}
	public String getSecResourcesName() {
		return secResourcesName;
	}
	public String getSuRplus() {
		return suRplus;
	}
	public String getUnit() {
		return unit;
	}
	public String getUsageAmount() {
		return usageAmount;
	}
	public void setMealFreeResources(String mealFreeResources) {
		this.mealFreeResources = mealFreeResources;
	}
	public void setMealName(String mealName) {
		this.mealName = mealName;
	}
	public void setResourcesCode(String resourcesCode) {
		this.resourcesCode = resourcesCode;
	}
	public void setSecResourcesName(String secResourcesName) {
		this.secResourcesName = secResourcesName;
	}
	public void setSuRplus(String suRplus) {
		this.suRplus = suRplus;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public void setUsageAmount(String usageAmount) {
		this.usageAmount = usageAmount;
	}
	
	

}
