/*
 * Holds the fields of a payment order and builds from them the plain string that gets signed.
 * getSignStr joins 31 of the fields in a fixed order with no separators, and getNotNullStr turns
 * each null into empty text. sign, orderSessionId and merName are left out, so setting sign never
 * changes what getSignStr returns. Several fields start with default values, and those defaults
 * appear in the string even when no setter is called. The other members are plain accessors, and
 * toString lists every field.
 */
package com.brinofen.ipos2.beans;

import java.io.Serializable;

/**
 * 支付下单跳转返回信息Vo对象
 */
public class OrderBean implements Serializable {

	/**
	 * Keeping this fixed stops Java serialization from computing a new version identifier each
	 * time the class changes, so streams written before a field change can still be read.
	 */
	private static final long serialVersionUID = 1L;

	/** 商户编号 */
	private String partner;

	/** 签名 */
	private String sign;

	/** 优惠券标识 */
	private String couponsFlag = "00";

	/** 商户公钥 */
	private String mercPubKey;

	/** 用户信息 */
	private String userToken;

	/** 扩展2 */
	private String rsvfld2="Rs2";

	/** 扩展1 */
	private String rsvfld1="Rs1";

	/** 商品个数 */
	private String proNum;

	/** 商品名称摘要 */
	private String proName;

	/** 商品编号 */
	private String proId;

	/** 商品描述摘要 */
	private String proDesc;

	/** 到期期限 */
	private String period = "24";

	/** 到期期限单位 */
	private String periodUnit = "00";

	/** 订单有效期 */
	private String acDate;

	/** 请求日期 */
	private String orderDate;

	/** 币种 */
	private String ccy = "00";

	/** 订单金额 */
	private String txnAmt;

	/** 接口版本号 */
	private String itfVer = "2.0.0";

	/** 接口类型 */
	private String type = "CASDirectPayConfirm";

	/** 签名类型 */
	private String signType = "MD5";

	/** 请求标识码 */
	private String requestId;

	/** 字符编码 */
	private String character = "00";

	/** 通知返回地址 */
	private String notifyUrl;

	/**
	 * mercOrderNo and orderType feed getSignStr, while orderSessionId and merName do not, so
	 * changing the latter two leaves the sign string unchanged.
	 */
	private String mercOrderNo;
	private String orderSessionId;
	private String orderType;
	private String merName; //商户名称
	private String cmpayOrderId; //支付平台订单号


	/**
	 * Defaults to "0", which getSignStr appends even when setVersionType is never called.
	 */
	private  String versionType="0";
	private String payType; //借记卡还是贷记卡
	private String bnkno; //银行卡
	private String agrno; //协议id
	private String bnknm; //银行名称
	private String capcrdtyp;

	/**
	 * Appends the fields one after another with no separator, so the order of the append calls
	 * defines the output, and moving or adding a field changes the string for the same data. With
	 * only partner set to "P1" and everything else at its default or null, the result is
	 * "00P1MD5CASDirectPayConfirm2.0.0002400Rs1Rs2000". Here the defaults character, signType,
	 * type, itfVer, ccy, period, periodUnit, rsvfld1, rsvfld2, couponsFlag and versionType add
	 * text, and each null field adds nothing.
	 */
	public String getSignStr(){
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(getNotNullStr(character))
				.append(getNotNullStr(notifyUrl))
				.append(getNotNullStr(partner))
				.append(getNotNullStr(requestId))
				.append(getNotNullStr(signType))
				.append(getNotNullStr(type))
				.append(getNotNullStr(itfVer))
				.append(getNotNullStr(txnAmt))
				.append(getNotNullStr(ccy))
				.append(getNotNullStr(orderDate))
				.append(getNotNullStr(mercOrderNo))
				.append(getNotNullStr(orderType))
				.append(getNotNullStr(acDate))
				.append(getNotNullStr(period))
				.append(getNotNullStr(periodUnit))
				.append(getNotNullStr(proDesc))
				.append(getNotNullStr(proId))
				.append(getNotNullStr(proName))
				.append(getNotNullStr(proNum))
				.append(getNotNullStr(rsvfld1))
				.append(getNotNullStr(rsvfld2))
				.append(getNotNullStr(userToken))
				.append(getNotNullStr(couponsFlag))
				.append(getNotNullStr(mercPubKey))
				.append(getNotNullStr(cmpayOrderId))
				.append(getNotNullStr(versionType))
				.append(getNotNullStr(payType))
				.append(getNotNullStr(bnkno))
				.append(getNotNullStr(bnknm))
				.append(getNotNullStr(agrno))
				.append(getNotNullStr(capcrdtyp));
		return stringBuffer.toString();
	}
	public String getVersionType() {
		return versionType;
	}

	/**
	 * Setting null here makes getSignStr append nothing for this field rather than the text
	 * "null".
	 */
	public void setVersionType(String versionType) {
		this.versionType = versionType;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getBnkno() {
		return bnkno;
	}

	public void setBnkno(String bnkno) {
		this.bnkno = bnkno;
	}

	public String getAgrno() {
		return agrno;
	}

	public void setAgrno(String agrno) {
		this.agrno = agrno;
	}

	public String getCapcrdtyp() {
		return capcrdtyp;
	}

	public void setCapcrdtyp(String capcrdtyp) {
		this.capcrdtyp = capcrdtyp;
	}

	/**
	 * Maps null to the empty string and returns any other value unchanged, including an empty one.
	 * getSignStr relies on this so that a missing field adds no characters.
	 */
	public String getNotNullStr(String str) {
		return str == null ? "" : str;
	}
	
	public String getMercPubKey() {
		return mercPubKey;
	}

	public void setMercPubKey(String mercPubKey) {
		this.mercPubKey = mercPubKey;
	}

	public String getCouponsFlag() {
		return couponsFlag;
	}

	public void setCouponsFlag(String couponsFlag) {
		this.couponsFlag = couponsFlag;
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public String getRsvfld2() {
		return rsvfld2;
	}

	public void setRsvfld2(String rsvfld2) {
		this.rsvfld2 = rsvfld2;
	}

	public String getRsvfld1() {
		return rsvfld1;
	}

	public void setRsvfld1(String rsvfld1) {
		this.rsvfld1 = rsvfld1;
	}

	public String getProNum() {
		return proNum;
	}

	public void setProNum(String proNum) {
		this.proNum = proNum;
	}

	public String getProName() {
		return proName;
	}

	public void setProName(String proName) {
		this.proName = proName;
	}

	public String getProId() {
		return proId;
	}

	public void setProId(String proId) {
		this.proId = proId;
	}

	public String getProDesc() {
		return proDesc;
	}

	public void setProDesc(String proDesc) {
		this.proDesc = proDesc;
	}

	public String getPeriod() {
		return period;
	}

	/**
	 * period and periodUnit default to "24" and "00" and sit next to each other in getSignStr, so
	 * overriding either one changes the sign string.
	 */
	public void setPeriod(String period) {
		this.period = period;
	}

	public String getPeriodUnit() {
		return periodUnit;
	}

	public void setPeriodUnit(String periodUnit) {
		this.periodUnit = periodUnit;
	}

	public String getAcDate() {
		return acDate;
	}

	public void setAcDate(String acDate) {
		this.acDate = acDate;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public String getCcy() {
		return ccy;
	}

	public void setCcy(String ccy) {
		this.ccy = ccy;
	}

	public String getTxnAmt() {
		return txnAmt;
	}

	/**
	 * Stored as given, with no parsing or format check; getSignStr appends exactly this text.
	 */
	public void setTxnAmt(String txnAmt) {
		this.txnAmt = txnAmt;
	}

	public String getItfVer() {
		return itfVer;
	}

	public void setItfVer(String itfVer) {
		this.itfVer = itfVer;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSignType() {
		return signType;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public String getCharacter() {
		return character;
	}

	public void setCharacter(String character) {
		this.character = character;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public String getPartner() {
		return partner;
	}

	public void setPartner(String partner) {
		this.partner = partner;
	}

	public String getSign() {
		return sign;
	}

	/**
	 * sign is not among the fields getSignStr reads, so storing the signature here after computing
	 * it does not alter the string that was signed.
	 */
	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getOrderSessionId() {
		return orderSessionId;
	}

	public void setOrderSessionId(String orderSessionId) {
		this.orderSessionId = orderSessionId;
	}



	public String getMerName() {
		return merName;
	}

	public void setMerName(String merName) {
		this.merName = merName;
	}

	public String getCmpayOrderId() {
		return cmpayOrderId;
	}

	public void setCmpayOrderId(String cmpayOrderId) {
		this.cmpayOrderId = cmpayOrderId;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getMercOrderNo() {
		return mercOrderNo;
	}

	public void setMercOrderNo(String mercOrderNo) {
		this.mercOrderNo = mercOrderNo;
	}

	/**
	 * Unlike getSignStr, this labels each value, prints null fields as "null", and includes sign,
	 * orderSessionId and merName, so its text never equals the signed string.
	 */
	@Override
	public String toString() {
		return "OrderBean [sign=" + sign + ", mercPubKey=" + mercPubKey
				+ ", couponsFlag=" + couponsFlag + ", userToken=" + userToken
				+ ", rsvfld2=" + rsvfld2 + ", rsvfld1=" + rsvfld1 + ", proNum="
				+ proNum + ", proName=" + proName + ", proId=" + proId
				+ ", proDesc=" + proDesc + ", period=" + period
				+ ", periodUnit=" + periodUnit + ", acDate=" + acDate
				+ ", mercOrderNo=" + mercOrderNo + ", orderType=" + orderType
				+ ", orderDate=" + orderDate + ", ccy=" + ccy + ", txnAmt="
				+ txnAmt + ", itfVer=" + itfVer + ", type=" + type
				+ ", signType=" + signType + ", requestId=" + requestId
				+ ", character=" + character + ", notifyUrl=" + notifyUrl
				+ ", partner=" + partner + ", orderSessionId=" + orderSessionId
				+ ", merName=" + merName
				+ ", cmpayOrderId=" + cmpayOrderId + ", versionType="+versionType+", payType="+
				payType+", bnknm="+bnknm+", bnkno="+bnkno+", agrno="+agrno+", capcrdtyp="+capcrdtyp+"]";
	}

	/**
	 * getSignStr appends bnknm after bnkno and before agrno, which is not the order in which the
	 * fields are declared.
	 */
	public String getBnknm() {
		return bnknm;
	}

	public void setBnknm(String bnknm) {
		this.bnknm = bnknm;
	}
}
