/*
 * Holds one score band: a level label, integer begin and end bounds and a description, all fixed
 * at construction. A range text and a URL can be set later.
 */
package com.valvalio.ech.jfmall.entity;

public class HomeScoreItem {

	private final String level;
	private final int begin;
	private final int end;
	private final String des;

	private String scoreRange;
	private String scoreUrl;
	
	/**
	 * Stores the bounds as given, and nothing checks that begin is not greater than end.
	 */
	public HomeScoreItem(String level, int begin, int end, String des) {
		this.level = level;
		this.begin = begin;
		this.end = end;
		this.des = des;
	}

	public int getBegin() {
		return begin;
	}

	public String getDes() {
		return des;
	}

	public int getEnd() {
		return end;
	}

	public String getLevel() {
		return level;
	}

	public String getScoreRange() {
		return scoreRange;
	}

	public String getScoreUrl() {
		return scoreUrl;
	}

	public void setScoreRange(String scoreRange) {
		this.scoreRange = scoreRange;
	}

	public void setScoreUrl(String scoreUrl) {
		this.scoreUrl = scoreUrl;
	}
	
}
