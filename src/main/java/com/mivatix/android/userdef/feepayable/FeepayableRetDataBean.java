/*
 * Holds the result of a fee payment: balance, order number, amount, type and operation time. All
 * five are strings and stay null until set.
 */
package com.mivatix.android.userdef.feepayable;

import com.mivatix.android.userdef.NormalRetDataBean;

public class FeepayableRetDataBean extends NormalRetDataBean{

	/*
		balance	余额	交易后产生的新余额
		oprNumb	订单号	
		payAmount	交易金额	返回交易金额，单位：元
		type	交易类型	返回交易的类型（预充值 交易）
		oprTime	操作时间	
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Per the table above, balance is the new balance after the transaction and payamount is in
	 * yuan. Both are stored as text, so callers must parse them before doing arithmetic.
	 */
	private String balance		= null;
	/**
	 * The accessors use all-lowercase names such as getOprnumb and getOprtime. The table above
	 * writes these as oprNumb and oprTime.
	 */
	private String oprnumb		= null;
	private String payamount	= null;
	private String type			= null;
	private String oprtime		= null;
	
	public String getBalance() {
		return balance;
	}
	public String getOprnumb() {
		return oprnumb;
	}
	public String getOprtime() {
		return oprtime;
	}
	public String getPayamount() {
		return payamount;
	}
	public String getType() {
		return type;
	}
	
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public void setOprnumb(String oprnumb) {
		this.oprnumb = oprnumb;
	}
	public void setOprtime(String oprtime) {
		this.oprtime = oprtime;
	}
	public void setPayamount(String payamount) {
		this.payamount = payamount;
	}
	public void setType(String type) {
		this.type = type;
	}

}
