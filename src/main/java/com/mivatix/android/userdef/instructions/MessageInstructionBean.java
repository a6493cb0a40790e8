/*
 * Serializable pair linking a business code to its text-message command; it is the element type of
 * the message list in MessageInstructionRetDataBean.
 */
package com.mivatix.android.userdef.instructions;

import java.io.Serializable;

public class MessageInstructionBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String productid;			// 业务编码
	private String smscmd;				// 短信指令
	
	public String getProductid() {
		return productid;
	}
	public String getSmscmd() {
		return smscmd;
	}
	public void setProductid(String productid) {
		this.productid = productid;
	}
	public void setSmscmd(String smscmd) {
		this.smscmd = smscmd;
	}
}
