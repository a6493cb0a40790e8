package com.lanviza.cmcc.beans.mine.userinfo;

import java.io.Serializable;

/**
 * 忘记密码(30022)返回：flag为T时提示发短信重置
 */
@SuppressWarnings("serial")
public class ForgetPassWordRes implements Serializable {

	private String flag;
	private String tipsContent;
	private String sendNumber;
	private String sendContent;

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getTipsContent() {
		return tipsContent;
	}

	public void setTipsContent(String tipsContent) {
		this.tipsContent = tipsContent;
	}

	public String getSendNumber() {
		return sendNumber;
	}

	public void setSendNumber(String sendNumber) {
		this.sendNumber = sendNumber;
	}

	public String getSendContent() {
		return sendContent;
	}

	public void setSendContent(String sendContent) {
		this.sendContent = sendContent;
	}

}
