/*
 * Serializable record of one bank card: bank code, card type, issuing bank, card number,
 * bank-registered phone, holder name and ID number. Each value is a String, and the getters and
 * setters do no checks or formatting.
 */
package com.brinofen.ipos2.beans.resp;

import java.io.Serializable;

/**
 * 银联卡
 * 
 */
public class YLBankBean implements Serializable {

	/**
	 * A fixed serialVersionUID lets serialized instances stay readable as long as the field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = 2101202600714777526L;

	/**
	 * 银行编码
	 */
	private String BNKNO;

	/**
	 * 0储蓄卡 1信用卡
	 */
	private String CRDACTYP;

	/**
	 * 发卡行
	 */
	private String CAPCORGNM;

	/**
	 * 银行卡号
	 */
	private String CAPCRDNO;

	/**
	 * 手机号
	 */
	private String BNKMBLNO;

	/**
	 * 持卡用户名
	 */
	private String USRNM;

	/**
	 * 身份证号码
	 */
	private String BNKIDNO;

	
	public String getBNKNO() {
		return BNKNO;
	}

	public void setBNKNO(String bNKNO) {
		BNKNO = bNKNO;
	}

	public String getCRDACTYP() {
		return CRDACTYP;
	}

	public void setCRDACTYP(String cRDACTYP) {
		CRDACTYP = cRDACTYP;
	}

	public String getCAPCORGNM() {
		return CAPCORGNM;
	}

	public void setCAPCORGNM(String cAPCORGNM) {
		CAPCORGNM = cAPCORGNM;
	}

	public String getCAPCRDNO() {
		return CAPCRDNO;
	}

	public void setCAPCRDNO(String cAPCRDNO) {
		CAPCRDNO = cAPCRDNO;
	}

	public String getBNKMBLNO() {
		return BNKMBLNO;
	}

	public void setBNKMBLNO(String bNKMBLNO) {
		BNKMBLNO = bNKMBLNO;
	}

	public String getUSRNM() {
		return USRNM;
	}

	public void setUSRNM(String uSRNM) {
		USRNM = uSRNM;
	}

	public String getBNKIDNO() {
		return BNKIDNO;
	}

	public void setBNKIDNO(String bNKIDNO) {
		BNKIDNO = bNKIDNO;
	}

	@Override
	public String toString() {
		// Only five fields are printed. BNKNO and CRDACTYP are left out, and CAPCORGNM appears
		// under the label CAPCORG.
		return "YLBankBean [CAPCORG=" + CAPCORGNM + ", CAPCRDNO=" + CAPCRDNO
				+ ", BNKMBLNO=" + BNKMBLNO + ", USRNM=" + USRNM + ", BNKIDNO="
				+ BNKIDNO + "]";
	}

}
