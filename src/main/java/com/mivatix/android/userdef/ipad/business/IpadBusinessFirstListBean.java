/*
 * Serializable entry for a product list, holding id, name, tag, type, image address and
 * text-message command as strings. IpadBusinessSecondListBean extends it without adding fields, so
 * both lists share one element shape.
 */
package com.mivatix.android.userdef.ipad.business;

import java.io.Serializable;

public class IpadBusinessFirstListBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * All six fields start null; getters return null for anything not set, and setters store null
	 * or empty strings unchanged.
	 */
	private String pdct_id = null; 			// 产品ID
	private String pdct_name = null; 		// 产品名称 
	private String pdct_tag = null;;		// 产品标签
	private String pdct_type = null;		// 产品类型
	private String pdct_img_url = null;		// 产品图片URL
	private String pdct_secnm = null;		// 短信指令

	public String getPdct_id() {
		return pdct_id;
	}

	public String getPdct_img_url() {
		return pdct_img_url;
	}

	public String getPdct_name() {
		return pdct_name;
	}

	public String getPdct_secnm() {
		return pdct_secnm;
	}

	public String getPdct_tag() {
		return pdct_tag;
	}

	public String getPdct_type() {
		return pdct_type;
	}

	public void setPdct_id(String pdct_id) {
		this.pdct_id = pdct_id;
	}

	public void setPdct_img_url(String pdct_img_url) {
		this.pdct_img_url = pdct_img_url;
	}

	public void setPdct_name(String pdct_name) {
		this.pdct_name = pdct_name;
	}

	public void setPdct_secnm(String pdct_secnm) {
		this.pdct_secnm = pdct_secnm;
	}

	public void setPdct_tag(String pdct_tag) {
		this.pdct_tag = pdct_tag;
	}

	public void setPdct_type(String pdct_type) {
		this.pdct_type = pdct_type;
	}
}
