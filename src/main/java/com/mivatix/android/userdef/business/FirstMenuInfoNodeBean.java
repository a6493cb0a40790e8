/*
 * One first-level menu node: a main ProductInfoNodeBean plus a list of ProductInfoNodeBean entries
 * for its second level. Both are null until set.
 */
package com.mivatix.android.userdef.business;

import java.io.Serializable;
import java.util.List;

public class FirstMenuInfoNodeBean implements Serializable {
	private static final long serialVersionUID = 1297728892255736281L;
	ProductInfoNodeBean MainProduct;
	/**
	 * The second-level entries use the same type as the main product, so one ProductInfoNodeBean
	 * class serves both menu levels.
	 */
	List<ProductInfoNodeBean> SecondMenuList;
	public ProductInfoNodeBean getMainProduct() {
		return MainProduct;
	}
	public List<ProductInfoNodeBean> getSecondMenuList() {
		return SecondMenuList;
	}
	public void setMainProduct(ProductInfoNodeBean mainProduct) {
		MainProduct = mainProduct;
	}
	public void setSecondMenuList(List<ProductInfoNodeBean> secondMenuList) {
		SecondMenuList = secondMenuList;
	}

}
