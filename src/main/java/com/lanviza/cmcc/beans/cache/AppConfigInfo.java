/*
 * AppBaseInfo subtype that adds nothing; both constructors delegate to the superclass.
 */
package com.lanviza.cmcc.beans.cache;

public class AppConfigInfo extends AppBaseInfo {

	public AppConfigInfo() {
		super();
	}

	public AppConfigInfo(String json, String adate) {
		super(json, adate);
	}
}
