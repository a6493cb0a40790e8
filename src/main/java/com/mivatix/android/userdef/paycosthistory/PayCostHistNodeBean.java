/*
 * Holds one payment-history entry as three strings, each with a getter and setter; being
 * Serializable lets it travel inside the serialized lists that contain it.
 */
package com.mivatix.android.userdef.paycosthistory;

import java.io.Serializable;

/**
 * <dl>
 * 	<dt>PayCostHistNodeBean [支付历史]</dt>
 * 	<dd>Description:[支付历史]</dd>
 * </dl>
 */
public class PayCostHistNodeBean implements Serializable {
	private static final long serialVersionUID = -8363281873042972005L;
	private String month;// 消费月份
	/**
	 * Stored as text, so no parsing or rounding happens here.
	 */
	private String payFee;// 消费金额
	private String payWays;// 支付方式
	public String getMonth() {
		return month;
	}
	public String getPayFee() {
		return payFee;
	}
	public String getPayWays() {
		return payWays;
	}
	public void setMonth(String month) {
		this.month = month;
	}
	public void setPayFee(String payFee) {
		this.payFee = payFee;
	}
	public void setPayWays(String payWays) {
		this.payWays = payWays;
	}
}
