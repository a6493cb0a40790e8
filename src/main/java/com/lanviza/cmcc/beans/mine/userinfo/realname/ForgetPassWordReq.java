/*
 * Serializable request whose sole field, cellNum, defaults to null because it has no initialiser.
 */
package com.lanviza.cmcc.beans.mine.userinfo.realname;

import java.io.Serializable;

/**
 * 忘记密码校验预接口
 */
public class ForgetPassWordReq implements Serializable{
	private String cellNum;

	public String getCellNum() {
		return cellNum;
	}

	public void setCellNum(String cellNum) {
		this.cellNum = cellNum;
	}

	
}
