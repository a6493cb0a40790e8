/*
 * One plan or fixed-fee row of the itemized bill: plan name, deduction time, usage cycle and fee,
 * four strings that stay null until set.
 */
package com.mivatix.android.userdef.detaillist;

import java.io.Serializable;

public class DetailOfMealItemBean implements Serializable {

	private static final long serialVersionUID = 1L;
	// 详单明细Item--套餐及固定费详单
	private String mealName = null; // 套餐
	private String deductionTime = null; // 扣费时间
	 /**
	  * The usage cycle is plain text; no start or end dates are parsed out of it here.
	  */
	 private String useCycle= null; // 使用周期
	private String fee = null; // 费用
	public String getDeductionTime() {
		return deductionTime;
	}
	public String getFee() {
		return fee;
	}
	public String getMealName() {
		return mealName;
	}
	public String getUseCycle() {
		return useCycle;
	}
	public void setDeductionTime(String deductionTime) {
		this.deductionTime = deductionTime;
	}
	public void setFee(String fee) {
		this.fee = fee;
	}
	public void setMealName(String mealName) {
		this.mealName = mealName;
	}
	public void setUseCycle(String useCycle) {
		this.useCycle = useCycle;
	}
	
	

}
