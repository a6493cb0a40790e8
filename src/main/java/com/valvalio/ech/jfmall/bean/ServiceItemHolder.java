package com.valvalio.ech.jfmall.bean;

import com.valvalio.ech.jfmall.entity.ProductModel;

/**
 * A ware of the older home's gallery; it opens the ware page as the ware it is.
 */
public class ServiceItemHolder extends ProductModel {
	private static final long serialVersionUID = 1L;

	public String getImageUrl() {
		return getOut_product_pic();
	}

	public String getWareName() {
		return getProduct_name();
	}

	public String getWareId() {
		return getProduct_id();
	}

	public String getPrice() {
		return getOriginalIntegral();
	}

	public String getPoints() {
		return getGIntegral();
	}

	public String getDescription() {
		return getIntroc_short();
	}
}
