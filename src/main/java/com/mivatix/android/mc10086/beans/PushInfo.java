/*
 * Stores one push message record: the text, time, ids, phone number and several status codes.
 * Every field, the flags included, is a String with no checks, so code reading it must compare
 * text.
 */
package com.mivatix.android.mc10086.beans;

public class PushInfo {
	private String id;// 自增id
	private String pushInfo;// 推送消息
	private String pushTime;// 推送时间
	private String pushId;// 推送id
	private String pushFlag;// 是否可点击
	private String pushPhone;// 推送时手机的手机号
	/**
	 * Read state is text, so a check must test "1".equals(pushHasRead); a null or any other value
	 * is neither read nor unread.
	 */
	private String pushHasRead;// 是否已阅读 1已阅读0未阅读
	/**
	 * Type is also text, so "0" and "1" must be compared as strings, and any other value is kept
	 * unchanged.
	 */
	private String pushType;// 推送消息类型 0系统 1活动

	public PushInfo() {
	}

	public String getId() {
		return id;
	}

	public String getPushFlag() {
		return pushFlag;
	}

	public String getPushHasRead() {
		return pushHasRead;
	}

	public String getPushId() {
		return pushId;
	}

	public String getPushInfo() {
		return pushInfo;
	}

	public String getPushPhone() {
		return pushPhone;
	}

	public String getPushTime() {
		return pushTime;
	}

	public String getPushType() {
		return pushType;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPushFlag(String pushFlag) {
		this.pushFlag = pushFlag;
	}

	public void setPushHasRead(String pushHasRead) {
		this.pushHasRead = pushHasRead;
	}

	public void setPushId(String pushId) {
		this.pushId = pushId;
	}

	public void setPushInfo(String pushInfo) {
		this.pushInfo = pushInfo;
	}

	public void setPushPhone(String pushPhone) {
		this.pushPhone = pushPhone;
	}

	public void setPushTime(String pushTime) {
		this.pushTime = pushTime;
	}

	public void setPushType(String pushType) {
		this.pushType = pushType;
	}

}
