/*
 * Middle level of the traffic tree: each entry in TrafficInfoBean's list carries a resourcesCode,
 * total and exceed values, and a secResourcesInfo list of TrafficItemBean lines. The totals are
 * plain strings set from outside. Nothing here adds up the item lines, so the totals can disagree
 * with the items if callers set them apart.
 */
package com.lanviza.cmcc.beans.home.traffic;

import java.io.Serializable;
import java.util.List;

public class TrafficListBean implements Serializable {
	private String resourcesCode = null;
	/**
	 * Numbers and units sit in paired fields (totalUnit, exceedUnit, dayAvgUnit) that are set by
	 * separate calls, so one can change without the other.
	 */
	private String totalMealFreeResources = null;
	private String totalUsageAmount = null;
	private String totalSuRplus = null;
	private String totalUnit = null;
	private String exceed = null;
	private String exceedUnit = null;
	private String dayAvg = null;
	private String dayAvgUnit = null;
	/**
	 * Holds the per-item breakdown. It stays null, not empty, until setSecResourcesInfo is called.
	 */
	private List<TrafficItemBean> secResourcesInfo = null;

	public String getResourcesCode() {
		return resourcesCode;
	}

	public void setResourcesCode(String resourcesCode) {
		this.resourcesCode = resourcesCode;
	}

	public String getTotalMealFreeResources() {
		return totalMealFreeResources;
	}

	public void setTotalMealFreeResources(String totalMealFreeResources) {
		this.totalMealFreeResources = totalMealFreeResources;
	}

	public String getTotalUsageAmount() {
		return totalUsageAmount;
	}

	public void setTotalUsageAmount(String totalUsageAmount) {
		this.totalUsageAmount = totalUsageAmount;
	}

	public String getTotalSuRplus() {
		return totalSuRplus;
	}

	public void setTotalSuRplus(String totalSuRplus) {
		this.totalSuRplus = totalSuRplus;
	}

	public String getTotalUnit() {
		return totalUnit;
	}

	public void setTotalUnit(String totalUnit) {
		this.totalUnit = totalUnit;
	}

	public String getExceed() {
		return exceed;
	}

	public void setExceed(String exceed) {
		this.exceed = exceed;
	}

	/**
	 * Returns the stored list reference or null, and never creates an empty list.
	 */
	public List<TrafficItemBean> getSecResourcesInfo() {
		return secResourcesInfo;
	}

	public void setSecResourcesInfo(List<TrafficItemBean> secResourcesInfo) {
		this.secResourcesInfo = secResourcesInfo;
	}

	public String getExceedUnit() {
		return exceedUnit;
	}

	public void setExceedUnit(String exceedUnit) {
		this.exceedUnit = exceedUnit;
	}

	public String getDayAvg() {
		return dayAvg;
	}

	public void setDayAvg(String dayAvg) {
		this.dayAvg = dayAvg;
	}

	public String getDayAvgUnit() {
		return dayAvgUnit;
	}

	public void setDayAvgUnit(String dayAvgUnit) {
		this.dayAvgUnit = dayAvgUnit;
	}
}
