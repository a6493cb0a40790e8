package com.valvalio.ech.jfmall.ipu.entity;

import java.io.Serializable;

/**
 * Entry of BaseActivity's title stack. An empty or null rightBtnText hides the right title button
 * when this entry becomes current again.
 */
public class ActionBarTitle implements Serializable {
	private static final long serialVersionUID = 1L;
	private String pageTitle;
	private String rightBtnText;

	public String getPageTitle() {
		return pageTitle;
	}

	public String getRightBtnText() {
		return rightBtnText;
	}

	public void setPageTitle(String pageTitle) {
		this.pageTitle = pageTitle;
	}

	public void setRightBtnText(String rightBtnText) {
		this.rightBtnText = rightBtnText;
	}

}
