package com.lanviza.cmcc.beans.menu.newscenter;

import java.io.Serializable;

public class NewsNoticeBean implements Serializable {
	/** 消息中心列表：是否选中、是否显示复选框 */
	public boolean isCheck;
	public boolean isDisplay;



	private String infoId;
	private String msgId;
	private String newType;
	private String title;
	private String content;
	private String businessCode;
	private String detailInfoUrl;
	private String actionUrl;
	private String readStatus;
	private String createTime;

	public String getInfoId() {
		return infoId;
	}

	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getNewType() {
		return newType;
	}

	public void setNewType(String newType) {
		this.newType = newType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getBusinessCode() {
		return businessCode;
	}

	public void setBusinessCode(String businessCode) {
		this.businessCode = businessCode;
	}

	public String getDetailInfoUrl() {
		return detailInfoUrl;
	}

	public void setDetailInfoUrl(String detailInfoUrl) {
		this.detailInfoUrl = detailInfoUrl;
	}

	public String getActionUrl() {
		return actionUrl;
	}

	public void setActionUrl(String actionUrl) {
		this.actionUrl = actionUrl;
	}

	public String getReadStatus() {
		return readStatus;
	}

	public void setReadStatus(String readStatus) {
		this.readStatus = readStatus;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
