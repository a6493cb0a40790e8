/*
 * AppBaseInfo subtype that adds nothing; both constructors delegate to the superclass.
 */
package com.lanviza.cmcc.beans.cache;

public class AppUserInfo extends AppBaseInfo {

	public AppUserInfo() {
		super();
	}

	public AppUserInfo(String json, String adate) {
		super(json, adate);
	}
}
