/*
 * Describes one user action as four strings: a code, a start time, an end time and a state.
 * Instances travel inside the actionList of a UserActionInfoBean.
 */
package com.mivatix.android.userdef.useraction;

import java.io.Serializable;

/**
 * ActionInfoBean
 */
public class ActionInfoBean implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	private String actionCode = null;
    /**
     * The start and end times are independent strings, and nothing here checks their format or
     * that the end comes after the start.
     */
    private String actionStartTime = null;
    private String actionEndTime = null;
    private String actionState = null;
	
	public String getActionCode() {
		return actionCode;
	}
	
	public String getActionEndTime() {
		return actionEndTime;
	}
	
	public String getActionStartTime() {
		return actionStartTime;
	}
	
	public String getActionState() {
		return actionState;
	}
	
	public void setActionCode(String actionCode) {
		this.actionCode = actionCode;
	}
	
	public void setActionEndTime(String actionEndTime) {
		this.actionEndTime = actionEndTime;
	}
	
	public void setActionStartTime(String actionStartTime) {
		this.actionStartTime = actionStartTime;
	}
	
	public void setActionState(String actionState) {
		this.actionState = actionState;
	}
	
}
