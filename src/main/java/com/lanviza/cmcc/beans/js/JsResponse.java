/*
 * Flat mutable record of device, user, session, business and display values, each kept in its own
 * field and exposed through a matching getter and setter that store and return it unchanged. No
 * method reads or changes any field other than its own, so fields can be set in any order and none
 * is computed from another. Most fields are String; CODE and ISSHOWDIALOG are int, and ISLOGIN,
 * ISDOWN and ISLATEST are boolean.
 */
package com.lanviza.cmcc.beans.js;

import java.io.Serializable;

/**
 * Has no serialVersionUID, so the runtime computes one from the declared fields; adding, removing
 * or retyping any field makes instances serialized before the change unreadable.
 */
public class JsResponse implements Serializable
{

	/**
	 * IMEI, IMSI and CELLNUM have no initializer but, as object fields, still start null like the
	 * fields assigned null explicitly.
	 */
	private String IMEI;
	private String IMSI;
	private String CELLNUM;
	private String BUSINESSNAME = null;
	/**
	 * Primitive int, so it reads 0 until setCODE is called and can never be null; a caller cannot
	 * tell an unset code from a code of 0.
	 */
	private int CODE;
	private String OSTYPE = null;
	private String RESULT = null;
	private String APPVERSIONCODE = null;
	private String RESLOUTION = null;
	private String SYSVERSION = null;	
	private String USERPHONENUM = null;
	private String USERLOGINSTATE = null;
	private String TOKEN = null;
	private String FLAG = null;
	private String CLICK = null;
	/**
	 * Primitive boolean with no initializer, so it starts false, the same value ISDOWN and
	 * ISLATEST are given explicitly.
	 */
	private boolean ISLOGIN;
	private String NAME = null;
	private String NETSTATUS = null;
	private String CID = null;
	private String EN = null;
	private String SN = null;
	private String SP = null;
	private String ST = null;
	private String SV = null;
	/**
	 * The only lower-case field; getTels and setTels give the JavaBeans property name tels, while
	 * the upper-case names keep their case because Introspector leaves a name whose first two
	 * letters are capitals unchanged, so getIMEI gives IMEI.
	 */
	private String tels = null;
	private String CURTIME = null;
	private String PROVINCE = null;
	private String CITY = null;
	private String USERBRAND = null;
	/**
	 * STARTDATE, ENDDATE and MARKID are plain strings; nothing here parses or checks their format,
	 * so any text is accepted.
	 */
	private String STARTDATE;
	private String ENDDATE;
	private String MARKID;
	private String VERSION = null;
	private String CHANNEL = null;
	private String CARDNUMBER = null;
	private String QRSTRING = null;
	private String LEFTTEXT = null;
	private String RIGHTTEXT = null;
	private String MESSAGE = null;
	private String PHONENUMBER = null;
	private String CONTENT = null;
	private String BUSCODE = null;
	private String PROCODE = null;
	private String PROID = null;
	private String URL = null;
	private String TYPE = null;
	private String SESSIONID = null;
	private String TITLE = null;
	private String IMAGE = null;
	/**
	 * ISDOWN and ISLATEST are set to false explicitly, matching the primitive default, so a fresh
	 * instance reports both as false.
	 */
	private boolean ISDOWN = false;;
	private boolean ISLATEST = false;;
	/**
	 * An int rather than a boolean, starting at 0; any int value is stored as given, so callers
	 * compare it as a number.
	 */
	private int ISSHOWDIALOG = 0;
	private String QRCODEURL = null;
	/**
	 * ISNEWUSER, FIRSTDATE and CURRENTTIME are separate from CURTIME; each has its own accessors
	 * and no method copies one into another.
	 */
	private String ISNEWUSER;
	private String FIRSTDATE;
	private String CURRENTTIME;

	/**
	 * Returns the stored reference as is, null until setIMEI has been called.
	 */
	public String getIMEI()
	{
		return IMEI;
	}

	public void setIMEI(String IMEI)
	{
		this.IMEI = IMEI;
	}

	public String getIMSI()
	{
		return IMSI;
	}

	public void setIMSI(String IMSI)
	{
		this.IMSI = IMSI;
	}

	public String getCELLNUM()
	{
		return CELLNUM;
	}

	public void setCELLNUM(String CELLNUM)
	{
		this.CELLNUM = CELLNUM;
	}

	public String getMARKID()
	{
		return MARKID;
	}

	public void setMARKID(String MARKID)
	{
		this.MARKID = MARKID;
	}

	public String getSTARTDATE()
	{
		return STARTDATE;
	}

	public void setSTARTDATE(String STARTDATE)
	{
		this.STARTDATE = STARTDATE;
	}

	public String getENDDATE()
	{
		return ENDDATE;
	}

	public void setENDDATE(String ENDDATE)
	{
		this.ENDDATE = ENDDATE;
	}

	public int getCODE()
	{
		return CODE;
	}

	public void setCODE(int CODE)
	{
		this.CODE = CODE;
	}

	public String getBUSINESSNAME()
	{
		return BUSINESSNAME;
	}

	public void setBUSINESSNAME(String BUSINESSNAME)
	{
		this.BUSINESSNAME = BUSINESSNAME;
	}

	public String getOSTYPE()
	{
		return OSTYPE;
	}

	public void setOSTYPE(String OSTYPE)
	{
		this.OSTYPE = OSTYPE;
	}

	public String getRESULT()
	{
		return RESULT;
	}

	public void setRESULT(String RESULT)
	{
		this.RESULT = RESULT;
	}

	public String getAPPVERSIONCODE()
	{
		return APPVERSIONCODE;
	}

	public void setAPPVERSIONCODE(String APPVERSIONCODE)
	{
		this.APPVERSIONCODE = APPVERSIONCODE;
	}

	public String getRESLOUTION()
	{
		return RESLOUTION;
	}

	public void setRESLOUTION(String RESLOUTION)
	{
		this.RESLOUTION = RESLOUTION;
	}

	public String getSYSVERSION()
	{
		return SYSVERSION;
	}

	public void setSYSVERSION(String SYSVERSION)
	{
		this.SYSVERSION = SYSVERSION;
	}

	public String getUSERPHONENUM()
	{
		return USERPHONENUM;
	}

	public void setUSERPHONENUM(String USERPHONENUM)
	{
		this.USERPHONENUM = USERPHONENUM;
	}

	public String getUSERLOGINSTATE()
	{
		return USERLOGINSTATE;
	}

	public void setUSERLOGINSTATE(String USERLOGINSTATE)
	{
		this.USERLOGINSTATE = USERLOGINSTATE;
	}

	public String getTOKEN()
	{
		return TOKEN;
	}

	public void setTOKEN(String TOKEN)
	{
		this.TOKEN = TOKEN;
	}

	public String getFLAG()
	{
		return FLAG;
	}

	public void setFLAG(String FLAG)
	{
		this.FLAG = FLAG;
	}

	public String getCLICK()
	{
		return CLICK;
	}

	public void setCLICK(String CLICK)
	{
		this.CLICK = CLICK;
	}

	/**
	 * Uses the get prefix rather than is; JavaBeans introspection accepts get for boolean
	 * properties, so the property is still named ISLOGIN.
	 */
	public boolean getISLOGIN()
	{
		return ISLOGIN;
	}

	public void setISLOGIN(boolean ISLOGIN)
	{
		this.ISLOGIN = ISLOGIN;
	}

	public String getNAME()
	{
		return NAME;
	}

	public void setNAME(String NAME)
	{
		this.NAME = NAME;
	}

	public String getNETSTATUS()
	{
		return NETSTATUS;
	}

	public void setNETSTATUS(String NETSTATUS)
	{
		this.NETSTATUS = NETSTATUS;
	}

	public String getCID()
	{
		return CID;
	}

	public void setCID(String CID)
	{
		this.CID = CID;
	}

	public String getEN()
	{
		return EN;
	}

	public void setEN(String EN)
	{
		this.EN = EN;
	}

	public String getSN()
	{
		return SN;
	}

	public void setSN(String SN)
	{
		this.SN = SN;
	}

	public String getSP()
	{
		return SP;
	}

	public void setSP(String SP)
	{
		this.SP = SP;
	}

	public String getST()
	{
		return ST;
	}

	public void setST(String ST)
	{
		this.ST = ST;
	}

	public String getSV()
	{
		return SV;
	}

	public void setSV(String SV)
	{
		this.SV = SV;
	}

	public String getTels()
	{
		return tels;
	}

	public void setTels(String tels)
	{
		this.tels = tels;
	}

	public String getCURTIME()
	{
		return CURTIME;
	}

	/**
	 * Stores the text as given; nothing here formats or parses a time value.
	 */
	public void setCURTIME(String CURTIME)
	{
		this.CURTIME = CURTIME;
	}

	public String getPROVINCE()
	{
		return PROVINCE;
	}

	public void setPROVINCE(String PROVINCE)
	{
		this.PROVINCE = PROVINCE;
	}

	public String getCITY()
	{
		return CITY;
	}

	public void setCITY(String CITY)
	{
		this.CITY = CITY;
	}

	public String getUSERBRAND()
	{
		return USERBRAND;
	}

	public void setUSERBRAND(String USERBRAND)
	{
		this.USERBRAND = USERBRAND;
	}

	public String getVERSION()
	{
		return VERSION;
	}

	public void setVERSION(String VERSION)
	{
		this.VERSION = VERSION;
	}

	public String getCHANNEL()
	{
		return CHANNEL;
	}

	public void setCHANNEL(String CHANNEL)
	{
		this.CHANNEL = CHANNEL;
	}

	public String getCARDNUMBER()
	{
		return CARDNUMBER;
	}

	public void setCARDNUMBER(String CARDNUMBER)
	{
		this.CARDNUMBER = CARDNUMBER;
	}

	public String getQRSTRING()
	{
		return QRSTRING;
	}

	public void setQRSTRING(String QRSTRING)
	{
		this.QRSTRING = QRSTRING;
	}

	public String getLEFTTEXT()
	{
		return LEFTTEXT;
	}

	public void setLEFTTEXT(String LEFTTEXT)
	{
		this.LEFTTEXT = LEFTTEXT;
	}

	public String getRIGHTTEXT()
	{
		return RIGHTTEXT;
	}

	public void setRIGHTTEXT(String RIGHTTEXT)
	{
		this.RIGHTTEXT = RIGHTTEXT;
	}

	public String getMESSAGE()
	{
		return MESSAGE;
	}

	public void setMESSAGE(String MESSAGE)
	{
		this.MESSAGE = MESSAGE;
	}

	public String getPHONENUMBER()
	{
		return PHONENUMBER;
	}

	public void setPHONENUMBER(String PHONENUMBER)
	{
		this.PHONENUMBER = PHONENUMBER;
	}

	public String getCONTENT()
	{
		return CONTENT;
	}

	public void setCONTENT(String CONTENT)
	{
		this.CONTENT = CONTENT;
	}

	public String getBUSCODE()
	{
		return BUSCODE;
	}

	public void setBUSCODE(String BUSCODE)
	{
		this.BUSCODE = BUSCODE;
	}

	public String getPROCODE()
	{
		return PROCODE;
	}

	public void setPROCODE(String PROCODE)
	{
		this.PROCODE = PROCODE;
	}

	public String getPROID()
	{
		return PROID;
	}

	public void setPROID(String PROID)
	{
		this.PROID = PROID;
	}

	public String getURL()
	{
		return URL;
	}

	/**
	 * Stores the string without checking that it is a well-formed URL.
	 */
	public void setURL(String URL)
	{
		this.URL = URL;
	}

	public String getTYPE()
	{
		return TYPE;
	}

	public void setTYPE(String TYPE)
	{
		this.TYPE = TYPE;
	}

	public String getSESSIONID()
	{
		return SESSIONID;
	}

	public void setSESSIONID(String SESSIONID)
	{
		this.SESSIONID = SESSIONID;
	}

	public String getTITLE()
	{
		return TITLE;
	}

	public void setTITLE(String TITLE)
	{
		this.TITLE = TITLE;
	}

	public String getIMAGE()
	{
		return IMAGE;
	}

	public void setIMAGE(String IMAGE)
	{
		this.IMAGE = IMAGE;
	}

	public boolean getISDOWN()
	{
		return ISDOWN;
	}

	public void setISDOWN(boolean ISDOWN)
	{
		this.ISDOWN = ISDOWN;
	}

	public boolean getISLATEST()
	{
		return ISLATEST;
	}

	public void setISLATEST(boolean ISLATEST)
	{
		this.ISLATEST = ISLATEST;
	}

	/**
	 * Returns the raw int with no mapping to true or false, 0 when never set.
	 */
	public int getISSHOWDIALOG()
	{
		return ISSHOWDIALOG;
	}

	public void setISSHOWDIALOG(int ISSHOWDIALOG)
	{
		this.ISSHOWDIALOG = ISSHOWDIALOG;
	}

	public String getQRCODEURL()
	{
		return QRCODEURL;
	}

	/**
	 * Stores the QR code link apart from QRSTRING; setting one never updates the other.
	 */
	public void setQRCODEURL(String QRCODEURL)
	{
		this.QRCODEURL = QRCODEURL;
	}

	public String getISNEWUSER() {
		return ISNEWUSER;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, so the assignment
	 * needs no this prefix; renaming the parameter to ISNEWUSER would assign the parameter to
	 * itself and leave the field unchanged.
	 */
	public void setISNEWUSER(String iSNEWUSER) {
		ISNEWUSER = iSNEWUSER;
	}

	public String getFIRSTDATE() {
		return FIRSTDATE;
	}

	/**
	 * Same pattern as setISNEWUSER: the lower-case first letter of fIRSTDATE keeps the parameter
	 * distinct from the field it writes.
	 */
	public void setFIRSTDATE(String fIRSTDATE) {
		FIRSTDATE = fIRSTDATE;
	}

	public String getCURRENTTIME() {
		return CURRENTTIME;
	}

	/**
	 * Writes CURRENTTIME directly; it is unrelated to CURTIME, which only setCURTIME changes.
	 */
	public void setCURRENTTIME(String cURRENTTIME) {
		CURRENTTIME = cURRENTTIME;
	}

}
