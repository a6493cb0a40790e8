/*
 * One serializable action record: an action id, a result flag, and start and end times. All four
 * are held as strings exactly as given, with no parsing or checks, so the times keep whatever
 * format the sender used.
 */
package com.mivatix.android.userdef.action;

import java.io.Serializable;

public class ActionInfoNodeBean implements Serializable{
	private static final long serialVersionUID = -8212376411514543637L;
		
	private String action_id;
	private String result_flg;
	/**
	 * Nothing here compares the start and end times, so an end earlier than the start is stored
	 * unchanged.
	 */
	private String action_starttime;
	private String action_endtime;
	
	
	
	public String getAction_id() {
		return action_id;
	}
	public void setAction_id(String action_id) {
		this.action_id = action_id;
	}
	public String getResult_flg() {
		return result_flg;
	}
	public void setResult_flg(String result_flg) {
		this.result_flg = result_flg;
	}
	public String getAction_starttime() {
		return action_starttime;
	}
	public void setAction_starttime(String action_starttime) {
		this.action_starttime = action_starttime;
	}
	public String getAction_endtime() {
		return action_endtime;		
	}
	public void setAction_endtime(String action_endtime) {
		this.action_endtime = action_endtime;
	}
	
	
}
