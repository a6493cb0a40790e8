package com.brinofen.ipos2.beans;

import java.io.Serializable;

/**
 * 银联无卡支付订单
 */
public class YLOrderBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String MERCHORDERID;
	private String MBLNO;
	private String AMOUNT;
	private String TRADETIME;
	private String MERCHANTID;
	private String RPMORDERNO;
	private String SIGN;
	private String ORDERID;
	private String STATUS;
	private String VERSION;
	private String callbackUrl;
	private String callbackData;
	private String ordAmt;

	public String getMERCHORDERID() {
		return MERCHORDERID;
	}

	public void setMERCHORDERID(String MERCHORDERID) {
		this.MERCHORDERID = MERCHORDERID;
	}

	public String getMBLNO() {
		return MBLNO;
	}

	public void setMBLNO(String MBLNO) {
		this.MBLNO = MBLNO;
	}

	public String getAMOUNT() {
		return AMOUNT;
	}

	public void setAMOUNT(String AMOUNT) {
		this.AMOUNT = AMOUNT;
	}

	public String getTRADETIME() {
		return TRADETIME;
	}

	public void setTRADETIME(String TRADETIME) {
		this.TRADETIME = TRADETIME;
	}

	public String getMERCHANTID() {
		return MERCHANTID;
	}

	public void setMERCHANTID(String MERCHANTID) {
		this.MERCHANTID = MERCHANTID;
	}

	public String getRPMORDERNO() {
		return RPMORDERNO;
	}

	public void setRPMORDERNO(String RPMORDERNO) {
		this.RPMORDERNO = RPMORDERNO;
	}

	public String getSIGN() {
		return SIGN;
	}

	public void setSIGN(String SIGN) {
		this.SIGN = SIGN;
	}

	public String getORDERID() {
		return ORDERID;
	}

	public void setORDERID(String ORDERID) {
		this.ORDERID = ORDERID;
	}

	public String getSTATUS() {
		return STATUS;
	}

	public void setSTATUS(String STATUS) {
		this.STATUS = STATUS;
	}

	public String getVERSION() {
		return VERSION;
	}

	public void setVERSION(String VERSION) {
		this.VERSION = VERSION;
	}

	public String getCallbackUrl() {
		return callbackUrl;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public String getCallbackData() {
		return callbackData;
	}

	public void setCallbackData(String callbackData) {
		this.callbackData = callbackData;
	}

	public String getOrdAmt() {
		return ordAmt;
	}

	public void setOrdAmt(String ordAmt) {
		this.ordAmt = ordAmt;
	}


}
