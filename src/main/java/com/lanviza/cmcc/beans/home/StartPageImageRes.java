/*
 * Serializable reply that adds the start-page image URL string, null until set, to the empty
 * BaseBean.
 */
package com.lanviza.cmcc.beans.home;

import com.lanviza.cmcc.beans.BaseBean;

import java.io.Serializable;

/**
 * 启动页返回Bean
 *
 */
public class StartPageImageRes extends BaseBean implements Serializable {

	/**
	 * 启动页时的图片URL
	 */
	private String startImgurl;

	public String getStartImgurl() {
		return startImgurl;
	}

	public void setStartImgurl(String startImgurl) {
		this.startImgurl = startImgurl;
	}
}
