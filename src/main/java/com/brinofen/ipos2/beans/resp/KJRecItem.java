package com.brinofen.ipos2.beans.resp;

import java.io.Serializable;

/**
 * 快捷支付银行卡
 */
public class KJRecItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public String ABLAMT;
	public String BANKNAME;
	public String BINDFLAG;
	public String BINDTYPE;
	public String BNKAGRCD;
	public String BNKMBLNO;
	public String BNKNO;
	public String BNKNOLAST;
	public String CRDTYPE;
	public String DKAMTLMT;
	public String DKEFFFLG;
	public String DKSUPFLG;
	public String MCAKTFLAG;
	public String SIGNCVV;
	public String SIGNEXPDT;
	public String SIGNFLG;
	public String SMSTYP;
	private String CAPCORG;
	private String CAPCRDNO;
	private String BNKIDNO;
	private String USRNM;
	private String BankPayType;
	private String CRDCITYTYP;
	private String CRDPROVTYP;
	/** 平台列出的卡可用；只有持卡人与实名不符时置为不可用 */
	private boolean enable = true;

	public String getABLAMT() {
		return ABLAMT;
	}

	public void setABLAMT(String ABLAMT) {
		this.ABLAMT = ABLAMT;
	}

	public String getBANKNAME() {
		return BANKNAME;
	}

	public void setBANKNAME(String BANKNAME) {
		this.BANKNAME = BANKNAME;
	}

	public String getBINDFLAG() {
		return BINDFLAG;
	}

	public void setBINDFLAG(String BINDFLAG) {
		this.BINDFLAG = BINDFLAG;
	}

	public String getBINDTYPE() {
		return BINDTYPE;
	}

	public void setBINDTYPE(String BINDTYPE) {
		this.BINDTYPE = BINDTYPE;
	}

	public String getBNKAGRCD() {
		return BNKAGRCD;
	}

	public void setBNKAGRCD(String BNKAGRCD) {
		this.BNKAGRCD = BNKAGRCD;
	}

	public String getBNKMBLNO() {
		return BNKMBLNO;
	}

	public void setBNKMBLNO(String BNKMBLNO) {
		this.BNKMBLNO = BNKMBLNO;
	}

	public String getBNKNO() {
		return BNKNO;
	}

	public void setBNKNO(String BNKNO) {
		this.BNKNO = BNKNO;
	}

	public String getBNKNOLAST() {
		return BNKNOLAST;
	}

	public void setBNKNOLAST(String BNKNOLAST) {
		this.BNKNOLAST = BNKNOLAST;
	}

	public String getCRDTYPE() {
		return CRDTYPE;
	}

	public void setCRDTYPE(String CRDTYPE) {
		this.CRDTYPE = CRDTYPE;
	}

	public String getDKAMTLMT() {
		return DKAMTLMT;
	}

	public void setDKAMTLMT(String DKAMTLMT) {
		this.DKAMTLMT = DKAMTLMT;
	}

	public String getDKEFFFLG() {
		return DKEFFFLG;
	}

	public void setDKEFFFLG(String DKEFFFLG) {
		this.DKEFFFLG = DKEFFFLG;
	}

	public String getDKSUPFLG() {
		return DKSUPFLG;
	}

	public void setDKSUPFLG(String DKSUPFLG) {
		this.DKSUPFLG = DKSUPFLG;
	}

	public String getMCAKTFLAG() {
		return MCAKTFLAG;
	}

	public void setMCAKTFLAG(String MCAKTFLAG) {
		this.MCAKTFLAG = MCAKTFLAG;
	}

	public String getSIGNCVV() {
		return SIGNCVV;
	}

	public void setSIGNCVV(String SIGNCVV) {
		this.SIGNCVV = SIGNCVV;
	}

	public String getSIGNEXPDT() {
		return SIGNEXPDT;
	}

	public void setSIGNEXPDT(String SIGNEXPDT) {
		this.SIGNEXPDT = SIGNEXPDT;
	}

	public String getSIGNFLG() {
		return SIGNFLG;
	}

	public void setSIGNFLG(String SIGNFLG) {
		this.SIGNFLG = SIGNFLG;
	}

	public String getSMSTYP() {
		return SMSTYP;
	}

	public void setSMSTYP(String SMSTYP) {
		this.SMSTYP = SMSTYP;
	}

	public String getCAPCORG() {
		return CAPCORG;
	}

	public void setCAPCORG(String CAPCORG) {
		this.CAPCORG = CAPCORG;
	}

	public String getCAPCRDNO() {
		return CAPCRDNO;
	}

	public void setCAPCRDNO(String CAPCRDNO) {
		this.CAPCRDNO = CAPCRDNO;
	}

	public String getBNKIDNO() {
		return BNKIDNO;
	}

	public void setBNKIDNO(String BNKIDNO) {
		this.BNKIDNO = BNKIDNO;
	}

	public String getUSRNM() {
		return USRNM;
	}

	public void setUSRNM(String USRNM) {
		this.USRNM = USRNM;
	}

	public String getBankPayType() {
		return BankPayType;
	}

	public void setBankPayType(String BankPayType) {
		this.BankPayType = BankPayType;
	}

	public String getCRDCITYTYP() {
		return CRDCITYTYP;
	}

	public void setCRDCITYTYP(String CRDCITYTYP) {
		this.CRDCITYTYP = CRDCITYTYP;
	}

	public String getCRDPROVTYP() {
		return CRDPROVTYP;
	}

	public void setCRDPROVTYP(String CRDPROVTYP) {
		this.CRDPROVTYP = CRDPROVTYP;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}


}
