/*
 * Mutable serializable holder for the common envelope of a client request. It has ten string
 * fields covering the client type, key, cache id, timestamp, serial number, client software and
 * version details and province code, plus a request body typed as Object. Every field starts null
 * and is read and written only through its plain getter and setter, with no validation or
 * defaulting.
 */
package com.lanviza.cmcc.beans;

import java.io.Serializable;

/**
 * 请求对象bean
 */
public class RequestBean implements Serializable {

	/**
	 * 请求端类型
	 */
	private String ctid;

	/**
	 * 授权key
	 */
	private String ak;

	/**
	 * 缓存Id(用户Id)
	 */
	private String cid;

	/**
	 * 加密流水类型
	 */
	private String en;

	/**
	 * 请求的系统时间
	 */
	private String t;

	/**
	 * 客户端的流水号
	 */
	private String sn;

	/**
	 * 用户的客户端版本
	 */
	private String cv;

	/**
	 * 手机客户端软件
	 */
	private String st;

	/**
	 * 客户端的版本信息
	 */
	private String sv;

	/**
	 * 客户端所属的省份编码
	 */
	private String sp;

	/**
	 * 请求的内容(json map)
	 */
	private Object reqBody;

	public String getCtid() {
		return ctid;
	}

	public void setCtid(String ctid) {
		this.ctid = ctid;
	}

	public String getAk() {
		return ak;
	}

	public void setAk(String ak) {
		this.ak = ak;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getEn() {
		return en;
	}

	public void setEn(String en) {
		this.en = en;
	}

	public String getT() {
		return t;
	}

	/**
	 * The request time is kept as a String, and no format is checked here.
	 */
	public void setT(String t) {
		this.t = t;
	}

	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public String getCv() {
		return cv;
	}

	public void setCv(String cv) {
		this.cv = cv;
	}

	public String getSt() {
		return st;
	}

	public void setSt(String st) {
		this.st = st;
	}

	public String getSv() {
		return sv;
	}

	public void setSv(String sv) {
		this.sv = sv;
	}

	public String getSp() {
		return sp;
	}

	public void setSp(String sp) {
		this.sp = sp;
	}

	public Object getReqBody() {
		return reqBody;
	}

	/**
	 * reqBody is held as Object, so the same reference the caller stores is returned, and readers
	 * must cast it to the type they expect.
	 */
	public void setReqBody(Object reqBody) {
		this.reqBody = reqBody;
	}
}
