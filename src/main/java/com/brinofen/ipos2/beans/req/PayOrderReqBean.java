package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.beans.resp.PayOrderRespbean;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;
import com.brinofen.ipos2.util.TextUtils;

/**
 * 支付（801500）：账户、电子券金额与快捷卡信息；在界面间传递，发送时写入报文
 */
public class PayOrderReqBean extends RequestBean {

	private static final long serialVersionUID = 1L;

	// 快捷卡信息
	public String KJBankArgCode;
	public String KJBankCardNo;
	public String KJBindType;
	public String KJCVV2;
	public String KJCardExpDate;
	public String KJCardType;
	public String KJCheckCode;
	public String KJSMSJrnNo;
	public String KJSMSType;
	public String KJSignFlag;
	public String bnkMblNo;
	public String idNo;
	public String username;

	private long moneyUseAccount;
	private long moneyUseTickets;
	private String crdCity;
	private String crdProv;

	public PayOrderReqBean() {
		super("801500");
	}

	public void setACCNYAMT(String ACCNYAMT) {
		put("ACCNYAMT", ACCNYAMT);
	}

	public void setFUNDAMT(String FUNDAMT) {
		put("FUNDAMT", FUNDAMT);
	}

	public void setSPLAMT(String SPLAMT) {
		put("SPLAMT", SPLAMT);
	}

	public void setBNKCRDNO(String BNKCRDNO) {
		put("BNKCRDNO", BNKCRDNO);
	}

	public void setBankNo(String bankNo) {
		put("BANKNO", bankNo);
	}

	public void setLrgPayFlg(String lrgPayFlg) {
		put("LRGPAYFLG", lrgPayFlg);
	}

	public void setPAYCAPMOD(String PAYCAPMOD) {
		put("PAYCAPMOD", PAYCAPMOD);
	}

	public void setSupType(String supType) {
		put("SUPTYPE", supType);
	}

	public void setPayPwd(String payPwd) {
		put("PAYPWD", IPOSApplication.encryptPayPwd(payPwd)[0]);
	}

	public long getMoneyUseAccount() {
		return moneyUseAccount;
	}

	public void setMoneyUseAccount(long moneyUseAccount) {
		this.moneyUseAccount = moneyUseAccount;
	}

	public long getMoneyUseTickets() {
		return moneyUseTickets;
	}

	public void setMoneyUseTickets(long moneyUseTickets) {
		this.moneyUseTickets = moneyUseTickets;
	}

	public String getCrdCity() {
		return crdCity;
	}

	public void setCrdCity(String crdCity) {
		this.crdCity = crdCity;
		put("CRDCITY", crdCity);
	}

	public String getCrdProv() {
		return crdProv;
	}

	public void setCrdProv(String crdProv) {
		this.crdProv = crdProv;
		put("CRDPROV", crdProv);
	}

	@Override
	public String toXml() {
		put("ORDNO", IPOSApplication.STORE_BEAN.orderBean.getCmpayOrderId());
		put("BNKAGRCD", KJBankArgCode);
		put("CARDNO", KJBankCardNo);
		put("BINDTYPE", KJBindType);
		put("CVV2", KJCVV2);
		put("EXPDATE", KJCardExpDate);
		put("CRDTYPE", KJCardType);
		put("CHKNO", KJCheckCode);
		put("SMSJRNNO", KJSMSJrnNo);
		put("SMSTYP", KJSMSType);
		put("SIGNFLG", KJSignFlag);
		put("BNKMBLNO", bnkMblNo);
		put("IDNO", idNo);
		put("USRNM", username);
		put("COUPONAMT", TextUtils.getMoneyAsStr(moneyUseTickets));
		return super.toXml();
	}

	@Override
	public TextMessageParser getParser() {
		return new TextMessageParser(PayOrderRespbean.class);
	}
}
