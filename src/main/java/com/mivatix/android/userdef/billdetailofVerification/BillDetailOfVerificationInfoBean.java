/*
 * One bill entry made of a code and a name, both null until set.
 * BillDetailOfVerificationResultDataBean keeps a list of these entries.
 */
package com.mivatix.android.userdef.billdetailofVerification;

import java.io.Serializable;

public class BillDetailOfVerificationInfoBean implements Serializable{
	
	private static final long serialVersionUID = 1L;

	//清单代码 	
	private String billCode = null;

	//清单名称
	private String billName = null;

	public String getBillCode() {
		return billCode;
	}

	public String getBillName() {
		return billName;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public void setBillName(String billName) {
		this.billName = billName;
	}


}
