/*
 * Serializable response that pairs two int counters, unread and totalCount, with a reply list of
 * FeedbackHistoryResItem entries.
 */
package com.lanviza.cmcc.beans.server.feedback;

import java.io.Serializable;
import java.util.List;

/**
 * 反馈记录详情
 */
public class FeedbackHistoryDataRes implements Serializable {
	private int unread;
	private int totalCount;
	/**
	 * The list is null until set, and the ints default to 0, so an untouched instance reports zero
	 * counts and no list.
	 */
	private List<FeedbackHistoryResItem> reply = null;

	public int getUnread() {
		return unread;
	}

	public void setUnread(int unread) {
		this.unread = unread;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public List<FeedbackHistoryResItem> getReply() {
		return reply;
	}

	public void setReply(List<FeedbackHistoryResItem> reply) {
		this.reply = reply;
	}

}
