/*
 * Serializable request whose only field, cellNum, starts null and is read and written through
 * plain accessors.
 */
package com.lanviza.cmcc.beans.mine.userinfo;

import java.io.Serializable;

/**
 * 用户基本信息查询请求Bean
 */
public class UserInfoReqBean implements Serializable {
	private String cellNum = null;

	public String getCellNum() {
		return cellNum;
	}

	public void setCellNum(String cellNum) {
		this.cellNum = cellNum;
	}
}
