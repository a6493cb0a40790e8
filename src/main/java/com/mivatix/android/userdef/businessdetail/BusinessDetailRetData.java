/*
 * Holds a business detail reply: nine strings on top of NormalRetDataBean, each set and read
 * through its own accessor with no checks, parsing or defaults, so every field is null until its
 * setter runs.
 */
package com.mivatix.android.userdef.businessdetail;

import com.mivatix.android.userdef.NormalRetDataBean;

public class BusinessDetailRetData extends NormalRetDataBean {

	private static final long serialVersionUID = 896943949158682901L;
	/**
	 * The seven capitalized fields have no access modifier and are package-private, whereas
	 * effct_mode and price_info are private and reachable only through accessors.
	 */
	String ProductContent;
	String OrderFlag;
	String Template;
	String ProductId;
	String ProductTitle;
	String ProductPicUrl;
	String ReqMessage;
	private String effct_mode;
	private String price_info;
	/**
	 * Bean introspection names this property effct_mode, matching its field, while capitalized
	 * getters such as getProductId yield productId, which differs in case from the field name.
	 */
	public String getEffct_mode() {
		return effct_mode;
	}

	public String getOrderFlag() {
		return OrderFlag;
	}

	public String getPrice_info() {
		return price_info;
	}

	public String getProductContent() {
		return ProductContent;
	}

	public String getProductId() {
		return ProductId;
	}

	public String getProductPicUrl() {
		return ProductPicUrl;
	}

	public String getProductTitle() {
		return ProductTitle;
	}

	public String getReqMessage() {
		return ReqMessage;
	}

	public String getTemplate() {
		return Template;
	}

	public void setEffct_mode(String effct_mode) {
		this.effct_mode = effct_mode;
	}

	public void setOrderFlag(String orderFlag) {
		OrderFlag = orderFlag;
	}

	public void setPrice_info(String price_info) {
		this.price_info = price_info;
	}

	public void setProductContent(String productContent) {
		ProductContent = productContent;
	}

	public void setProductId(String productId) {
		ProductId = productId;
	}

	public void setProductPicUrl(String productPicUrl) {
		ProductPicUrl = productPicUrl;
	}

	public void setProductTitle(String productTitle) {
		ProductTitle = productTitle;
	}

	public void setReqMessage(String reqMessage) {
		ReqMessage = reqMessage;
	}

	public void setTemplate(String template) {
		Template = template;
	}
	
}
