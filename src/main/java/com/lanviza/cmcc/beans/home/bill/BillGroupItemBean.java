/*
 * Middle level of the bill tree: one fee type, given as a code string and its display name, plus
 * the BillChildItemBean list beneath it. BillListBean holds a list of these groups.
 */
package com.lanviza.cmcc.beans.home.bill;

import java.io.Serializable;
import java.util.List;

public class BillGroupItemBean implements Serializable {

	/**
	 * 费用类型的中文名称
	 */
	private String billEntriesValue = null;

	/**
	 * 费用类型
	 */
	private String billEntries = null;

	/**
	 * 费用对应的子类数据
	 */
	private List<BillChildItemBean> thirdBillMaterialInfo = null;

	public String getBillEntriesValue() {
		return billEntriesValue;
	}

	public void setBillEntriesValue(String billEntriesValue) {
		this.billEntriesValue = billEntriesValue;
	}

	public String getBillEntries() {
		return billEntries;
	}

	public void setBillEntries(String billEntries) {
		this.billEntries = billEntries;
	}

	/**
	 * Returns the stored list reference itself, so changes the caller makes are seen by this bean;
	 * the value is null until set.
	 */
	public List<BillChildItemBean> getThirdBillMaterialInfo() {
		return thirdBillMaterialInfo;
	}

	public void setThirdBillMaterialInfo(
			List<BillChildItemBean> thirdBillMaterialInfo) {
		this.thirdBillMaterialInfo = thirdBillMaterialInfo;
	}

}
