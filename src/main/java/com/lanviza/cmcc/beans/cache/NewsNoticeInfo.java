/*
 * AppBaseInfo subtype that adds nothing; both constructors delegate to the superclass.
 */
package com.lanviza.cmcc.beans.cache;

public class NewsNoticeInfo extends AppBaseInfo {

	public NewsNoticeInfo() {
		super();
	}

	public NewsNoticeInfo(String json, String adate) {
		super(json, adate);
	}
}
