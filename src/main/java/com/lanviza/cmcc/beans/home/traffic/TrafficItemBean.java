/*
 * Leaf of the traffic tree, held in a TrafficListBean's secResourcesInfo list. Its six values are
 * strings, so amounts such as usageAmount and suRplus are not parsed or summed here.
 */
package com.lanviza.cmcc.beans.home.traffic;

import java.io.Serializable;

public class TrafficItemBean implements Serializable {
	/**
	 * Fixed at 1L so serialized forms keep matching while the class shape stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String mealName = null;
	private String resourcesName = null;
	private String mealFreeResources = null;
	private String usageAmount = null;
	private String suRplus = null;
	/**
	 * unit is stored as given and is never used to convert the other fields.
	 */
	private String unit = null;

	/**
	 * Static accessor for the constant above, which reads no instance state.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getMealName() {
		return mealName;
	}

	public void setMealName(String mealName) {
		this.mealName = mealName;
	}

	public String getResourcesName() {
		return resourcesName;
	}

	public void setResourcesName(String resourcesName) {
		this.resourcesName = resourcesName;
	}

	public String getMealFreeResources() {
		return mealFreeResources;
	}

	public void setMealFreeResources(String mealFreeResources) {
		this.mealFreeResources = mealFreeResources;
	}

	public String getUsageAmount() {
		return usageAmount;
	}

	public void setUsageAmount(String usageAmount) {
		this.usageAmount = usageAmount;
	}

	public String getSuRplus() {
		return suRplus;
	}

	public void setSuRplus(String suRplus) {
		this.suRplus = suRplus;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
