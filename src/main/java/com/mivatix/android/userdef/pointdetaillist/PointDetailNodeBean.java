/*
 * One row of the points-detail list: a date-time, a notice and a score, all strings, Serializable
 * so PointDetailRetDataBean can carry a list of them.
 */
package com.mivatix.android.userdef.pointdetaillist;

import java.io.Serializable;

/**
 * <dl>
 * 	<dt>PointDetailNodeBean [积分详情页Item]</dt>
 * </dl>
 */
public class PointDetailNodeBean  implements Serializable {
	private static final long serialVersionUID = 4310570216807618745L;
	
	String DateTime;
	String Notice;
	/**
	 * Kept as text; no numeric parsing happens here.
	 */
	String Score;
	public String getDateTime() {
		return DateTime;
	}
	public String getNotice() {
		return Notice;
	}
	public String getScore() {
		return Score;
	}
	public void setDateTime(String dateTime) {
		DateTime = dateTime;
	}
	public void setNotice(String notice) {
		Notice = notice;
	}
	public void setScore(String score) {
		Score = score;
	}
}
