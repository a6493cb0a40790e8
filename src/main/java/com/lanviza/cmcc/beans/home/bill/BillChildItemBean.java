/*
 * Leaf of the bill tree: one name/value pair of strings for a third-level bill item, held in a
 * BillGroupItemBean list. Both fields start null and are only copied in and out.
 */
package com.lanviza.cmcc.beans.home.bill;

import java.io.Serializable;

public class BillChildItemBean implements Serializable {
	/**
	 * 子项名称
	 */
	private String thirdItemsName = null;

	/**
	 * 子项值
	 */
	private String thirdItemsValue = null;

	public String getThirdItemsName() {
		return thirdItemsName;
	}

	public void setThirdItemsName(String thirdItemsName) {
		this.thirdItemsName = thirdItemsName;
	}

	public String getThirdItemsValue() {
		return thirdItemsValue;
	}

	public void setThirdItemsValue(String thirdItemsValue) {
		this.thirdItemsValue = thirdItemsValue;
	}

}
