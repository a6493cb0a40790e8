/*
 * Serializable summary of one order: operation time, order sequence, delivery and product fee
 * sums, cash and point totals, and package count. Every value is a String with plain accessors.
 */
package com.valvalio.ech.jfmall.entity;

import java.io.Serializable;

public class SimpleOrderItem implements Serializable {
	/**
	 * Fixed at 1L, so serialized forms stay compatible across field changes.
	 */
	private static final long serialVersionUID = 1L;

	private String ordOprTime;
	private String ordSeq;
	/**
	 * Fees, cash and points are kept as the text received; nothing here parses or adds them, so
	 * callers must convert before any arithmetic.
	 */
	private String orderDeliverSumFee;
	private String orderProductSumFee;
	private String orderSumCash;
	private String orderSumPoint;

	/**
	 * Also a String, so a count such as "2" must be parsed by the caller.
	 */
	private String packageNum;

	public String getOrdOprTime() {
		return ordOprTime;
	}

	public String getOrdSeq() {
		return ordSeq;
	}

	public String getOrderDeliverSumFee() {
		return orderDeliverSumFee;
	}

	public String getOrderProductSumFee() {
		return orderProductSumFee;
	}

	public String getOrderSumCash() {
		return orderSumCash;
	}

	public String getOrderSumPoint() {
		return orderSumPoint;
	}

	public String getPackageNum() {
		return packageNum;
	}

	public void setOrdOprTime(String ordOprTime) {
		this.ordOprTime = ordOprTime;
	}

	public void setOrdSeq(String ordSeq) {
		this.ordSeq = ordSeq;
	}

	public void setOrderDeliverSumFee(String orderDeliverSumFee) {
		this.orderDeliverSumFee = orderDeliverSumFee;
	}

	public void setOrderProductSumFee(String orderProductSumFee) {
		this.orderProductSumFee = orderProductSumFee;
	}

	public void setOrderSumCash(String orderSumCash) {
		this.orderSumCash = orderSumCash;
	}

	public void setOrderSumPoint(String orderSumPoint) {
		this.orderSumPoint = orderSumPoint;
	}

	public void setPackageNum(String packageNum) {
		this.packageNum = packageNum;
	}

}
