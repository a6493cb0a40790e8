package com.brinofen.ipos2.beans.req;

import com.brinofen.ipos2.beans.resp.GetMsgCodeForKJResp;
import com.brinofen.ipos2.sys.RequestBean;
import com.brinofen.ipos2.sys.TextMessageParser;

/**
 * 快捷支付大额下发短信验证码（801582）
 */
public class GetLargeAmtMsgCodeForKJReq extends RequestBean {

	private static final long serialVersionUID = 1L;

	public GetLargeAmtMsgCodeForKJReq(String amt, String bnkNo, String bindType, String smsFlag, String cardNo, String cvv2, String expDate, String crdType, String name, String idNo, String smsTyp, String agrCd, String bnkMblNo, String prov, String city, String lrgFlag) {
		super("801582");
		put("AMT", amt);
		put("BNKNO", bnkNo);
		put("BINDTYPE", bindType);
		put("SMSFLAG", smsFlag);
		put("CARDNO", cardNo);
		put("CVV2", cvv2);
		put("EXPDATE", expDate);
		put("CRDTYPE", crdType);
		put("NAME", name);
		put("IDNO", idNo);
		put("SMSTYP", smsTyp);
		put("AGRCD", agrCd);
		put("BNKMBLNO", bnkMblNo);
		put("PROV", prov);
		put("CITY", city);
		put("LRGFLAG", lrgFlag);
	}

	@Override
	public TextMessageParser getParser() {
		return new TextMessageParser(GetMsgCodeForKJResp.class);
	}


}
