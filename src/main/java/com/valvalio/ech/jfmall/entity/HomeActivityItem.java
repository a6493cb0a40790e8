/*
 * Plain holder for one activity entry, with two URLs and a float share value read and written only
 * through accessors.
 */
package com.valvalio.ech.jfmall.entity;

public class HomeActivityItem {

	private String activityUrl;
	private String goUrl;
	private float share;

	public String getActivityUrl() {
		return activityUrl;
	}

	public String getGoUrl() {
		return goUrl;
	}

	public float getShare() {
		return share;
	}

	public void setActivityUrl(String activityUrl) {
		this.activityUrl = activityUrl;
	}

	public void setGoUrl(String goUrl) {
		this.goUrl = goUrl;
	}

	public void setShare(float share) {
		this.share = share;
	}

}
