/*
 * One product node with six string fields: id, name, order flag, picture name, content type and
 * content. It serves both as the main product and as a second-level entry of
 * FirstMenuInfoNodeBean.
 */
package com.mivatix.android.userdef.business;

import java.io.Serializable;

public class ProductInfoNodeBean implements Serializable {
	private static final long serialVersionUID = -321503385083077982L;
	/**
	 * The fields are package-private and start as null, and the setters assign them without any
	 * check.
	 */
	String ProducId;         //产品ID
	String ProducName;       //产品名称
	/**
	 * OrderFlag and ContentType are plain strings, so any value can be stored. Nothing here limits
	 * them to a fixed set.
	 */
	String OrderFlag;        //产品申请状态
	String PicName;          //产品图片
	String ContentType;      //内容类型
	String Content;          //产品内容
	public String getContent() {
		return Content;
	}
	public String getContentType() {
		return ContentType;
	}
	public String getOrderFlag() {
		return OrderFlag;
	}
	public String getPicName() {
		return PicName;
	}
	public String getProducId() {
		return ProducId;
	}
	public String getProducName() {
		return ProducName;
	}
	public void setContent(String content) {
		Content = content;
	}
	public void setContentType(String contentType) {
		ContentType = contentType;
	}
	public void setOrderFlag(String orderFlag) {
		OrderFlag = orderFlag;
	}
	public void setPicName(String picName) {
		PicName = picName;
	}
	public void setProducId(String producId) {
		ProducId = producId;
	}
	public void setProducName(String producName) {
		ProducName = producName;
	}
	
	
}
