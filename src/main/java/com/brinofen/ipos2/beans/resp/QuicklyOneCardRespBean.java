package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.sys.ResponseBean;

/**
 * 一键绑卡返回报文
 * 
 */
public class QuicklyOneCardRespBean extends ResponseBean {

	/**
	 * A fixed id. Changing it makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;
	private String NOMAGONLYUSRSUP;
	private String NOMAGONLYSUP;
	private String CAPCORGNM;
	// 银行编号
	private String bankNo;
	// 卡类型
	private String cardType;
	/**
	 * mayQuick and mayWg are kept as plain strings; no value is checked here.
	 */
	private String mayQuick;
	private String mayWg;
	/**
	 * Starts as an empty KJRecItem rather than null, so getKjRecItem returns non-null until
	 * setKjRecItem is given null.
	 */
	private KJRecItem kjRecItem=new KJRecItem();

	/**
	 * @return the nOMAGONLYUSRSUP
	 */
	public String getNOMAGONLYUSRSUP() {
		return NOMAGONLYUSRSUP;
	}

	/**
	 * @param nOMAGONLYUSRSUP the nOMAGONLYUSRSUP to set
	 */
	public void setNOMAGONLYUSRSUP(String nOMAGONLYUSRSUP) {
		NOMAGONLYUSRSUP = nOMAGONLYUSRSUP;
	}

	/**
	 * @return the nOMAGONLYSUP
	 */
	public String getNOMAGONLYSUP() {
		return NOMAGONLYSUP;
	}

	/**
	 * @param nOMAGONLYSUP the nOMAGONLYSUP to set
	 */
	public void setNOMAGONLYSUP(String nOMAGONLYSUP) {
		NOMAGONLYSUP = nOMAGONLYSUP;
	}

	/**
	 * @return the cAPCORGNM
	 */
	public String getCAPCORGNM() {
		return CAPCORGNM;
	}

	/**
	 * @param cAPCORGNM the cAPCORGNM to set
	 */
	public void setCAPCORGNM(String cAPCORGNM) {
		CAPCORGNM = cAPCORGNM;
	}

	/**
	 * @return the bankNo
	 */
	public String getBankNo() {
		return bankNo;
	}

	/**
	 * @param bankNo
	 *            the bankNo to set
	 */
	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}

	/**
	 * @return the cardType
	 */
	public String getCardType() {
		return cardType;
	}

	/**
	 * @param cardType
	 *            the cardType to set
	 */
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	/**
	 * Static, so it reports the class constant and is not an instance property.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * @return the mayQuick
	 */
	public String getMayQuick() {
		return mayQuick;
	}

	/**
	 * @param mayQuick
	 *            the mayQuick to set
	 */
	public void setMayQuick(String mayQuick) {
		this.mayQuick = mayQuick;
	}

	/**
	 * @return the mayWg
	 */
	public String getMayWg() {
		return mayWg;
	}

	/**
	 * @param mayWg
	 *            the mayWg to set
	 */
	public void setMayWg(String mayWg) {
		this.mayWg = mayWg;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// kjRecItem is printed through its own toString, so its output is nested here.
		return "QuicklyOneCardRespBean [bankNo=" + bankNo + ", cardType="
				+ cardType + ", mayQuick=" + mayQuick + ", mayWg=" + mayWg
				+ ", NOMAGONLYSUP=" + NOMAGONLYSUP + ", NOMAGONLYUSRSUP="
				+ NOMAGONLYUSRSUP + ", CAPCORGNM=" + CAPCORGNM +", kjRecItem="
				+ kjRecItem + "]";
	}

	/**
	 * @return the kjRecItem
	 */
	public KJRecItem getKjRecItem() {
		return kjRecItem;
	}

	/**
	 * @param kjRecItem the kjRecItem to set
	 */
	public void setKjRecItem(KJRecItem kjRecItem) {
		this.kjRecItem = kjRecItem;
	}
	
}
