/*
 * Request bean adding one product id string to NormalEnterInfoBean; ProductId is package-private,
 * so same-package code can bypass the accessors.
 */
package com.mivatix.android.userdef.businessdetail;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class BusinessDetailInfoBean  extends NormalEnterInfoBean {
	private static final long serialVersionUID = -2753032340954932105L;
	
	String   ProductId;

	public String getProductId() {
		return ProductId;
	}

	public void setProductId(String productId) {
		ProductId = productId;
	}
	
	
}
