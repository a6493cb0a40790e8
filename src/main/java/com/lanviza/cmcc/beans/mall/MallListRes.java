package com.lanviza.cmcc.beans.mall;

import java.io.Serializable;

public class MallListRes implements Serializable {

	private String prodId;
	private String prodName;
	private String productSecName;
	private String pathUrl;

	public String getProdId() {
		return prodId;
	}

	public void setProdId(String prodId) {
		this.prodId = prodId;
	}

	public String getProdName() {
		return prodName;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public String getProductSecName() {
		return productSecName;
	}

	public void setProductSecName(String productSecName) {
		this.productSecName = productSecName;
	}

	public String getPathUrl() {
		return pathUrl;
	}

	public void setPathUrl(String pathUrl) {
		this.pathUrl = pathUrl;
	}
}
