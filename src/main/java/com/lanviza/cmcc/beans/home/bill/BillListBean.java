/*
 * One month's bill inside BillResBean. It holds the phone number, the monthly and total amounts as
 * strings, the cycle start and end dates, and the BillGroupItemBean list that breaks the bill down
 * by fee type. Every field starts null and is set and read through plain accessors.
 */
package com.lanviza.cmcc.beans.home.bill;

import java.io.Serializable;
import java.util.List;

public class BillListBean implements Serializable {

	/**
	 * No accessor touches this field, so ordinary code never changes it from its default of 0.
	 */
	private int id;
	/**
	 * 当月账单信息
	 */
	private String inBill = null;

	/**
	 * 总账单信息
	 */
	private String totalBill = null;

	/**
	 * 当月账单的开始时间
	 */
	private String billCycleStartDate = null;

	/**
	 * 当月账单的结束时间
	 */
	private String billCycleEndDate = null;

	/**
	 * 选择月份的电话号码
	 */
	private String cellNum = null;

	/**
	 * 账单“单位”信息
	 */
	private List<BillGroupItemBean> billMaterial = null;

	public void setCellNum(String cellNum) {
		this.cellNum = cellNum;
	}

	public String getCellNum() {
		return cellNum;
	}

	public String getInBill() {
		return inBill;
	}

	public void setInBill(String inBill) {
		this.inBill = inBill;
	}

	public String getTotalBill() {
		return totalBill;
	}

	public void setTotalBill(String totalBill) {
		this.totalBill = totalBill;
	}

	public List<BillGroupItemBean> getBillMaterial() {
		return billMaterial;
	}

	public void setBillMaterial(List<BillGroupItemBean> billMaterial) {
		this.billMaterial = billMaterial;
	}

	/**
	 * The dates are plain strings, and nothing checks that the start comes before the end.
	 */
	public void setBillCycleStartDate(String billCycleStartDate) {
		this.billCycleStartDate = billCycleStartDate;
	}

	public String getBillCycleStartDate() {
		return billCycleStartDate;
	}

	public void setBillCycleEndDate(String billCycleEndDate) {
		this.billCycleEndDate = billCycleEndDate;
	}

	public String getBillCycleEndDate() {
		return billCycleEndDate;
	}

}
