/*
 * Carries the fields of one feedback submission as plain strings on top of the shared entry bean,
 * with a getter and setter for each and no checks or conversion, so whatever a caller sets is what
 * a reader gets back.
 */
package com.mivatix.android.userdef.modifyideafeedback;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class NewIdeaInfoBean extends NormalEnterInfoBean 
{
	private static final long serialVersionUID = 366810392865029695L;
	/**
	 * The first five fields have no initializer and the last five are set to null explicitly; both
	 * forms start as null, so an unset field reads back as null.
	 */
	private String clentversion;
	private String mbtype;
	private String messtype;
	private String content;
	/**
	 * Kept as a String, so a numeric score is neither parsed nor range-checked here.
	 */
	private String score;
	
	private String state=null;
	private String brand_no=null;
	private String mbosvesrion=null;
	private String urlad=null;
	private String mb_type_info=null;

	public String getBrand_no() {
		return brand_no;
	}
	public String getClentversion() {
		return clentversion;
	}
	public String getContent() {
		return content;
	}
	public String getMb_type_info() {
		return mb_type_info;
	}
	public String getMbosvesrion() {
		return mbosvesrion;
	}
	public String getMbtype() {
		return mbtype;
	}
	public String getMesstype() {
		return messtype;
	}
	public String getScore() {
		return score;
	}
	public String getState() {
		return state;
	}
	public String getUrlad() {
		return urlad;
	}
	public void setBrand_no(String brand_no) {
		this.brand_no = brand_no;
	}
	public void setClentversion(String clentversion) {
		this.clentversion = clentversion;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setMb_type_info(String mb_type_info) {
		this.mb_type_info = mb_type_info;
	}
	public void setMbosvesrion(String mbosvesrion) {
		this.mbosvesrion = mbosvesrion;
	}
	public void setMbtype(String mbtype) {
		this.mbtype = mbtype;
	}
	public void setMesstype(String messtype) {
		this.messtype = messtype;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setUrlad(String urlad) {
		this.urlad = urlad;
	}
}
