/*
 * Response holding a list of BillDetailOfVerificationInfoBean entries and a total count string,
 * over the fields from NormalRetDataBean.
 */
package com.mivatix.android.userdef.billdetailofVerification;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

public class BillDetailOfVerificationResultDataBean extends NormalRetDataBean {
	
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * total_count is set on its own and is not derived from billList, so the two can differ. Both
	 * start as null.
	 */
	private String total_count = null;
	
	private List<BillDetailOfVerificationInfoBean> billList = null;

	public List<BillDetailOfVerificationInfoBean> getBillList() {
		return billList;
	}

	public String getTotal_count() {
		return total_count;
	}

	public void setBillList(List<BillDetailOfVerificationInfoBean> billList) {
		this.billList = billList;
	}

	public void setTotal_count(String total_count) {
		this.total_count = total_count;
	}
	
	
	
	
	
	

	

}
