/*
 * Serializable result of a conversation call, pairing a conversation string with an int result
 * flag. Unlike the other result beans here, it does not extend NormalRetDataBean.
 */
package com.mivatix.android.userdef.conversation;

import java.io.Serializable;

public class ConversationRetDataBean implements Serializable {
	private static final long serialVersionUID = 1L;
	// Conversation返回RetData
	private String conversation = null;
	/**
	 * A primitive int, so it reads 0 rather than null until setResultFlag is called.
	 */
	private int resultFlag;

	public String getConversation() {
		return conversation;
	}

	public int getResultFlag() {
		return resultFlag;
	}
	
	public void setConversation(String conversation) {
		this.conversation = conversation;
	}

	public void setResultFlag(int resultFlag) {
		this.resultFlag = resultFlag;
	}

}
