package com.lanviza.cmcc.beans.home.mealmargin;

import java.io.Serializable;
import java.util.List;

public class MealMarginChildrenNodeBean implements Serializable {

	private String mealName;
	private String allTotalRes;
	private String allUsedRes;
	private String allRemainRes;
	private String allUnit;
	private List<ResourcesInfo> resourcesInfo;

	public String getMealName() {
		return mealName;
	}

	public void setMealName(String mealName) {
		this.mealName = mealName;
	}

	public String getAllTotalRes() {
		return allTotalRes;
	}

	public void setAllTotalRes(String allTotalRes) {
		this.allTotalRes = allTotalRes;
	}

	public String getAllUsedRes() {
		return allUsedRes;
	}

	public void setAllUsedRes(String allUsedRes) {
		this.allUsedRes = allUsedRes;
	}

	public String getAllRemainRes() {
		return allRemainRes;
	}

	public void setAllRemainRes(String allRemainRes) {
		this.allRemainRes = allRemainRes;
	}

	public String getAllUnit() {
		return allUnit;
	}

	public void setAllUnit(String allUnit) {
		this.allUnit = allUnit;
	}

	public List<ResourcesInfo> getResourcesInfo() {
		return resourcesInfo;
	}

	public void setResourcesInfo(List<ResourcesInfo> resourcesInfo) {
		this.resourcesInfo = resourcesInfo;
	}
}
