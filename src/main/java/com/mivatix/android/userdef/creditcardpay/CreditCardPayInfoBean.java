/*
 * Input for a credit-card payment request, added to the inherited input fields. It has ten string
 * fields: bank code, card account, expiry date, card owner, owner identity, paying phone, dynamic
 * code, amount, IMSI and a checkout value. Every value is plain text and stays null until its
 * setter runs, so formats such as the amount or the expiry date are not checked here.
 */
package com.mivatix.android.userdef.creditcardpay;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class CreditCardPayInfoBean extends NormalEnterInfoBean {




	/**
	 * 信用卡支付接口输入信息Bean
	 */
	private static final long serialVersionUID = 8679190568066476515L;
	/**
	 * The fields are capitalized and package-private, so the setters assign them without this, and
	 * code in the same package can read them directly.
	 */
	String BankCode;
	String Account;
	String ExpiryDate;
	String CardOwner;
	String OwnerIdentity;
	String PayPhone;
	String DynamicCode;
	/**
	 * The amount is a string, so no numeric range or precision is enforced by this bean.
	 */
	String Amount;
	String IMSI;
	String CheckOut;
	public String getAccount() {
		return Account;
	}
	public String getAmount() {
		return Amount;
	}
	public String getBankCode() {
		return BankCode;
	}
	public String getCardOwner() {
		return CardOwner;
	}
	public String getCheckOut() {
		return CheckOut;
	}
	public String getDynamicCode() {
		return DynamicCode;
	}
	public String getExpiryDate() {
		return ExpiryDate;
	}
	public String getIMSI() {
		return IMSI;
	}
	public String getOwnerIdentity() {
		return OwnerIdentity;
	}
	public String getPayPhone() {
		return PayPhone;
	}
	public void setAccount(String account) {
		Account = account;
	}

	public void setAmount(String amount) {
		Amount = amount;
	}

	public void setBankCode(String bankCode) {
		BankCode = bankCode;
	}

	public void setCardOwner(String cardOwner) {
		CardOwner = cardOwner;
	}

	public void setCheckOut(String checkOut) {
		CheckOut = checkOut;
	}

	public void setDynamicCode(String dynamicCode) {
		DynamicCode = dynamicCode;
	}

	public void setExpiryDate(String expiryDate) {
		ExpiryDate = expiryDate;
	}
	public void setIMSI(String imsi) {
		IMSI = imsi;
	}
	public void setOwnerIdentity(String ownerIdentity) {
		OwnerIdentity = ownerIdentity;
	}

	public void setPayPhone(String payPhone) {
		PayPhone = payPhone;
	}
	
	
}
