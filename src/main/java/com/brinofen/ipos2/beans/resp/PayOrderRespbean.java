package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.beans.Tickets;
import com.brinofen.ipos2.sys.ResponseBean;

import java.util.List;

/**商家下单返回报文
 * 
 */
public class PayOrderRespbean extends ResponseBean {

	/**
	 * 序列化
	 */
	private static final long serialVersionUID = 1492387062520790917L;
	
	//商家订单号
	private String MERCHORDERID;
	//手机号
	private String MBLNO;
	//交易金额
	private String AMOUNT;
	//交易时间
	private String TRADETIME;
    //商户号
	private String MERCHANTID;
	//交易流水号
	private String RPMORDERNO; 
	private String SIGN;
	//商户回调地址
	private String callbackUrl;
	//商户回调数据
	private String callbackData;

	//消费日期
	private String USRPAYDT;
	//消费时间
	private String USRPAYTM;
	//消费日期
	private String usrPayDt;
	//消费时间
	private String usrPayTm;
	//[订单]金额
	private String OrdAmt;
	//可用优惠券id
	private String pwid;
	//可用优惠券面额
	private String drwTolBal;
	//叠加抵用券和代金券优惠
	private String drwFrzBal;
	//接口返回优惠券列表
	private List<Tickets> ticketList;
	private String ORDERID; 
	private String STATUS; 
	private String VERSION; 
	private String TRADECODE; 
	
	/**
	 * @return the mBLNO
	 */
	public String getMBLNO() {
		return MBLNO;
	}
	/**
	 * @param mBLNO the mBLNO to set
	 */
	public void setMBLNO(String mBLNO) {
		MBLNO = mBLNO;
	}
	/**
	 * @return the aMOUNT
	 */
	public String getAMOUNT() {
		// Amounts are held as strings exactly as set; nothing here parses, rounds or checks them.
		return AMOUNT;
	}
	/**
	 * @param aMOUNT the aMOUNT to set
	 */
	public void setAMOUNT(String aMOUNT) {
		AMOUNT = aMOUNT;
	}
	/**
	 * @return the oRDERID
	 */
	public String getORDERID() {
		return ORDERID;
	}
	/**
	 * @param oRDERID the oRDERID to set
	 */
	public void setORDERID(String oRDERID) {
		ORDERID = oRDERID;
	}
	/**
	 * @return the sTATUS
	 */
	public String getSTATUS() {
		return STATUS;
	}
	/**
	 * @param sTATUS the sTATUS to set
	 */
	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}
	/**
	 * @return the vERSION
	 */
	public String getVERSION() {
		return VERSION;
	}
	/**
	 * @param vERSION the vERSION to set
	 */
	public void setVERSION(String vERSION) {
		VERSION = vERSION;
	}
	/**
	 * @return the mERCHANTID
	 */
	public String getMERCHANTID() {
		return MERCHANTID;
	}
	/**
	 * @param mERCHANTID the mERCHANTID to set
	 */
	public void setMERCHANTID(String mERCHANTID) {
		MERCHANTID = mERCHANTID;
	}
	/**
	 * @return the mERCHORDERID
	 */
	public String getMERCHORDERID() {
		return MERCHORDERID;
	}
	/**
	 * @param mERCHORDERID the mERCHORDERID to set
	 */
	public void setMERCHORDERID(String mERCHORDERID) {
		MERCHORDERID = mERCHORDERID;
	}
	/**
	 * @return the tRADETIME
	 */
	public String getTRADETIME() {
		return TRADETIME;
	}
	/**
	 * @param tRADETIME the tRADETIME to set
	 */
	public void setTRADETIME(String tRADETIME) {
		TRADETIME = tRADETIME;
	}
	/**
	 * @return the sIGN
	 */
	public String getSIGN() {
		return SIGN;
	}
	/**
	 * @param sIGN the sIGN to set
	 */
	public void setSIGN(String sIGN) {
		SIGN = sIGN;
	}
	/**
	 * @return the tRADECODE
	 */
	public String getTRADECODE() {
		return TRADECODE;
	}
	/**
	 * @param tRADECODE the tRADECODE to set
	 */
	public void setTRADECODE(String tRADECODE) {
		TRADECODE = tRADECODE;
	}
	/**
	 * @return the rPMORDERNO
	 */
	public String getRPMORDERNO() {
		return RPMORDERNO;
	}
	/**
	 * @param rPMORDERNO the rPMORDERNO to set
	 */
	public void setRPMORDERNO(String rPMORDERNO) {
		RPMORDERNO = rPMORDERNO;
	}
	/**
	 * @return the uSRPAYDT
	 */
	public String getUSRPAYDT() {
		// USRPAYDT and usrPayDt are separate fields with separate accessors. Writing one leaves
		// the other unchanged, so callers must read the one the sender filled.
		return USRPAYDT;
	}
	/**
	 * @param uSRPAYDT the uSRPAYDT to set
	 */
	public void setUSRPAYDT(String uSRPAYDT) {
		USRPAYDT = uSRPAYDT;
	}
	/**
	 * @return the uSRPAYTM
	 */
	public String getUSRPAYTM() {
		return USRPAYTM;
	}
	/**
	 * @param uSRPAYTM the uSRPAYTM to set
	 */
	public void setUSRPAYTM(String uSRPAYTM) {
		USRPAYTM = uSRPAYTM;
	}
	/**
	 * @return the usrPayDt
	 */
	public String getUsrPayDt() {
		return usrPayDt;
	}
	/**
	 * @param usrPayDt the usrPayDt to set
	 */
	public void setUsrPayDt(String usrPayDt) {
		this.usrPayDt = usrPayDt;
	}
	/**
	 * @return the usrPayTm
	 */
	public String getUsrPayTm() {
		return usrPayTm;
	}
	/**
	 * @param usrPayTm the usrPayTm to set
	 */
	public void setUsrPayTm(String usrPayTm) {
		this.usrPayTm = usrPayTm;
	}
	/**
	 * @return the ordAmt
	 */
	public String getOrdAmt() {
		return OrdAmt;
	}
	/**
	 * @param ordAmt the ordAmt to set
	 */
	public void setOrdAmt(String ordAmt) {
		OrdAmt = ordAmt;
	}
	/**
	 * @return the pwid
	 */
	public String getPwid() {
		return pwid;
	}
	/**
	 * @param pwid the pwid to set
	 */
	public void setPwid(String pwid) {
		this.pwid = pwid;
	}
	/**
	 * @return the drwTolBal
	 */
	public String getDrwTolBal() {
		return drwTolBal;
	}
	/**
	 * @param drwTolBal the drwTolBal to set
	 */
	public void setDrwTolBal(String drwTolBal) {
		this.drwTolBal = drwTolBal;
	}
	/**
	 * @return the drwFrzBal
	 */
	public String getDrwFrzBal() {
		return drwFrzBal;
	}
	/**
	 * @param drwFrzBal the drwFrzBal to set
	 */
	public void setDrwFrzBal(String drwFrzBal) {
		this.drwFrzBal = drwFrzBal;
	}
	/**
	 * @return the ticketList
	 */
	public List<Tickets> getTicketList() {
		// Returns the held list itself, not a copy, or null if it was never set.
		return ticketList;
	}
	/**
	 * @param ticketList the ticketList to set
	 */
	public void setTicketList(List<Tickets> ticketList) {
		this.ticketList = ticketList;
	}
	/* 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Only callbackUrl and the coupon fields are printed; MBLNO, SIGN and the order fields
		// never appear in this string.
		return "PayOrderRespbean [callbackUrl="+callbackUrl+", drwFrzBal=" + drwFrzBal + ", drwTolBal="
				+ drwTolBal + ", pwid=" + pwid + ", ticketList=" + ticketList
				+ "]";
	}
	/**
	 * @return the callbackUrl, with "&amp;" unescaped to "&"
	 */
	public String getCallbackUrl() {
		// Calling replace on a null reference would throw NullPointerException, so an unset URL is
		// returned as null.
		if(null!=callbackUrl){
			// Every "&amp;" becomes "&", e.g. "a?x=1&amp;y=2" gives "a?x=1&y=2". This is a single
			// pass, so "&amp;amp;" comes out as "&amp;". The field keeps the escaped text, and
			// toString shows that escaped form.
			return callbackUrl.replace("&amp;", "&");
		}
		
		return callbackUrl;
	}
	/**
	 * @param callbackUrl the callbackUrl to set
	 */
	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}
	/**
	 * @return the callbackData
	 */
	public String getCallbackData() {
		return callbackData;
	}
	/**
	 * @param callbackData the callbackData to set
	 */
	public void setCallbackData(String callbackData) {
		this.callbackData = callbackData;
	}

}
