/*
 * Describes one app entry as twelve string fields, each starting at null, with one getter and one
 * setter per field. AppMarketRetDataBean holds a list of these entries.
 */
package com.mivatix.android.userdef.appmarket;

import java.io.Serializable;

public class AppMarketItemBean implements Serializable{
	
	/**
	 * Java serialization checks this fixed version. Adding fields keeps older serialized data
	 * loadable, but changing a field's type breaks it.
	 */
	private static final long serialVersionUID = 1L;

	private String app_id = null;
	
	private String channel_id = null;
			
	private String app_name = null;
			
	/**
	 * The counts down_cnt and start_cnt and the size pack_size are held as strings, so this class
	 * does no number check or arithmetic on them.
	 */
	private String down_cnt = null;
			
	private String pack_name = null;
			
	private String pack_size = null;
			
	private String start_cnt = null;
			
	private String app_update = null;
			
	private String imag_path = null;
			
	private String down_path = null;
			
	/**
	 * isDownLoad is a String rather than a boolean, so any text, or null, can be stored.
	 */
	private String isDownLoad =null;
	
	private String pack_id = null;
	
	/**
	 * The accessors only read and write their fields. None of them trims, validates or copies a
	 * value.
	 */
	public String getApp_id() {
		return app_id;
	}
	public String getApp_name() {
		return app_name;
	}
	public String getApp_update() {
		return app_update;
	}
	public String getChannel_id() {
		return channel_id;
	}
	public String getDown_cnt() {
		return down_cnt;
	}
	public String getDown_path() {
		return down_path;
	}
	public String getImag_path() {
		return imag_path;
	}
	public String getIsDownLoad() {
		return isDownLoad;
	}
	public String getPack_id() {
		return pack_id;
	}
	public String getPack_name() {
		return pack_name;
	}
	public String getPack_size() {
		return pack_size;
	}
	public String getStart_cnt() {
		return start_cnt;
	}
	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}
	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}
	public void setApp_update(String app_update) {
		this.app_update = app_update;
	}
	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}
	public void setDown_cnt(String down_cnt) {
		this.down_cnt = down_cnt;
	}
	public void setDown_path(String down_path) {
		this.down_path = down_path;
	}
	public void setImag_path(String imag_path) {
		this.imag_path = imag_path;
	}
	public void setIsDownLoad(String isDownLoad) {
		this.isDownLoad = isDownLoad;
	}
	public void setPack_id(String pack_id) {
		this.pack_id = pack_id;
	}
	public void setPack_name(String pack_name) {
		this.pack_name = pack_name;
	}
	public void setPack_size(String pack_size) {
		this.pack_size = pack_size;
	}
	public void setStart_cnt(String start_cnt) {
		this.start_cnt = start_cnt;
	}

}
