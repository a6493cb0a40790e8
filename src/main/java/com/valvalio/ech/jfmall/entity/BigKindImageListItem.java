/*
 * Holds one image entry of a display group: a numeric id, a name, a link, a picture path and a
 * position number. Items order themselves by that position number, so sorting a list of them puts
 * the entries in ascending position.
 */
package com.valvalio.ech.jfmall.entity;

public class BigKindImageListItem implements Comparable<BigKindImageListItem> {
	
	/**
	 * This field is public and also has a getter and setter, and compareTo reads it through the
	 * getter.
	 */
	public double indexImageNo;
	
	private double bigKindId;
	private String bigKindName;
	private String linkUrl;
	private String bigKindPicFilePath;

	/**
	 * Orders ascending by indexImageNo using Double.compareTo, so NaN sorts after every number and
	 * -0.0 sorts before 0.0. Equal positions return 0.
	 */
	@Override
	public int compareTo(BigKindImageListItem another) {
		return Double.valueOf(getIndexImageNo()).compareTo(Double.valueOf(another.getIndexImageNo()));
	}
	
	public double getBigKindId() {
		return bigKindId;
	}

	public String getBigKindName() {
		return bigKindName;
	}

	public String getBigKindPicFilePath() {
		return bigKindPicFilePath;
	}

	public double getIndexImageNo() {
		return indexImageNo;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setBigKindId(double bigKindId) {
		this.bigKindId = bigKindId;
	}

	public void setBigKindName(String bigKindName) {
		this.bigKindName = bigKindName;
	}

	public void setBigKindPicFilePath(String bigKindPicFilePath) {
		this.bigKindPicFilePath = bigKindPicFilePath;
	}

	public void setIndexImageNo(double indexImageNo) {
		this.indexImageNo = indexImageNo;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

}
