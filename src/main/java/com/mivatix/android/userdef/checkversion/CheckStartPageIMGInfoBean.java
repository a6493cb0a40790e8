/*
 * One start-page image entry: its URL and two datetime strings, all null until set.
 */
package com.mivatix.android.userdef.checkversion;

import java.io.Serializable;

public class CheckStartPageIMGInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String start_img_url = null;
	/**
	 * The datetimes are unparsed strings; this bean checks neither that they parse nor that the
	 * start precedes the end, so callers must do both.
	 */
	private String start_img_datetime = null;
	private String end_img_datetime = null;
	
	public String getEnd_img_datetime() {
		return end_img_datetime;
	}
	public String getStart_img_datetime() {
		return start_img_datetime;
	}
	public String getStart_img_url() {
		return start_img_url;
	}
	public void setEnd_img_datetime(String end_img_datetime) {
		this.end_img_datetime = end_img_datetime;
	}
	public void setStart_img_datetime(String start_img_datetime) {
		this.start_img_datetime = start_img_datetime;
	}
	public void setStart_img_url(String start_img_url) {
		this.start_img_url = start_img_url;
	}
	
}
