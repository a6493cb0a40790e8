package com.valvalio.ech.jfmall.entity;

import java.io.Serializable;

/**
 * Every field is a string stored as given, with no parsing or checks. All four stay null until
 * set, so readers must allow for missing values.
 */
public class GrantIntegralModel implements Serializable{
	private static final long serialVersionUID = 1L;
	private String releasePoint ;
	private String validateTime ;
	private String comments;
	private String releaseTime; ;
	public String getComments() {
		return comments;
	}
	public String getReleasePoint() {
		return releasePoint;
	}
	public String getReleaseTime() {
		return releaseTime;
	}
	public String getValidateTime() {
		return validateTime;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
	public void setReleasePoint(String releasePoint) {
		this.releasePoint = releasePoint;
	}
	public void setReleaseTime(String releaseTime) {
		this.releaseTime = releaseTime;
	}
	public void setValidateTime(String validateTime) {
		this.validateTime = validateTime;
	}

	
	
}
