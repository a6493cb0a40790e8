package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.sys.RequestBean;

/**
 * 重置支付密码（801208），新密码以 newPayKey 加密发送
 */
public class ResetPayPswReq extends RequestBean {

	private static final long serialVersionUID = 1L;

	private String newPayPswd;
	private String newPayKey;

	public ResetPayPswReq() {
		super("801208");
	}

	public void setMobileNo(String mobileNo) {
		put("MOBILENO", mobileNo);
	}

	public void setMdftyp(String mdftyp) {
		put("MDFTYP", mdftyp);
	}

	public void setQues1(String ques1) {
		put("QUES1", ques1);
	}

	public void setAns1(String ans1) {
		put("ANS1", ans1);
	}

	public void setSecmbl(String secmbl) {
		put("SECMBL", secmbl);
	}

	public void setChkno(String chkno) {
		put("CHKNO", chkno);
	}

	public void setMblchkno(String mblchkno) {
		put("MBLCHKNO", mblchkno);
	}

	public void setIdNo(String idNo) {
		put("IDNO", idNo);
	}

	public void setCardNo(String cardNo) {
		put("CARDNO", cardNo);
	}

	public void setNewPayPswd(String newPayPswd) {
		this.newPayPswd = newPayPswd;
	}

	public void setNewPayKey(String newPayKey) {
		this.newPayKey = newPayKey;
	}

	@Override
	public String toXml() {
		put("NEWPAYKEY", newPayKey);
		put("NEWPAYPSWD", IPOSApplication.BRINOFEN_RSA.encryptPayPwd(newPayPswd, newPayKey)[0]);
		return super.toXml();
	}
}
