package com.brinofen.ipos2.beans.resp;

import com.brinofen.ipos2.beans.Tickets;
import com.brinofen.ipos2.sys.ResponseBean;
import java.util.ArrayList;
import java.util.List;

/**
 * 静默登录应答：用户、订单、余额、电子券与已绑定的银行卡
 */
public class LoginRespBean extends ResponseBean {

	private static final long serialVersionUID = 1L;

	private String sessionId;
	private String ordNo;
	private String ordAmt;
	private String ordDt;
	private String usrCnm;
	private String isBind;
	private String payWay;
	private String couponsFlag;
	private String bonCountLimit;
	private String useOrderRat;
	private String stlBal;
	private String drwTolBal;
	private String wtMblno;
	private String mblNo;
	private String regFlag;
	private String payPswdSts;
	private String realFlag;
	private String idNo;
	private String usernpFlg;
	private String acAblAmt;
	private String sHFlag;
	private ArrayList<Tickets> ticketList;
	private List<KJRecItem> ktRecItems;
	private List<YLBankBean> YLCBankBeans;

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getOrdNo() {
		return ordNo;
	}

	public void setOrdNo(String ordNo) {
		this.ordNo = ordNo;
	}

	public String getOrdAmt() {
		return ordAmt;
	}

	public void setOrdAmt(String ordAmt) {
		this.ordAmt = ordAmt;
	}

	public String getOrdDt() {
		return ordDt;
	}

	public void setOrdDt(String ordDt) {
		this.ordDt = ordDt;
	}

	public String getUsrCnm() {
		return usrCnm;
	}

	public void setUsrCnm(String usrCnm) {
		this.usrCnm = usrCnm;
	}

	public String getIsBind() {
		return isBind;
	}

	public void setIsBind(String isBind) {
		this.isBind = isBind;
	}

	public String getPayWay() {
		return payWay;
	}

	public void setPayWay(String payWay) {
		this.payWay = payWay;
	}

	public String getCouponsFlag() {
		return couponsFlag;
	}

	public void setCouponsFlag(String couponsFlag) {
		this.couponsFlag = couponsFlag;
	}

	public String getBonCountLimit() {
		return bonCountLimit;
	}

	public void setBonCountLimit(String bonCountLimit) {
		this.bonCountLimit = bonCountLimit;
	}

	public String getUseOrderRat() {
		return useOrderRat;
	}

	public void setUseOrderRat(String useOrderRat) {
		this.useOrderRat = useOrderRat;
	}

	public String getStlBal() {
		return stlBal;
	}

	public void setStlBal(String stlBal) {
		this.stlBal = stlBal;
	}

	public String getDrwTolBal() {
		return drwTolBal;
	}

	public void setDrwTolBal(String drwTolBal) {
		this.drwTolBal = drwTolBal;
	}

	public String getWtMblno() {
		return wtMblno;
	}

	public void setWtMblno(String wtMblno) {
		this.wtMblno = wtMblno;
	}

	public String getMblNo() {
		return mblNo;
	}

	public void setMblNo(String mblNo) {
		this.mblNo = mblNo;
	}

	public String getRegFlag() {
		return regFlag;
	}

	public void setRegFlag(String regFlag) {
		this.regFlag = regFlag;
	}

	public String getPayPswdSts() {
		return payPswdSts;
	}

	public void setPayPswdSts(String payPswdSts) {
		this.payPswdSts = payPswdSts;
	}

	public String getRealFlag() {
		return realFlag;
	}

	public void setRealFlag(String realFlag) {
		this.realFlag = realFlag;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getUsernpFlg() {
		return usernpFlg;
	}

	public void setUsernpFlg(String usernpFlg) {
		this.usernpFlg = usernpFlg;
	}

	public String getAcAblAmt() {
		return acAblAmt;
	}

	public void setAcAblAmt(String acAblAmt) {
		this.acAblAmt = acAblAmt;
	}

	public String getSHFlag() {
		return sHFlag;
	}

	public void setSHFlag(String sHFlag) {
		this.sHFlag = sHFlag;
	}

	public ArrayList<Tickets> getTicketList() {
		return ticketList;
	}

	public void setTicketList(ArrayList<Tickets> ticketList) {
		this.ticketList = ticketList;
	}

	public List<KJRecItem> getKtRecItems() {
		return ktRecItems;
	}

	public void setKtRecItems(List<KJRecItem> ktRecItems) {
		this.ktRecItems = ktRecItems;
	}

	public List<YLBankBean> getYLCBankBeans() {
		return YLCBankBeans;
	}

	public void setYLCBankBeans(List<YLBankBean> YLCBankBeans) {
		this.YLCBankBeans = YLCBankBeans;
	}

	/** 是否注册用户 */
	public boolean isReg() {
		return "1".equals(regFlag);
	}

	/** 电子券是否全部可用 */
	public boolean issHFlag() {
		return "1".equals(sHFlag);
	}

}
