/*
 * One entry of a business list: a serializable holder of six product strings with a getter and
 * setter each, kept in a list by BusinessListRetDataBean. Values are stored as given, with no
 * validation or trimming.
 */
package com.mivatix.android.userdef.businesslist;

import java.io.Serializable;

public class BusinessInfoNodeBean implements Serializable {
	
	/**
	 * Changing this value breaks deserialization of instances serialized under the current one.
	 */
	private static final long serialVersionUID = -321503385083077982L;
	private String 	productid;
	private String 	productname;
	private String 	producttag;
	private String 	productImgUrl;
	private String 	producttype;
	/**
	 * The explicit null matches the default for a String field; it stays null unless
	 * setProduct_secnm is called.
	 */
	private String 	product_secnm = null;
	
	public String getProductImgUrl() {
		return productImgUrl;
	}
	public String getProduct_secnm() {
		return product_secnm;
	}
	public String getProductid() {
		return productid;
	}
	public String getProductname() {
		return productname;
	}
	public String getProducttag() {
		return producttag;
	}
	public String getProducttype() {
		return producttype;
	}
	public void setProductImgUrl(String productImgUrl) {
		this.productImgUrl = productImgUrl;
	}
	public void setProduct_secnm(String product_secnm) {
		this.product_secnm = product_secnm;
	}
	public void setProductid(String productid) {
		this.productid = productid;
	}
	public void setProductname(String productname) {
		this.productname = productname;
	}
	public void setProducttag(String producttag) {
		this.producttag = producttag;
	}
	public void setProducttype(String producttype) {
		this.producttype = producttype;
	}

	
	
}
