/*
 * Result holder for a paged message query, pairing the returned MessageInstructionBean list with
 * an overall count stored as a string.
 */
package com.mivatix.android.userdef.instructions;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

public class MessageInstructionRetDataBean extends NormalRetDataBean {
	
	private static final long serialVersionUID = 1L;
	
	private List<MessageInstructionBean> messageList;
	/**
	 * Set separately from messageList, so nothing keeps it equal to that list's size.
	 */
	private String totalcount;			// 消息总数
	public List<MessageInstructionBean> getMessageList() {
		return messageList;
	}
	public String getTotalcount() {
		return totalcount;
	}
	public void setMessageList(List<MessageInstructionBean> messageList) {
		this.messageList = messageList;
	}
	public void setTotalcount(String totalcount) {
		this.totalcount = totalcount;
	}
}
