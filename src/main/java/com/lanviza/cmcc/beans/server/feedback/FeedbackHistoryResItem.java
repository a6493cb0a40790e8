/*
 * Serializable item holding six strings, all null until set, each read and written through its own
 * getter and setter pair.
 */
package com.lanviza.cmcc.beans.server.feedback;

import java.io.Serializable;

/**
 * 反馈详情列表里面的各个item
 */
public class FeedbackHistoryResItem implements Serializable {
	
	private String febkOpinion = null;
	private String febkTime = null;
	/**
	 * adviceansr, replayTime and replayOrg are fields separate from febkOpinion and febkTime.
	 * Nothing here ties a reply to its opinion except that both sit in one instance.
	 */
	private String adviceansr = null;
	private String replayTime = null;
	private String replayOrg = null;
	/**
	 * pathUrl is a plain string, and no URL parsing or validation happens here.
	 */
	private String pathUrl = null;

	public String getFebkOpinion() {
		return febkOpinion;
	}

	public void setFebkOpinion(String febkOpinion) {
		this.febkOpinion = febkOpinion;
	}

	public String getFebkTime() {
		return febkTime;
	}

	public void setFebkTime(String febkTime) {
		this.febkTime = febkTime;
	}

	public String getAdviceansr() {
		return adviceansr;
	}

	public void setAdviceansr(String adviceansr) {
		this.adviceansr = adviceansr;
	}

	public String getReplayTime() {
		return replayTime;
	}

	public void setReplayTime(String replayTime) {
		this.replayTime = replayTime;
	}

	public String getReplayOrg() {
		return replayOrg;
	}

	public void setReplayOrg(String replayOrg) {
		this.replayOrg = replayOrg;
	}

	public String getPathUrl() {
		return pathUrl;
	}

	public void setPathUrl(String pathUrl) {
		this.pathUrl = pathUrl;
	}

}
