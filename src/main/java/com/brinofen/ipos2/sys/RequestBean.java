package com.brinofen.ipos2.sys;

import com.brinofen.ipos2.IPOSApplication;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求报文基类：处理码决定地址（Address.getUrl），BODY 中的字段按设置顺序发送，
 * 应答由 getParser() 给出的解析器解析。
 */
public abstract class RequestBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String requestKey;
	private final LinkedHashMap<String, String> body = new LinkedHashMap<String, String>();

	protected RequestBean(String requestKey) {
		this.requestKey = requestKey;
	}

	public String getRequestKey() {
		return requestKey;
	}

	/** 设置 BODY 字段，null 按空串发送 */
	protected void put(String name, String value) {
		body.put(name, value == null ? "" : value);
	}

	/** 应答解析器，默认按应答类的字段名解析 */
	public TextMessageParser getParser() {
		return new TextMessageParser(ResponseBean.class);
	}

	/** 组装请求报文：ROOT/HEAD/BODY */
	public String toXml() {
		IPOSApplication.Store store = IPOSApplication.STORE_BEAN;
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ROOT><HEAD>");
		node(sb, "TXNCD", requestKey);
		node(sb, "SESSIONID", store.SESSION_ID);
		node(sb, "SERLNO", IPOSApplication.getSerlno());
		node(sb, "VERSION", store.VERSION);
		node(sb, "MAC", store.MAC);
		node(sb, "IMEI", store.IMEI);
		node(sb, "IMSI", store.IMSI);
		sb.append("</HEAD><BODY>");
		for (Map.Entry<String, String> e : body.entrySet()) {
			node(sb, e.getKey(), e.getValue());
		}
		return sb.append("</BODY></ROOT>").toString();
	}

	private static void node(StringBuilder sb, String name, String value) {
		sb.append('<').append(name).append('>');
		if (value != null) {
			sb.append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
		}
		sb.append("</").append(name).append('>');
	}
}
