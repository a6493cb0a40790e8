/*
 * Serializable product line for cart or order screens: picture, code, cart id, id, name, quantity,
 * maximum quantity, original and current integral values, and two flags. It has plain getters and
 * setters, with no validation.
 */
package com.valvalio.ech.jfmall.entity;

import java.io.Serializable;

public class SimpleProductModel implements Serializable {
	/**
	 * Fixed at 1L, so serialized forms stay compatible across field changes.
	 */
	private static final long serialVersionUID = 1L;
	private String out_product_pic;
	private String product_code;
	private String product_cartId;
	private String product_id;
	/**
	 * Nothing here keeps product_num within product_max_num or non-negative; callers must enforce
	 * that.
	 */
	private int product_max_num;
	/**
	 * The original and current integral values are separate ints, and neither is derived from the
	 * other.
	 */
	private int originalIntegral;
	private int currentIntegral;
	private String product_name;
	private int product_num;
	private boolean isSupportClient;
	private boolean isOffLineWare;

	public boolean IsSupportClient() {
		return isSupportClient;
	}

	public int getCurrentIntegral() {
		return currentIntegral;
	}

	public int getOriginalIntegral() {
		return originalIntegral;
	}

	public String getOut_product_pic() {
		return out_product_pic;
	}

	public String getProduct_cartId() {
		return product_cartId;
	}

	public String getProduct_code() {
		return product_code;
	}

	public String getProduct_id() {
		return product_id;
	}

	public int getProduct_max_num() {
		return product_max_num;
	}

	public String getProduct_name() {
		return product_name;
	}

	public int getProduct_num() {
		return product_num;
	}

	/**
	 * Together with setOffLineWare, this forms the JavaBean boolean property offLineWare.
	 */
	public boolean isOffLineWare() {
		return isOffLineWare;
	}

	public void setCurrentIntegral(int currentIntegral) {
		this.currentIntegral = currentIntegral;
	}

	public void setOffLineWare(boolean isOffLineWare) {
		this.isOffLineWare = isOffLineWare;
	}

	public void setOriginalIntegral(int originalIntegral) {
		this.originalIntegral = originalIntegral;
	}

	public void setOut_product_pic(String out_product_pic) {
		this.out_product_pic = out_product_pic;
	}

	public void setProduct_cartId(String product_cartId) {
		this.product_cartId = product_cartId;
	}

	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public void setProduct_max_num(int product_max_num) {
		this.product_max_num = product_max_num;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public void setProduct_num(int product_num) {
		this.product_num = product_num;
	}

	public void setSupportClient(boolean isSupportClient) {
		this.isSupportClient = isSupportClient;
	}

}
