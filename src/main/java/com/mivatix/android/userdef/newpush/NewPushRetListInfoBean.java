/*
 * Serializable response wrapper that pairs a return code with a list of push notification entries,
 * each of which Gson maps into a NewPushRetInfoBean.
 */
package com.mivatix.android.userdef.newpush;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class NewPushRetListInfoBean implements Serializable {

	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = 8869564172085744555L;
	
	/**
	 * Stays null when the source JSON has no message field, since Gson leaves unset fields null.
	 */
	@Expose private List<NewPushRetInfoBean> message;
    @Expose private String retCode;

	public List<NewPushRetInfoBean> getMessage() {
		return message;
	}
	public void setMessage(List<NewPushRetInfoBean> message) {
		this.message = message;
	}
	public String getRetCode() {
		return retCode;
	}
	public void setRetCode(String retCode) {
		this.retCode = retCode;
	}
}
