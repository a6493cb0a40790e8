/*
 * Forms the middle level of the existing-business response: one product type with its list of
 * ExistBusinessNodeBean entries. The setter stores the given list reference without copying it.
 * Both fields stay null until set.
 */
package com.mivatix.android.userdef.existbusiness;

import java.io.Serializable;
import java.util.List;

public class ExistBusinessRetListBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String productType = null;
	private List<ExistBusinessNodeBean> existBusinesstypeList = null;
	public List<ExistBusinessNodeBean> getExistBusinesstypeList() {
		return existBusinesstypeList;
	}
	public String getProductType() {
		return productType;
	}
	public void setExistBusinesstypeList(
			List<ExistBusinessNodeBean> existBusinesstypeList) {
		this.existBusinesstypeList = existBusinesstypeList;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
}
