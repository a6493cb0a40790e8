/*
 * AppBaseInfo subtype that adds nothing; both constructors delegate to the superclass.
 */
package com.lanviza.cmcc.beans.cache;

public class AppPushInfo extends AppBaseInfo {

	public AppPushInfo() {
		super();
	}

	public AppPushInfo(String json, String adate) {
		super(json, adate);
	}
}
