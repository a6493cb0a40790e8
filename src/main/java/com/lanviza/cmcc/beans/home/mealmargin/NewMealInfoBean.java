/*
 * Pairs an operation time string with a list of NewMealItmBean plan entries. Both fields start
 * null, and the setters store the given references unchanged.
 */
package com.lanviza.cmcc.beans.home.mealmargin;

import java.io.Serializable;
import java.util.List;

public class NewMealInfoBean implements Serializable {
	private String operTime;

	private List<NewMealItmBean> planRemain;

	public void setOperTime(String operTime) {
		this.operTime = operTime;
	}

	public void setPlanRemain(List<NewMealItmBean> planRemain) {
		this.planRemain = planRemain;
	}

	public String getOperTime() {
		return operTime;
	}

	public List<NewMealItmBean> getPlanRemain() {
		return planRemain;
	}

}
